/*
 * Binds the view_background_main_2 layout, which has a ConstraintLayout root and no child fields.
 * inflate builds the tree and hands it to bind, which only checks for null and casts the root.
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

public final class ViewBackgroundMain2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewBackgroundMain2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackgroundMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachment follows when the flag is true.
    View root = inflater.inflate(R.layout.view_background_main_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackgroundMain2Binding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ViewBackgroundMain2Binding((ConstraintLayout) rootView);
  }
}
