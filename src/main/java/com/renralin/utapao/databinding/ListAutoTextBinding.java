/*
 * Wraps the auto-text list item, a LinearLayout root with a CircleImageView and a TextView inside
 * it, in typed final fields. inflate creates the tree and passes the root to bind, which can also
 * be given a tree built elsewhere. The root fills two fields, rootView and blockAutoSCard, as the
 * same object. bind finds the two children in order and, on the first miss, throws a
 * NullPointerException carrying that view's resource name.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class ListAutoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout blockAutoSCard;

  @NonNull
  public final CircleImageView ivAutoSImg;

  @NonNull
  public final TextView tvAutoSText;

  private ListAutoTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockAutoSCard, @NonNull CircleImageView ivAutoSImg,
      @NonNull TextView tvAutoSText) {
    this.rootView = rootView;
    this.blockAutoSCard = blockAutoSCard;
    this.ivAutoSImg = ivAutoSImg;
    this.tvAutoSText = tvAutoSText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAutoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAutoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. Callers that attach must supply
    // the parent.
    View root = inflater.inflate(R.layout.list_auto_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAutoTextBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup. A root that is not a LinearLayout therefore fails with
    // ClassCastException before missing children are checked.
    LinearLayout blockAutoSCard = (LinearLayout) rootView;
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAutoSImg;
      CircleImageView ivAutoSImg = rootView.findViewById(id);
      if (ivAutoSImg == null) {
        break missingId;
      }

      id = R.id.tvAutoSText;
      TextView tvAutoSText = rootView.findViewById(id);
      if (tvAutoSText == null) {
        break missingId;
      }

      return new ListAutoTextBinding((LinearLayout) rootView, blockAutoSCard, ivAutoSImg,
          tvAutoSText);
    }
    // The ID left in id is the child whose lookup failed, either ivAutoSImg or tvAutoSText. Its
    // full resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
