/*
 * Wraps the take-picture layout, a FrameLayout root holding two SurfaceViews and an ImageButton,
 * in an object whose final fields give typed access to those views. An instance comes from
 * inflate, which builds the view tree and then calls bind, or from bind run on a tree the caller
 * already has. bind looks up each required child in a fixed order. It stops at the first absent
 * one and throws a NullPointerException that names it, so a returned binding never holds a null
 * field.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

@SuppressWarnings("ALL")
public final class LayoutTakePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView surfaceRec;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageButton takePicture;

  private LayoutTakePictureBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView surfaceRec, @NonNull SurfaceView surfaceView,
      @NonNull ImageButton takePicture) {
    this.rootView = rootView;
    this.surfaceRec = surfaceRec;
    this.surfaceView = surfaceView;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params for the
    // root from that parent without adding the root yet. The add happens only on request below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTakePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and leaves id set to the view that was
    // not found. The code after the block turns that ID into its resource name.
    missingId: {
      id = R.id.surface_rec;
      SurfaceView surfaceRec = rootView.findViewById(id);
      if (surfaceRec == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.take_picture;
      ImageButton takePicture = rootView.findViewById(id);
      if (takePicture == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. A root that is not a FrameLayout
      // then fails with ClassCastException rather than the missing-view error.
      return new LayoutTakePictureBinding((FrameLayout) rootView, surfaceRec, surfaceView,
          takePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
