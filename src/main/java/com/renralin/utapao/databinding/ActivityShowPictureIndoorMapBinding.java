/*
 * Binds the activity_show_picture_indoor_map layout: a FrameLayout root with two LinearLayouts, a
 * PhotoView, a ProgressBar and two TextViews. The inflate overloads inflate the layout, optionally
 * attach it to a parent and hand it to bind. bind resolves the six children by ID in a fixed order
 * and builds the binding only once all are found. If any child is missing, bind throws with that
 * child's resource name instead of returning a partly filled object. As a result, each public
 * field is non-null on any binding that bind returns.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityShowPictureIndoorMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Lin1, Lin2 and the other child fields are final and set only in the constructor, so they point
   * at the same views for the binding's whole life.
   */
  @NonNull
  public final LinearLayout Lin1;

  @NonNull
  public final LinearLayout Lin2;

  @NonNull
  public final PhotoView detailImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  private ActivityShowPictureIndoorMapBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout Lin1, @NonNull LinearLayout Lin2, @NonNull PhotoView detailImage,
      @NonNull ProgressBar progressBar, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.Lin1 = Lin1;
    this.Lin2 = Lin2;
    this.detailImage = detailImage;
    this.progressBar = progressBar;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPictureIndoorMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPictureIndoorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root; the parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_show_picture_indoor_map, parent, false);
    // Calling with true and a null parent fails at addView, so callers must pair the flag with a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPictureIndoorMapBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it after the block.
    int id;
    // Order is Lin1, Lin2, detailImage, progressBar, tvText1, tvText2; if tvText1 and tvText2 are
    // both absent, the message names tvText1 only.
    missingId: {
      LinearLayout Lin1 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.Lin1);
      if (Lin1 == null) {
        id = th.co.braravia.android.u_tapao.R.id.Lin1;
        break missingId;
      }
      LinearLayout Lin2 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.Lin2);
      if (Lin2 == null) {
        id = th.co.braravia.android.u_tapao.R.id.Lin2;
        break missingId;
      }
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
      TextView tvText1 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvText1);
      if (tvText1 == null) {
        id = th.co.braravia.android.u_tapao.R.id.tvText1;
        break missingId;
      }
      TextView tvText2 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvText2);
      if (tvText2 == null) {
        id = th.co.braravia.android.u_tapao.R.id.tvText2;
        break missingId;
      }
      // The root must be a FrameLayout; a different root type passes every lookup above and then
      // throws ClassCastException on this cast.
      return new ActivityShowPictureIndoorMapBinding((FrameLayout) rootView, Lin1, Lin2,
          detailImage, progressBar, tvText1, tvText2);
    }
    // Converts the recorded ID to its full resource name for the exception text; an ID without a
    // name raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
