/*
 * Gives typed access to the view_forgot_step_email layout: an EditText and a submit TextView
 * inside a LinearLayout root. inflate creates the tree and delegates to bind, which looks up the
 * two children and throws a NullPointerException naming the first one absent.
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

public final class ViewForgotStepEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout blockStepEmail;

  @NonNull
  public final TextView btnSubmitForgotEmail;

  @NonNull
  public final EditText edtEmail;

  private ViewForgotStepEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockStepEmail, @NonNull TextView btnSubmitForgotEmail,
      @NonNull EditText edtEmail) {
    this.rootView = rootView;
    this.blockStepEmail = blockStepEmail;
    this.btnSubmitForgotEmail = btnSubmitForgotEmail;
    this.edtEmail = edtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotStepEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotStepEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The optional addView below does that, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_forgot_step_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotStepEmailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // No lookup and no null check, since the root is the block itself. The cast fails with
      // ClassCastException if the root is not a LinearLayout, before any child is examined.
      LinearLayout blockStepEmail = (LinearLayout) rootView;

      id = th.co.braravia.android.u_tapao.R.id.btnSubmitForgotEmail;
      TextView btnSubmitForgotEmail = rootView.findViewById(id);
      if (btnSubmitForgotEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      return new ViewForgotStepEmailBinding((LinearLayout) rootView, blockStepEmail,
          btnSubmitForgotEmail, edtEmail);
    }
    // Reached only through a break, with id holding the failing ID. For example, a missing
    // edtEmail yields a message ending in id/edtEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
