/*
 * Gives typed access to the views of the PIN setup screen layout. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required child by id and stores it in a final field. The caller gets either a
 * binding with all ten children set or a NullPointerException naming the first id that was not
 * found. Instances never change after construction and can only be made through bind, because the
 * constructor is private.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;
import com.renralin.utapao.utils.views.KeyboardPINView;

public final class ActivityRegisterSetupPinBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view bind received, cast to ConstraintLayout, so
   * the layout's root element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final TextView btnForgetPIN;

  /**
   * Not a raw View but a nested binding wrapped around the included layout's root, so the included
   * children are reached through include's own fields.
   */
  @NonNull
  public final ViewBackgroundMain1Binding include;

  @NonNull
  public final KeyboardPINView keyboard;

  /**
   * pinImageView1 to pinImageView6 are six separate fields, looked up in numeric order. No array
   * or list groups them, so code that walks the PIN digits must name each one.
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

  private ActivityRegisterSetupPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockMain, @NonNull TextView btnForgetPIN,
      @NonNull ViewBackgroundMain1Binding include, @NonNull KeyboardPINView keyboard,
      @NonNull ImageView pinImageView1, @NonNull ImageView pinImageView2,
      @NonNull ImageView pinImageView3, @NonNull ImageView pinImageView4,
      @NonNull ImageView pinImageView5, @NonNull ImageView pinImageView6) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.btnForgetPIN = btnForgetPIN;
    this.include = include;
    this.keyboard = keyboard;
    this.pinImageView1 = pinImageView1;
    this.pinImageView2 = pinImageView2;
    this.pinImageView3 = pinImageView3;
    this.pinImageView4 = pinImageView4;
    this.pinImageView5 = pinImageView5;
    this.pinImageView6 = pinImageView6;
  }

  /**
   * Returns the identical root object bind received, typed as ConstraintLayout to satisfy the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivityRegisterSetupPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params. Attaching is done
   * here with addView and never by the inflater, so bind receives the layout root rather than the
   * parent. When attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityRegisterSetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_setup_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so a break leaves id naming the view that was
   * missing. For example, if pinImageView3 is absent, id holds its id when the block exits, and
   * pinImageView4 to pinImageView6 are never looked up.
   */
  @NonNull
  public static ActivityRegisterSetupPinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockMain);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnForgetPIN;
      TextView btnForgetPIN = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnForgetPIN);
      if (btnForgetPIN == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // Wrapped only after the null check, so a missing include is reported here by its own id.
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.keyboard;
      KeyboardPINView keyboard = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.keyboard);
      if (keyboard == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView1;
      ImageView pinImageView1 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.pinImageView1);
      if (pinImageView1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView2;
      ImageView pinImageView2 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.pinImageView2);
      if (pinImageView2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView3;
      ImageView pinImageView3 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.pinImageView3);
      if (pinImageView3 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView4;
      ImageView pinImageView4 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.pinImageView4);
      if (pinImageView4 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView5;
      ImageView pinImageView5 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.pinImageView5);
      if (pinImageView5 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.pinImageView6;
      ImageView pinImageView6 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.pinImageView6);
      if (pinImageView6 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityRegisterSetupPinBinding((ConstraintLayout) rootView, blockMain, btnForgetPIN,
          binding_include, keyboard, pinImageView1, pinImageView2, pinImageView3, pinImageView4,
          pinImageView5, pinImageView6);
    }
    // Reached only by a break. getResourceName turns the recorded integer id into its full
    // resource name for the message, and it throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
