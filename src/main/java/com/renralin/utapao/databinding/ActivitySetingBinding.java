/*
 * Binds the layout named activity_seting, resolving a FrameLayout container and an included
 * background of the ViewBackgroundMain2Binding variant. inflate builds the tree, and bind checks
 * both ids and throws with the first missing one.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivitySetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here blockMain is a FrameLayout, unlike the LinearLayout fields of the same name in the PIN
   * and photo bindings, because each binding's field type follows its own layout.
   */
  @NonNull
  public final FrameLayout blockMain;

  @NonNull
  public final ViewBackgroundMain2Binding include;

  private ActivitySetingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout blockMain,
      @NonNull ViewBackgroundMain2Binding include) {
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
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind receives the layout root. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // blockMain is checked before include, and id always holds the id of the lookup that failed.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      FrameLayout blockMain = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockMain);
      if (blockMain == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      // The cast throws ClassCastException if the root element is not a ConstraintLayout.
      return new ActivitySetingBinding((ConstraintLayout) rootView, blockMain, binding_include);
    }
    // Reached only by a break, converting the recorded id to a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
