/*
 * Wraps the activity_register_camera_preview layout, exposing typed fields for its frame overlays,
 * capture and upload controls, a preview container, a SurfaceView, description texts and an
 * included header. bind looks up each id under the given root in order and throws on the first one
 * missing. One field, parentLayout, is not looked up at all: bind uses the root itself. The
 * inflate overloads inflate the layout and hand it to bind, and the private constructor only
 * stores the results.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityRegisterCameraPreviewBinding implements ViewBinding {
  /**
   * Holds the same object as parentLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockFrameIDCard;

  @NonNull
  public final LinearLayout blockFramePassport;

  @NonNull
  public final ImageView btnCapture;

  /**
   * Typed LinearLayout despite the button-style name; callers get a container, not a button
   * widget.
   */
  @NonNull
  public final LinearLayout btnUploadImage;

  @NonNull
  public final FrameLayout flCameraPreview;

  /**
   * Wrapped by ViewHeadTitleBinding rather than the background binding that the other screens'
   * include fields use, so its fields follow the head-title layout.
   */
  @NonNull
  public final ViewHeadTitleBinding include3;

  @NonNull
  public final ImageView ivFrameIDCard;

  @NonNull
  public final ImageView ivFramePassport;

  @NonNull
  public final ImageView ivFramePassportCap;

  @NonNull
  public final ImageView ivFrameSelfie;

  /**
   * Set to the root itself rather than found by id, so it is never null and equals getRoot().
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final SurfaceView surfaceRec;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  private ActivityRegisterCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockFrameIDCard, @NonNull LinearLayout blockFramePassport,
      @NonNull ImageView btnCapture, @NonNull LinearLayout btnUploadImage,
      @NonNull FrameLayout flCameraPreview, @NonNull ViewHeadTitleBinding include3,
      @NonNull ImageView ivFrameIDCard, @NonNull ImageView ivFramePassport,
      @NonNull ImageView ivFramePassportCap, @NonNull ImageView ivFrameSelfie,
      @NonNull ConstraintLayout parentLayout, @NonNull SurfaceView surfaceRec,
      @NonNull TextView textView4, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2) {
    this.rootView = rootView;
    this.blockFrameIDCard = blockFrameIDCard;
    this.blockFramePassport = blockFramePassport;
    this.btnCapture = btnCapture;
    this.btnUploadImage = btnUploadImage;
    this.flCameraPreview = flCameraPreview;
    this.include3 = include3;
    this.ivFrameIDCard = ivFrameIDCard;
    this.ivFramePassport = ivFramePassport;
    this.ivFramePassportCap = ivFramePassportCap;
    this.ivFrameSelfie = ivFrameSelfie;
    this.parentLayout = parentLayout;
    this.surfaceRec = surfaceRec;
    this.textView4 = textView4;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never handed to the inflater; the parent only supplies layout parameters, and
    // addView below attaches.
    View root = inflater.inflate(R.layout.activity_register_camera_preview, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCameraPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.blockFrameIDCard;
      // The assignment casts the found view to LinearLayout, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      LinearLayout blockFrameIDCard = rootView.findViewById(id);
      if (blockFrameIDCard == null) {
        break missingId;
      }

      id = R.id.blockFramePassport;
      LinearLayout blockFramePassport = rootView.findViewById(id);
      if (blockFramePassport == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      ImageView btnCapture = rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnUploadImage;
      LinearLayout btnUploadImage = rootView.findViewById(id);
      if (btnUploadImage == null) {
        break missingId;
      }

      // The id constant is fl_camera_preview while the field is flCameraPreview, so a search for
      // one spelling will not find the other.
      id = R.id.fl_camera_preview;
      FrameLayout flCameraPreview = rootView.findViewById(id);
      if (flCameraPreview == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Runs only after include3 was found, so ViewHeadTitleBinding.bind always receives a real
      // view from here.
      ViewHeadTitleBinding binding_include3 = ViewHeadTitleBinding.bind(include3);

      id = R.id.ivFrameIDCard;
      ImageView ivFrameIDCard = rootView.findViewById(id);
      if (ivFrameIDCard == null) {
        break missingId;
      }

      id = R.id.ivFramePassport;
      ImageView ivFramePassport = rootView.findViewById(id);
      if (ivFramePassport == null) {
        break missingId;
      }

      id = R.id.ivFramePassportCap;
      ImageView ivFramePassportCap = rootView.findViewById(id);
      if (ivFramePassportCap == null) {
        break missingId;
      }

      id = R.id.ivFrameSelfie;
      ImageView ivFrameSelfie = rootView.findViewById(id);
      if (ivFrameSelfie == null) {
        break missingId;
      }

      // No lookup and no change to id: this step can never trigger the missing-view exception, and
      // id keeps R.id.ivFrameSelfie until the next assignment. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.surfaceRec;
      SurfaceView surfaceRec = rootView.findViewById(id);
      if (surfaceRec == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      // The same cast root fills both rootView and parentLayout.
      return new ActivityRegisterCameraPreviewBinding((ConstraintLayout) rootView, blockFrameIDCard,
          blockFramePassport, btnCapture, btnUploadImage, flCameraPreview, binding_include3,
          ivFrameIDCard, ivFramePassport, ivFramePassportCap, ivFrameSelfie, parentLayout,
          surfaceRec, textView4, tvDesc1, tvDesc2);
    }
    // Example: if only tvDesc2 is missing, every earlier lookup succeeds. id holds R.id.tvDesc2
    // after the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
