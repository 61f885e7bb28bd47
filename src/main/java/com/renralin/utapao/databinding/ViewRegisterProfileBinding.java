/*
 * Binds the view_register_profile layout to fourteen typed fields: seven EditTexts, a Spinner,
 * three TextViews and three LinearLayouts, one of which, blockRegisterProfile, is the root itself.
 * inflate builds the tree and always ends in bind. bind looks up the thirteen other children by id
 * in a fixed order, stops at the first absent one and throws with its resource name, and only
 * otherwise calls the private constructor. Every instance therefore holds non-null references into
 * one tree.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewRegisterProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockConfirmPassP;

  @NonNull
  public final LinearLayout blockPasswordP;

  /**
   * Not a child but the root LinearLayout, so it refers to the same object as getRoot().
   */
  @NonNull
  public final LinearLayout blockRegisterProfile;

  @NonNull
  public final TextView btnSubmitP;

  /**
   * Like the other public fields, assigned once in the constructor and never null afterwards.
   */
  @NonNull
  public final EditText edtConfirmPassP;

  @NonNull
  public final EditText edtEmailP;

  @NonNull
  public final EditText edtNameP;

  @NonNull
  public final EditText edtPasswordP;

  @NonNull
  public final EditText edtPhoneNumberP;

  @NonNull
  public final EditText edtSurnameP;

  @NonNull
  public final EditText edtUserNameP;

  @NonNull
  public final Spinner spnPrefixP;

  @NonNull
  public final TextView tvNamePrefixP;

  @NonNull
  public final TextView tvTitleAddress;

  /**
   * Private because bind is the only caller, and it calls this only after every argument has
   * passed its null check.
   */
  private ViewRegisterProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockConfirmPassP, @NonNull LinearLayout blockPasswordP,
      @NonNull LinearLayout blockRegisterProfile, @NonNull TextView btnSubmitP,
      @NonNull EditText edtConfirmPassP, @NonNull EditText edtEmailP, @NonNull EditText edtNameP,
      @NonNull EditText edtPasswordP, @NonNull EditText edtPhoneNumberP,
      @NonNull EditText edtSurnameP, @NonNull EditText edtUserNameP, @NonNull Spinner spnPrefixP,
      @NonNull TextView tvNamePrefixP, @NonNull TextView tvTitleAddress) {
    this.rootView = rootView;
    this.blockConfirmPassP = blockConfirmPassP;
    this.blockPasswordP = blockPasswordP;
    this.blockRegisterProfile = blockRegisterProfile;
    this.btnSubmitP = btnSubmitP;
    this.edtConfirmPassP = edtConfirmPassP;
    this.edtEmailP = edtEmailP;
    this.edtNameP = edtNameP;
    this.edtPasswordP = edtPasswordP;
    this.edtPhoneNumberP = edtPhoneNumberP;
    this.edtSurnameP = edtSurnameP;
    this.edtUserNameP = edtUserNameP;
    this.spnPrefixP = spnPrefixP;
    this.tvNamePrefixP = tvNamePrefixP;
    this.tvTitleAddress = tvTitleAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are made for the root and nothing is attached; the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters match it, but attaching is deferred to the next
    // step. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_register_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both edtEmailP and spnPrefixP
      // are absent, the break happens at edtEmailP and the error names it.
      id = th.co.braravia.android.u_tapao.R.id.blockConfirmPassP;
      LinearLayout blockConfirmPassP = rootView.findViewById(id);
      if (blockConfirmPassP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockPasswordP;
      LinearLayout blockPasswordP = rootView.findViewById(id);
      if (blockPasswordP == null) {
        break missingId;
      }

      // The root needs no lookup and so can never cause the break. It is cast before btnSubmitP is
      // searched, so a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout blockRegisterProfile = (LinearLayout) rootView;

      id = th.co.braravia.android.u_tapao.R.id.btnSubmitP;
      TextView btnSubmitP = rootView.findViewById(id);
      if (btnSubmitP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtConfirmPassP;
      EditText edtConfirmPassP = rootView.findViewById(id);
      if (edtConfirmPassP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtEmailP;
      EditText edtEmailP = rootView.findViewById(id);
      if (edtEmailP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtNameP;
      EditText edtNameP = rootView.findViewById(id);
      if (edtNameP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtPasswordP;
      EditText edtPasswordP = rootView.findViewById(id);
      if (edtPasswordP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtPhoneNumberP;
      EditText edtPhoneNumberP = rootView.findViewById(id);
      if (edtPhoneNumberP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtSurnameP;
      EditText edtSurnameP = rootView.findViewById(id);
      if (edtSurnameP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtUserNameP;
      EditText edtUserNameP = rootView.findViewById(id);
      if (edtUserNameP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.spnPrefixP;
      Spinner spnPrefixP = rootView.findViewById(id);
      if (spnPrefixP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvNamePrefixP;
      TextView tvNamePrefixP = rootView.findViewById(id);
      if (tvNamePrefixP == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTitleAddress;
      TextView tvTitleAddress = rootView.findViewById(id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as blockRegisterProfile.
      return new ViewRegisterProfileBinding((LinearLayout) rootView, blockConfirmPassP,
          blockPasswordP, blockRegisterProfile, btnSubmitP, edtConfirmPassP, edtEmailP, edtNameP,
          edtPasswordP, edtPhoneNumberP, edtSurnameP, edtUserNameP, spnPrefixP, tvNamePrefixP,
          tvTitleAddress);
    }
    // id still holds the lookup that failed, and getResourceName expands it into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
