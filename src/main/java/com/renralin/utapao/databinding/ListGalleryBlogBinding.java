/*
 * Binds list_gallery_blog, a FrameLayout root holding a card and a preview image, and exposes both
 * children as final fields. inflate builds the tree and hands it to bind. bind looks up the card
 * and then the image by id, and fails with a NullPointerException naming whichever id it did not
 * find first.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/** The view binding for R.layout.list_gallery_blog. */
public final class ListGalleryBlogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView blockCard;

  @NonNull
  public final ImageView ivPicPreview;

  private ListGalleryBlogBinding(@NonNull FrameLayout rootView, @NonNull CardView blockCard,
      @NonNull ImageView ivPicPreview) {
    this.rootView = rootView;
    this.blockCard = blockCard;
    this.ivPicPreview = ivPicPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGalleryBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGalleryBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater resolve layout parameters against it
    // without adding the view. addView below adds it only on request, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_gallery_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGalleryBlogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockCard;
      CardView blockCard = rootView.findViewById(id);
      if (blockCard == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivPicPreview;
      ImageView ivPicPreview = rootView.findViewById(id);
      if (ivPicPreview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found, so a wrong root type
      // shows up as a ClassCastException rather than a missing-id error.
      return new ListGalleryBlogBinding((FrameLayout) rootView, blockCard, ivPicPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
