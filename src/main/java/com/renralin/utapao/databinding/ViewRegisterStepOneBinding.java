/*
 * Binds the view_register_step_one layout to eleven typed fields: the root LinearLayout, two more
 * LinearLayouts, three EditTexts, two ImageViews and three TextViews. inflate produces the tree
 * and passes it to bind. bind treats the root as blockStepOne, looks up the other ten children by
 * id in order, and throws with the resource name of the first absent one. Only a complete set
 * reaches the private constructor, so each field of an instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewRegisterStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout blockStepOne;

  /**
   * btnCapIDCardP1 and btnCapSelfieP1 are LinearLayouts and btnNextP1 is a TextView, so only View
   * and TextView APIs such as click listeners apply to them, not Button methods.
   */
  @NonNull
  public final LinearLayout btnCapIDCardP1;

  @NonNull
  public final LinearLayout btnCapSelfieP1;

  @NonNull
  public final TextView btnNextP1;

  @NonNull
  public final EditText edtIdenNumberP1;

  @NonNull
  public final EditText edtNameP1;

  @NonNull
  public final EditText edtPhoneNumberP1;

  @NonNull
  public final ImageView ivCapIDCardP1;

  @NonNull
  public final ImageView ivCapSelfieP1;

  @NonNull
  public final TextView tvTitleTakeIDCardP1;

  @NonNull
  public final TextView tvTitleTakeSelfieP1;

  /**
   * Private; bind is its only caller and null-checks each argument first.
   */
  private ViewRegisterStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockStepOne, @NonNull LinearLayout btnCapIDCardP1,
      @NonNull LinearLayout btnCapSelfieP1, @NonNull TextView btnNextP1,
      @NonNull EditText edtIdenNumberP1, @NonNull EditText edtNameP1,
      @NonNull EditText edtPhoneNumberP1, @NonNull ImageView ivCapIDCardP1,
      @NonNull ImageView ivCapSelfieP1, @NonNull TextView tvTitleTakeIDCardP1,
      @NonNull TextView tvTitleTakeSelfieP1) {
    this.rootView = rootView;
    this.blockStepOne = blockStepOne;
    this.btnCapIDCardP1 = btnCapIDCardP1;
    this.btnCapSelfieP1 = btnCapSelfieP1;
    this.btnNextP1 = btnNextP1;
    this.edtIdenNumberP1 = edtIdenNumberP1;
    this.edtNameP1 = edtNameP1;
    this.edtPhoneNumberP1 = edtPhoneNumberP1;
    this.ivCapIDCardP1 = ivCapIDCardP1;
    this.ivCapSelfieP1 = ivCapSelfieP1;
    this.tvTitleTakeIDCardP1 = tvTitleTakeIDCardP1;
    this.tvTitleTakeSelfieP1 = tvTitleTakeSelfieP1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are made for the root and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-compatible layout
    // parameters. Attaching happens next, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_register_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterStepOneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never cause the break. A root that is not
      // a LinearLayout throws ClassCastException here before any child is searched.
      LinearLayout blockStepOne = (LinearLayout) rootView;

      // id is overwritten before each check, so it names the first missing view. If ivCapSelfieP1
      // and tvTitleTakeSelfieP1 are both absent, the message names ivCapSelfieP1.
      id = th.co.braravia.android.u_tapao.R.id.btnCapIDCardP1;
      LinearLayout btnCapIDCardP1 = rootView.findViewById(id);
      if (btnCapIDCardP1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnCapSelfieP1;
      LinearLayout btnCapSelfieP1 = rootView.findViewById(id);
      if (btnCapSelfieP1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNextP1;
      TextView btnNextP1 = rootView.findViewById(id);
      if (btnNextP1 == null) {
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

      id = th.co.braravia.android.u_tapao.R.id.ivCapIDCardP1;
      ImageView ivCapIDCardP1 = rootView.findViewById(id);
      if (ivCapIDCardP1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivCapSelfieP1;
      ImageView ivCapSelfieP1 = rootView.findViewById(id);
      if (ivCapSelfieP1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTitleTakeIDCardP1;
      TextView tvTitleTakeIDCardP1 = rootView.findViewById(id);
      if (tvTitleTakeIDCardP1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTitleTakeSelfieP1;
      TextView tvTitleTakeSelfieP1 = rootView.findViewById(id);
      if (tvTitleTakeSelfieP1 == null) {
        break missingId;
      }

      // rootView is passed as both the root and blockStepOne.
      return new ViewRegisterStepOneBinding((LinearLayout) rootView, blockStepOne, btnCapIDCardP1,
          btnCapSelfieP1, btnNextP1, edtIdenNumberP1, edtNameP1, edtPhoneNumberP1, ivCapIDCardP1,
          ivCapSelfieP1, tvTitleTakeIDCardP1, tvTitleTakeSelfieP1);
    }
    // getResourceName turns the failing id into its full package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
