/*
 * Wraps the activity_register_account_verification layout, exposing its email and phone input
 * fields, several LinearLayout containers, a next button, a checkbox image and an included
 * background. bind finds each id under the given root in order and fails fast on the first missing
 * one, naming it in the exception. Both inflate overloads end in bind, and the private constructor
 * only stores what bind found. No input is read here; the edit texts are only referenced, so
 * callers read their contents when they need them.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityRegisterAccountVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockEmail;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final LinearLayout blockPhone;

  /**
   * A separate id from blockPhone; both containers must exist, and each is checked on its own.
   */
  @NonNull
  public final LinearLayout blockPhones;

  @NonNull
  public final LinearLayout blockSelect;

  /**
   * A TextView used under the next-button name, distinct from the blockNext container; both are
   * required.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPhone;

  /**
   * Nested binding for the included layout, built from the view found under R.id.include.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivCheckBox;

  private ActivityRegisterAccountVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockEmail, @NonNull LinearLayout blockNext,
      @NonNull LinearLayout blockPhone, @NonNull LinearLayout blockPhones,
      @NonNull LinearLayout blockSelect, @NonNull TextView btnNext, @NonNull EditText edtEmail,
      @NonNull EditText edtPhone, @NonNull ViewBackgroundMain2Binding include,
      @NonNull ImageView ivCheckBox) {
    this.rootView = rootView;
    this.blockEmail = blockEmail;
    this.blockNext = blockNext;
    this.blockPhone = blockPhone;
    this.blockPhones = blockPhones;
    this.blockSelect = blockSelect;
    this.btnNext = btnNext;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.include = include;
    this.ivCheckBox = ivCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout parameters from it; attaching stays false here
    // and is done only by the addView below.
    View root = inflater.inflate(R.layout.activity_register_account_verification, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAccountVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.blockEmail;
      // The found view is cast to LinearLayout when assigned, so a wrong view class under this id
      // ends in ClassCastException, not the missing-view exception.
      LinearLayout blockEmail = rootView.findViewById(id);
      if (blockEmail == null) {
        break missingId;
      }

      id = R.id.blockNext;
      LinearLayout blockNext = rootView.findViewById(id);
      if (blockNext == null) {
        break missingId;
      }

      id = R.id.blockPhone;
      LinearLayout blockPhone = rootView.findViewById(id);
      if (blockPhone == null) {
        break missingId;
      }

      id = R.id.blockPhones;
      LinearLayout blockPhones = rootView.findViewById(id);
      if (blockPhones == null) {
        break missingId;
      }

      id = R.id.blockSelect;
      LinearLayout blockSelect = rootView.findViewById(id);
      if (blockSelect == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Reached only after the include view passed its null check.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; its type is checked only by this cast.
      return new ActivityRegisterAccountVerificationBinding((ConstraintLayout) rootView, blockEmail,
          blockNext, blockPhone, blockPhones, blockSelect, btnNext, edtEmail, edtPhone,
          binding_include, ivCheckBox);
    }
    // Example: if edtEmail is the first missing id, the five containers and btnNext were found
    // first. id still holds R.id.edtEmail, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
