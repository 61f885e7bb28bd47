/*
 * Binds the activity_register_setup_confirm_pin layout: the main container, the background
 * include, a KeyboardPINView and six ImageViews, pinImageView1 to pinImageView6. inflate builds
 * the tree and passes it to bind, which checks each view in order and returns an immutable holder.
 * If any view is absent, bind throws a NullPointerException naming the first missing ID.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;
import com.renralin.utapao.utils.views.KeyboardPINView;

public final class ActivityRegisterSetupConfirmPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final ViewBackgroundMain1Binding include;

  /**
   * Typed as the KeyboardPINView custom view; bind assigns the findViewById result to this type,
   * so a layout whose keyboard ID sits on another view class fails with ClassCastException, not
   * with the missing-view error.
   */
  @NonNull
  public final KeyboardPINView keyboard;

  /**
   * The six image views are separate numbered fields, not an array; code that walks them has to
   * list each one, and a seventh would need its own field, constructor parameter and lookup.
   */
  @NonNull
  public final ImageView pinImageView1;

  @NonNull
  public final ImageView pinImageView2;

  @NonNull
  public final ImageView pinImageView3;

  @NonNull
  public final ImageView pinImageView4;

  @NonNull
  public final ImageView pinImageView5;

  @NonNull
  public final ImageView pinImageView6;

  private ActivityRegisterSetupConfirmPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockMain, @NonNull ViewBackgroundMain1Binding include,
      @NonNull KeyboardPINView keyboard, @NonNull ImageView pinImageView1,
      @NonNull ImageView pinImageView2, @NonNull ImageView pinImageView3,
      @NonNull ImageView pinImageView4, @NonNull ImageView pinImageView5,
      @NonNull ImageView pinImageView6) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.include = include;
    this.keyboard = keyboard;
    this.pinImageView1 = pinImageView1;
    this.pinImageView2 = pinImageView2;
    this.pinImageView3 = pinImageView3;
    this.pinImageView4 = pinImageView4;
    this.pinImageView5 = pinImageView5;
    this.pinImageView6 = pinImageView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSetupConfirmPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false only gives the root parent-based layout params;
   * attachToParent true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityRegisterSetupConfirmPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_setup_confirm_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is blockMain, include, keyboard, then pinImageView1 through pinImageView6. If
   * pinImageView4 and pinImageView6 are both missing, the first three image lookups succeed, the
   * block breaks at pinImageView4, and only that ID appears in the message.
   */
  @NonNull
  public static ActivityRegisterSetupConfirmPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.keyboard;
      KeyboardPINView keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView1;
      ImageView pinImageView1 = rootView.findViewById(id);
      if (pinImageView1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView2;
      ImageView pinImageView2 = rootView.findViewById(id);
      if (pinImageView2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView3;
      ImageView pinImageView3 = rootView.findViewById(id);
      if (pinImageView3 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView4;
      ImageView pinImageView4 = rootView.findViewById(id);
      if (pinImageView4 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView5;
      ImageView pinImageView5 = rootView.findViewById(id);
      if (pinImageView5 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView6;
      ImageView pinImageView6 = rootView.findViewById(id);
      if (pinImageView6 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here, after all nine lookups have passed.
      return new ActivityRegisterSetupConfirmPinBinding((ConstraintLayout) rootView, blockMain,
          binding_include, keyboard, pinImageView1, pinImageView2, pinImageView3, pinImageView4,
          pinImageView5, pinImageView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
