/*
 * Wraps the view_forgot_step_reset layout, whose LinearLayout root holds three EditTexts, a
 * further LinearLayout and a submit TextView. inflate produces the tree, and bind resolves the
 * five children by ID. bind throws a NullPointerException naming the first one absent; otherwise
 * the private constructor stores them all.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewForgotStepResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockOldPassword;

  /**
   * Refers to the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout blockStepReset;

  @NonNull
  public final TextView btnSubmitForgotReset;

  @NonNull
  public final EditText edtConfirmPass;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final EditText edtPassword;

  private ViewForgotStepResetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockOldPassword, @NonNull LinearLayout blockStepReset,
      @NonNull TextView btnSubmitForgotReset, @NonNull EditText edtConfirmPass,
      @NonNull EditText edtOldPassword, @NonNull EditText edtPassword) {
    this.rootView = rootView;
    this.blockOldPassword = blockOldPassword;
    this.blockStepReset = blockStepReset;
    this.btnSubmitForgotReset = btnSubmitForgotReset;
    this.edtConfirmPass = edtConfirmPass;
    this.edtOldPassword = edtOldPassword;
    this.edtPassword = edtPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotStepResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotStepResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters. Attaching is the separate addView
    // step below, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_forgot_step_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotStepResetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each break exits with id still set to the lookup that just failed, and the code after this
    // block reports that ID.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockOldPassword;
      LinearLayout blockOldPassword = rootView.findViewById(id);
      if (blockOldPassword == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, so it cannot be missing. It runs
      // after blockOldPassword is found, so a missing blockOldPassword is reported before a wrong
      // root type would raise ClassCastException.
      LinearLayout blockStepReset = (LinearLayout) rootView;

      id = th.co.braravia.android.u_tapao.R.id.btnSubmitForgotReset;
      TextView btnSubmitForgotReset = rootView.findViewById(id);
      if (btnSubmitForgotReset == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtConfirmPass;
      EditText edtConfirmPass = rootView.findViewById(id);
      if (edtConfirmPass == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtOldPassword;
      EditText edtOldPassword = rootView.findViewById(id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      return new ViewForgotStepResetBinding((LinearLayout) rootView, blockOldPassword,
          blockStepReset, btnSubmitForgotReset, edtConfirmPass, edtOldPassword, edtPassword);
    }
    // Example: if blockOldPassword and btnSubmitForgotReset exist but edtConfirmPass does not, id
    // is edtConfirmPass's ID. The exception text then ends with its resource name, such as
    // <package>:id/edtConfirmPass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
