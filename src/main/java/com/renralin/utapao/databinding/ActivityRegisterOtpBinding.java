/*
 * Binds the activity_register_otp layout. inflate creates the tree and passes its root to bind,
 * which resolves the two containers, the next button, one EditText, four TextViews and the
 * background include, then returns an immutable holder. If a required view is absent, bind throws
 * a NullPointerException naming the first one it misses, and no binding is created.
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

public final class ActivityRegisterOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtOtpP2;

  @NonNull
  public final ViewBackgroundMain1Binding include;

  /**
   * tvPhoneNoP2, tvRefOtpP2, tvRenewOtpP2 and verifiedTitle are plain TextViews; the binding sets
   * no text on them, so they show what the layout defines until a caller changes them.
   */
  @NonNull
  public final TextView tvPhoneNoP2;

  @NonNull
  public final TextView tvRefOtpP2;

  @NonNull
  public final TextView tvRenewOtpP2;

  @NonNull
  public final TextView verifiedTitle;

  private ActivityRegisterOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockMain, @NonNull LinearLayout blockNext, @NonNull TextView btnNext,
      @NonNull EditText edtOtpP2, @NonNull ViewBackgroundMain1Binding include,
      @NonNull TextView tvPhoneNoP2, @NonNull TextView tvRefOtpP2, @NonNull TextView tvRenewOtpP2,
      @NonNull TextView verifiedTitle) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.blockNext = blockNext;
    this.btnNext = btnNext;
    this.edtOtpP2 = edtOtpP2;
    this.include = include;
    this.tvPhoneNoP2 = tvPhoneNoP2;
    this.tvRefOtpP2 = tvRefOtpP2;
    this.tvRenewOtpP2 = tvRenewOtpP2;
    this.verifiedTitle = verifiedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params; addView attaches afterwards and only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityRegisterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required ID is tried in order, and the first null ends the labeled block with id pointing
   * at it. Because the include comes fifth, ViewBackgroundMain1Binding.bind runs before the four
   * TextView lookups, so a tree missing tvRefOtpP2 still builds the nested binding before failing.
   */
  @NonNull
  public static ActivityRegisterOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = th.co.braravia.android.u_tapao.R.id.edtOtpP2;
      EditText edtOtpP2 = rootView.findViewById(id);
      if (edtOtpP2 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.tvPhoneNoP2;
      TextView tvPhoneNoP2 = rootView.findViewById(id);
      if (tvPhoneNoP2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvRefOtpP2;
      TextView tvRefOtpP2 = rootView.findViewById(id);
      if (tvRefOtpP2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvRenewOtpP2;
      TextView tvRenewOtpP2 = rootView.findViewById(id);
      if (tvRenewOtpP2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.verifiedTitle;
      TextView verifiedTitle = rootView.findViewById(id);
      if (verifiedTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root class
      // throws ClassCastException here, after every lookup has passed.
      return new ActivityRegisterOtpBinding((ConstraintLayout) rootView, blockMain, blockNext,
          btnNext, edtOtpP2, binding_include, tvPhoneNoP2, tvRefOtpP2, tvRenewOtpP2, verifiedTitle);
    }
    // The message is "Missing required view with ID: " followed by the name as package:id/entry,
    // ending in id/verifiedTitle when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
