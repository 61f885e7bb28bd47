/*
 * Binds the activity_show_picture_no_ani_profile layout: a FrameLayout root holding a PhotoView
 * named detailImageTwo and a ProgressBar. Callers get a binding through inflate, which inflates
 * and optionally attaches the layout, or through bind on an existing view. bind checks
 * detailImageTwo first and then progressBar. It throws with the resource name of the first one
 * missing, so a returned binding always has both fields set.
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

public final class ActivityShowPictureNoAniProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView detailImageTwo;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityShowPictureNoAniProfileBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView detailImageTwo, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.detailImageTwo = detailImageTwo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPictureNoAniProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPictureNoAniProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false so that the return
    // value is the inflated view itself.
    View root = inflater.inflate(R.layout.activity_show_picture_no_ani_profile, parent, false);
    // A true flag with a null parent throws at addView, so the flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPictureNoAniProfileBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it after the block.
    int id;
    // With both views absent, detailImageTwo is reported because its lookup runs first and leaves
    // the block straight away.
    missingId: {
      PhotoView detailImageTwo = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.detailImageTwo);
      if (detailImageTwo == null) {
        id = th.co.braravia.android.u_tapao.R.id.detailImageTwo;
        break missingId;
      }
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      // Casting to FrameLayout needs the layout root to be that type; otherwise ClassCastException
      // replaces the missing-view message.
      return new ActivityShowPictureNoAniProfileBinding((FrameLayout) rootView, detailImageTwo,
          progressBar);
    }
    // The resource name gives a readable package:type/entry label; an ID with no entry makes this
    // call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
