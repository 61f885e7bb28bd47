/*
 * Binds the views of the personal-details consent layout: a back block and button, five text
 * inputs, and an included background layout. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from calling bind directly on a root. bind looks up each
 * view in turn and stops at the first missing one with a NullPointerException naming it. Only a
 * complete set of views reaches the private constructor.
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

/**
 * No field is reassigned after construction, and instances are built only inside bind.
 */
public final class ActivityConsentFormPvBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to this type, so a layout with a different
   * root class fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockBlack;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final TextView btnBlack;

  /**
   * The five input fields are exposed directly. Reading or changing their text is left to the
   * caller, since this class only holds the references.
   */
  @NonNull
  public final EditText edtCitizenID;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtFlightNo;

  @NonNull
  public final EditText edtListName;

  @NonNull
  public final EditText edtTravel;

  /**
   * Nested binding built from the included view, giving typed access to the included layout's own
   * children.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  private ActivityConsentFormPvBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockBlack, @NonNull LinearLayout blockMain,
      @NonNull TextView btnBlack, @NonNull EditText edtCitizenID, @NonNull EditText edtFirstName,
      @NonNull EditText edtFlightNo, @NonNull EditText edtListName, @NonNull EditText edtTravel,
      @NonNull ViewBackgroundMain2Binding include) {
    this.rootView = rootView;
    this.blockBlack = blockBlack;
    this.blockMain = blockMain;
    this.btnBlack = btnBlack;
    this.edtCitizenID = edtCitizenID;
    this.edtFirstName = edtFirstName;
    this.edtFlightNo = edtFlightNo;
    this.edtListName = edtListName;
    this.edtTravel = edtTravel;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentFormPvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root has no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentFormPvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. Adding happens only when attachToParent is true, and always before bind.
    View root = inflater.inflate(R.layout.activity_consent_form_pv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a root with a missing view is still left attached to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityConsentFormPvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the shared error code below. Falling off the end
    // of this block cannot happen.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockBlack;
      LinearLayout blockBlack = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockBlack);
      if (blockBlack == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockMain);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnBlack;
      TextView btnBlack = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnBlack);
      if (btnBlack == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtCitizenID;
      EditText edtCitizenID = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.edtCitizenID);
      if (edtCitizenID == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtFirstName;
      EditText edtFirstName = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.edtFirstName);
      if (edtFirstName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtFlightNo;
      EditText edtFlightNo = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.edtFlightNo);
      if (edtFlightNo == null) {
        break missingId;
      }

      id = R.id.edtListName;
      EditText edtListName = rootView.findViewById(R.id.edtListName);
      if (edtListName == null) {
        break missingId;
      }

      id = R.id.edtTravel;
      EditText edtTravel = rootView.findViewById(R.id.edtTravel);
      if (edtTravel == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // Built only after the include view is confirmed non-null, because the nested binding needs
      // a real view.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      return new ActivityConsentFormPvBinding((ConstraintLayout) rootView, blockBlack, blockMain,
          btnBlack, edtCitizenID, edtFirstName, edtFlightNo, edtListName, edtTravel,
          binding_include);
    }
    // id was set just before the failing lookup, so the exception message names that view, using
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
