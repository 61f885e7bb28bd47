/*
 * Gives typed access to the twelve buttons of the view_pin_keyboad layout and its ConstraintLayout
 * root. Both inflate overloads build the view tree and pass it to bind. bind finds each button by
 * id in field order, stops at the first one absent and throws with that id's resource name. Only a
 * complete set reaches the private constructor, so every instance has all fields non-null, each
 * pointing into the tree that getRoot returns.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewPinKeyboadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatButton button0;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final AppCompatButton button4;

  @NonNull
  public final AppCompatButton button5;

  @NonNull
  public final AppCompatButton button6;

  @NonNull
  public final AppCompatButton button7;

  @NonNull
  public final AppCompatButton button8;

  @NonNull
  public final AppCompatButton button9;

  /**
   * Looked up last in bind, so its absence is reported only after all eleven AppCompatButton
   * lookups have succeeded.
   */
  @NonNull
  public final AppCompatImageButton buttonDelete;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private ViewPinKeyboadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatButton button0,
      @NonNull AppCompatButton button1, @NonNull AppCompatButton button2,
      @NonNull AppCompatButton button3, @NonNull AppCompatButton button4,
      @NonNull AppCompatButton button5, @NonNull AppCompatButton button6,
      @NonNull AppCompatButton button7, @NonNull AppCompatButton button8,
      @NonNull AppCompatButton button9, @NonNull AppCompatImageButton buttonDelete) {
    this.rootView = rootView;
    this.button = button;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDelete = buttonDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinKeyboadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are created for the root and nothing is attached, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinKeyboadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to parent
    // without adding it. The next step attaches it, so attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_pin_keyboad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, bind runs after addView, so a missing child throws while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewPinKeyboadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the first absent view's
      // id. For example, if button3 and button8 are both missing, the message names button3.
      id = R.id.button;
      AppCompatButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button0;
      AppCompatButton button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button1;
      AppCompatButton button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button2;
      AppCompatButton button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button3;
      AppCompatButton button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button4;
      AppCompatButton button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button5;
      AppCompatButton button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button6;
      AppCompatButton button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button7;
      AppCompatButton button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button8;
      AppCompatButton button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.button9;
      AppCompatButton button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.buttonDelete;
      AppCompatImageButton buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ViewPinKeyboadBinding((ConstraintLayout) rootView, button, button0, button1,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonDelete);
    }
    // getResourceName expands the failing id into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
