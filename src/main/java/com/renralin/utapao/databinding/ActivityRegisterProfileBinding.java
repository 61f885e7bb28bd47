/*
 * Binds the activity_register_profile layout, which must hold a blockMain container and the
 * background include. bind resolves both, builds the nested binding and returns an immutable
 * holder; inflate creates the tree first and optionally attaches it to a parent.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityRegisterProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final ViewBackgroundMain1Binding include;

  private ActivityRegisterProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockMain, @NonNull ViewBackgroundMain1Binding include) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityRegisterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups: a missing blockMain is reported before the include is searched at all, and
   * when both exist the include's own binding is built before the root is cast to
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityRegisterProfileBinding bind(@NonNull View rootView) {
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

      return new ActivityRegisterProfileBinding((ConstraintLayout) rootView, blockMain,
          binding_include);
    }
    // Reached only through break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
