/*
 * Binds a layout whose root is itself a PhotoView, so bind looks up no children. It casts the
 * given view and uses it both as the root and as detailImage.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityShowPicFullScreenBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * The same object as rootView, so setting an image on detailImage changes the root view itself.
   */
  @NonNull
  public final PhotoView detailImage;

  private ActivityShowPicFullScreenBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView detailImage) {
    this.rootView = rootView;
    this.detailImage = detailImage;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPicFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPicFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the PhotoView itself. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_show_pic_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a null view and ClassCastException for a view that is not a
   * PhotoView. No id is checked, so any PhotoView root is accepted.
   */
  @NonNull
  public static ActivityShowPicFullScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PhotoView detailImage = (PhotoView) rootView;

    return new ActivityShowPicFullScreenBinding((PhotoView) rootView, detailImage);
  }
}
