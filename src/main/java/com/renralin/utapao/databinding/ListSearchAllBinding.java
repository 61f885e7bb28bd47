/*
 * Binds list_search_all, a CardView root holding a logo image, a name text and a type name text,
 * with the root also reachable as btnCardView. inflate builds the tree, and bind checks the three
 * children in order. It throws a NullPointerException that names the first missing one.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/** The view binding for R.layout.list_search_all. */
public final class ListSearchAllBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same card as rootView; bind fills it from the root cast rather than from a lookup.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTypeName;

  private ListSearchAllBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The addView below runs only when attachToParent is
    // true, and then it requires a non-null parent.
    View root = inflater.inflate(R.layout.list_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchAllBinding bind(@NonNull View rootView) {
    CardView btnCardView = (CardView) rootView;

    // Set before each lookup so the failure path can report the last id attempted.
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTypeName;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ListSearchAllBinding((CardView) rootView, btnCardView, ivLogo, tvName, tvTypeName);
    }
    // For example, if ivLogo and tvName are found but tvTypeName is not, id still holds the
    // tvTypeName id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
