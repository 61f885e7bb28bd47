/*
 * Binds list_gallery_preview, whose FrameLayout root holds a single preview image. Both inflate
 * overloads end in bind, which finds that image by id or throws a NullPointerException carrying
 * its resource name.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/** The view binding for R.layout.list_gallery_preview. */
public final class ListGalleryPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPicPreview;

  private ListGalleryPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPicPreview) {
    this.rootView = rootView;
    this.ivPicPreview = ivPicPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout parameters against, so
   * layout attributes declared on the root are not applied.
   */
  @NonNull
  public static ListGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_gallery_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGalleryPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failure: any break skips the constructor call and
    // falls through to the error built from the last id tried.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivPicPreview;
      ImageView ivPicPreview = rootView.findViewById(id);
      if (ivPicPreview == null) {
        break missingId;
      }

      return new ListGalleryPreviewBinding((FrameLayout) rootView, ivPicPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
