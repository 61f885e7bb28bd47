/*
 * Binds the activity_register_form layout. inflate builds the tree and hands its root to bind,
 * which resolves the three containers, the next button, the four EditText inputs and the
 * background include, then wraps them in an immutable holder. A missing required child stops
 * binding with a NullPointerException that names the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityRegisterFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockEmail;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final TextView btnNext;

  /**
   * The four inputs are EditText, so current text must be read from these fields when needed; the
   * binding stores view references, not values.
   */
  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtIdenNumberP1;

  @NonNull
  public final EditText edtNameP1;

  @NonNull
  public final EditText edtPhoneNumberP1;

  /**
   * Nested binding of the same type used by the other register-screen bindings for the background
   * include.
   */
  @NonNull
  public final ViewBackgroundMain1Binding include;

  private ActivityRegisterFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockEmail, @NonNull LinearLayout blockMain,
      @NonNull LinearLayout blockNext, @NonNull TextView btnNext, @NonNull EditText edtEmail,
      @NonNull EditText edtIdenNumberP1, @NonNull EditText edtNameP1,
      @NonNull EditText edtPhoneNumberP1, @NonNull ViewBackgroundMain1Binding include) {
    this.rootView = rootView;
    this.blockEmail = blockEmail;
    this.blockMain = blockMain;
    this.blockNext = blockNext;
    this.btnNext = btnNext;
    this.edtEmail = edtEmail;
    this.edtIdenNumberP1 = edtIdenNumberP1;
    this.edtNameP1 = edtNameP1;
    this.edtPhoneNumberP1 = edtPhoneNumberP1;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes parent.addView throw NullPointerException; a
   * parent given with false only supplies layout params for the inflated root.
   */
  @NonNull
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and a null from findViewById breaks out of the labeled block
   * with id left at the failing ID. For example, if edtNameP1 is missing, the email and ID-number
   * lookups pass and the exception reports edtNameP1, even if edtPhoneNumberP1 is also missing.
   */
  @NonNull
  public static ActivityRegisterFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockEmail;
      LinearLayout blockEmail = rootView.findViewById(id);
      if (blockEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockNext;
      LinearLayout blockNext = rootView.findViewById(id);
      if (blockNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtIdenNumberP1;
      EditText edtIdenNumberP1 = rootView.findViewById(id);
      if (edtIdenNumberP1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtNameP1;
      EditText edtNameP1 = rootView.findViewById(id);
      if (edtNameP1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtPhoneNumberP1;
      EditText edtPhoneNumberP1 = rootView.findViewById(id);
      if (edtPhoneNumberP1 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Builds the nested binding from the include's root view; this runs only after every earlier
      // lookup has succeeded.
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      // The cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new ActivityRegisterFormBinding((ConstraintLayout) rootView, blockEmail, blockMain,
          blockNext, btnNext, edtEmail, edtIdenNumberP1, edtNameP1, edtPhoneNumberP1,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
