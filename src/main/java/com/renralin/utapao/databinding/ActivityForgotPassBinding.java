/*
 * Binds the activity_forgot_pass layout, whose only required view is an included block wrapped as
 * ViewBackgroundMain1Binding, to a ConstraintLayout root.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityForgotPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses ViewBackgroundMain1Binding, unlike the ViewBackgroundMain2Binding wrapper in the other
   * bindings here.
   */
  @NonNull
  public final ViewBackgroundMain1Binding include;

  private ActivityForgotPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBackgroundMain1Binding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attaching is done below and needs parent
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_forgot_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one lookup; if it returns null, the labelled block is left and id still names include
      // for the message.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new ActivityForgotPassBinding((ConstraintLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
