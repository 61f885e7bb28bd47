/*
 * Binds the activity_splash_screen layout, whose only bound view is its ConstraintLayout root.
 * Both inflate overloads end in bind, which looks up no children.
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

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout viewMain;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewMain) {
    this.rootView = rootView;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // An explicit check despite the annotation: a null argument gets an exception whose message is
    // "rootView" rather than failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewMain is the root itself, not a child found by ID, so viewMain and getRoot() return the
    // same object.
    ConstraintLayout viewMain = (ConstraintLayout) rootView;

    // With no child lookups, the only way bind can fail on a non-null view is a ClassCastException
    // when the root is not a ConstraintLayout.
    return new ActivitySplashScreenBinding((ConstraintLayout) rootView, viewMain);
  }
}
