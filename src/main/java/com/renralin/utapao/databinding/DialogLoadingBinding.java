/*
 * Binds the dialog_loading layout: a LinearLayout root with two ProgressBars and a TextView. Both
 * inflate overloads end in bind, which looks up ivLoadingG, ivLoadingW and tvTextLoading by ID in
 * that order. bind returns a binding only when all three are found, and otherwise throws with the
 * first missing one's resource name.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivLoadingG and ivLoadingW are separate ProgressBar views; bind requires both, so neither can
   * be dropped from the layout without also removing the field and its lookup.
   */
  @NonNull
  public final ProgressBar ivLoadingG;

  @NonNull
  public final ProgressBar ivLoadingW;

  @NonNull
  public final TextView tvTextLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar ivLoadingG,
      @NonNull ProgressBar ivLoadingW, @NonNull TextView tvTextLoading) {
    this.rootView = rootView;
    this.ivLoadingG = ivLoadingG;
    this.ivLoadingW = ivLoadingW;
    this.tvTextLoading = tvTextLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned tree is detached, ready to be handed to a dialog or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachToRoot is false so that the inflated
    // root is what comes back.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // Passing true needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it after the block.
    int id;
    missingId: {
      // If both ProgressBars are missing, the message names ivLoadingG, because its lookup runs
      // first and leaves the block at once.
      ProgressBar ivLoadingG = rootView.findViewById(R.id.ivLoadingG);
      if (ivLoadingG == null) {
        id = R.id.ivLoadingG;
        break missingId;
      }
      ProgressBar ivLoadingW = rootView.findViewById(R.id.ivLoadingW);
      if (ivLoadingW == null) {
        id = R.id.ivLoadingW;
        break missingId;
      }
      TextView tvTextLoading = rootView.findViewById(R.id.tvTextLoading);
      if (tvTextLoading == null) {
        id = R.id.tvTextLoading;
        break missingId;
      }
      // The root must be a LinearLayout; another root type throws ClassCastException here, after
      // all three lookups have passed.
      return new DialogLoadingBinding((LinearLayout) rootView, ivLoadingG, ivLoadingW, tvTextLoading);
    }
    // Converts the recorded ID into its package:type/entry name; if the ID has no entry,
    // Resources.NotFoundException is thrown in place of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
