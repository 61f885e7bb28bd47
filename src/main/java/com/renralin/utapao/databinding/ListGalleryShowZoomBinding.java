/*
 * Binds list_gallery_show_zoom, a FrameLayout root containing one PhotoView from the PhotoView
 * library, which shows an image the user can pinch to zoom. inflate creates the tree, and bind
 * fetches the PhotoView by id, returning the binding or throwing if it is absent.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;
import com.github.chrisbanes.photoview.PhotoView;

/** The view binding for R.layout.list_gallery_show_zoom. */
public final class ListGalleryShowZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivPicShow;

  private ListGalleryShowZoomBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView ivPicShow) {
    this.rootView = rootView;
    this.ivPicShow = ivPicShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGalleryShowZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether addView is called, because the inflater itself never
   * attaches. Passing a parent with false therefore gives layout parameters from that parent while
   * leaving the view unattached.
   */
  @NonNull
  public static ListGalleryShowZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_gallery_show_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGalleryShowZoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivPicShow;
      PhotoView ivPicShow = rootView.findViewById(id);
      if (ivPicShow == null) {
        break missingId;
      }

      return new ListGalleryShowZoomBinding((FrameLayout) rootView, ivPicShow);
    }
    // getResourceName turns the numeric id into its package-qualified name of the form
    // package:id/ivPicShow, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
