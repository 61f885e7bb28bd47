/*
 * Binds the activity_show_picture layout: a FrameLayout root holding a zoomable PhotoView and a
 * ProgressBar. Both inflate overloads end in bind, and bind can also be called on a view that was
 * inflated elsewhere. bind looks up each child by ID, in field order, and stops at the first one
 * it cannot find. It then throws with that view's resource name, so a layout that no longer
 * matches these fields fails as soon as it is bound.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityShowPictureBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView detailImage;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityShowPictureBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView detailImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.detailImage = detailImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent, so this suits
    // activity content views.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters while inflate
    // still returns the new view rather than the parent; attaching, if wanted, happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_show_picture, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPictureBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it after the block.
    int id;
    // Lookups run detailImage first, then progressBar, so when both are absent only detailImage is
    // named in the message.
    missingId: {
      PhotoView detailImage = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.detailImage);
      if (detailImage == null) {
        id = th.co.braravia.android.u_tapao.R.id.detailImage;
        break missingId;
      }
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new ActivityShowPictureBinding((FrameLayout) rootView, detailImage, progressBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
