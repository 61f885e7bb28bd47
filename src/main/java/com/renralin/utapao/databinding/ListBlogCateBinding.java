/*
 * Wraps the blog-category list item, a CardView root containing an ImageView and a TextView, in
 * typed final fields. inflate builds the tree and delegates to bind; bind can also run on an
 * existing root. The root CardView is stored twice, as rootView and btnCardView. bind resolves
 * ivCateIcon and then tvCateName, and throws a NullPointerException naming the first one missing.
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

@SuppressWarnings("ALL")
public final class ListBlogCateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView. bind passes the cast root into both constructor slots.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView ivCateIcon;

  @NonNull
  public final TextView tvCateName;

  private ListBlogCateBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull ImageView ivCateIcon, @NonNull TextView tvCateName) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivCateIcon = ivCateIcon;
    this.tvCateName = tvCateName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBlogCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBlogCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with the parent for layout params but not attached. attachToParent true
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_blog_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBlogCateBinding bind(@NonNull View rootView) {
    // The cast runs before any child lookup, so a non-CardView root throws ClassCastException
    // before any missing child is checked.
    CardView btnCardView = (CardView) rootView;
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivCateIcon;
      ImageView ivCateIcon = rootView.findViewById(id);
      if (ivCateIcon == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvCateName;
      TextView tvCateName = rootView.findViewById(id);
      if (tvCateName == null) {
        break missingId;
      }

      // Both CardView arguments come from the same root, so the binding's root and btnCardView are
      // the same object.
      return new ListBlogCateBinding((CardView) rootView, btnCardView, ivCateIcon, tvCateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
