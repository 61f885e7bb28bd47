/*
 * Wraps the list_tab_blog layout, whose root CardView also serves as btnCardView, and exposes two
 * banner images and three text views as typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind takes btnCardView from the root by a cast, then finds the five
 * children by id in a fixed order. It returns a binding holding all of them, or throws naming the
 * first missing id.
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

public final class ListTabBlogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btnCardView is the same CardView instance that getRoot returns, so changes through either
   * reference affect one view.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView ivBlogBanner;

  @NonNull
  public final ImageView ivBlogBanner2;

  @NonNull
  public final TextView tvBlogContent;

  @NonNull
  public final TextView tvBlogMarkerName;

  @NonNull
  public final TextView tvBlogTitle;

  private ListTabBlogBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull ImageView ivBlogBanner, @NonNull ImageView ivBlogBanner2,
      @NonNull TextView tvBlogContent, @NonNull TextView tvBlogMarkerName,
      @NonNull TextView tvBlogTitle) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivBlogBanner = ivBlogBanner;
    this.ivBlogBanner2 = ivBlogBanner2;
    this.tvBlogContent = tvBlogContent;
    this.tvBlogMarkerName = tvBlogMarkerName;
    this.tvBlogTitle = tvBlogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTabBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTabBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate lets parent provide layout params. If attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.list_tab_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTabBlogBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup and has no id check, so a root that is not a CardView
    // throws ClassCastException even when every child exists.
    CardView btnCardView = (CardView) rootView;

    // id holds the first view that could not be found, for the error message.
    int id;
    // The lookups run in the order of the id assignments below. For example, if tvBlogContent and
    // tvBlogTitle are both missing, the message names tvBlogContent, because it is checked first.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivBlogBanner;
      ImageView ivBlogBanner = rootView.findViewById(id);
      if (ivBlogBanner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivBlogBanner2;
      ImageView ivBlogBanner2 = rootView.findViewById(id);
      if (ivBlogBanner2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvBlogContent;
      TextView tvBlogContent = rootView.findViewById(id);
      if (tvBlogContent == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvBlogMarkerName;
      TextView tvBlogMarkerName = rootView.findViewById(id);
      if (tvBlogMarkerName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvBlogTitle;
      TextView tvBlogTitle = rootView.findViewById(id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as btnCardView. The second cast is on the object
      // already cast above, so it cannot fail here.
      return new ListTabBlogBinding((CardView) rootView, btnCardView, ivBlogBanner, ivBlogBanner2,
          tvBlogContent, tvBlogMarkerName, tvBlogTitle);
    }
    // getResourceName gives the package:id/name form of the id the block broke out on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
