/*
 * Gives typed access to the views in the activity_full_screen_preview layout: the ConstraintLayout
 * root, a FrameLayout and an ImageView. Both inflate overloads end in bind, which is the one place
 * the child views are looked up and checked. A caller therefore gets either a binding whose fields
 * are all set or an exception naming the first missing view.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityFullScreenPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCameraPreview;

  @NonNull
  public final ImageView ivCapture;

  private ActivityFullScreenPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCameraPreview, @NonNull ImageView ivCapture) {
    this.rootView = rootView;
    this.flCameraPreview = flCameraPreview;
    this.ivCapture = ivCapture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attachToRoot false, so the root can take the parent's
    // layout params without being attached yet. Attaching happens on the next lines, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. If a view is absent, the break leaves id holding
    // that view's id, and the code after the block turns it into a resource name for the
    // exception. Checks run in field order, so a missing fl_camera_preview is reported even if
    // iv_capture is missing too.
    missingId: {
      id = R.id.fl_camera_preview;
      FrameLayout flCameraPreview = rootView.findViewById(id);
      if (flCameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = rootView.findViewById(id);
      if (ivCapture == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new ActivityFullScreenPreviewBinding((ConstraintLayout) rootView, flCameraPreview,
          ivCapture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
