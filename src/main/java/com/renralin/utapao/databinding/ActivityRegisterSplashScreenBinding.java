/*
 * Binds the register splash screen layout. inflate creates the view tree, and bind resolves the
 * title block, the start button and the included background into final fields, failing with the
 * first missing id. The result holds its views unchanged and is made only through bind.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityRegisterSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout blockTitle;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ViewBackgroundMain1Binding include;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private ActivityRegisterSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout blockTitle, @NonNull TextView btnStart,
      @NonNull ViewBackgroundMain1Binding include) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.btnStart = btnStart;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout root, not the parent, is what bind receives. parent
   * must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityRegisterSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSplashScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks blockTitle, then btnStart, then include. If btnStart is missing, id still holds
    // btnStart's id at the break, and include is never looked up.
    missingId: {
      id = R.id.blockTitle;
      RelativeLayout blockTitle = rootView.findViewById(R.id.blockTitle);
      if (blockTitle == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnStart;
      TextView btnStart = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnStart);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built only after the include view is known to exist.
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRegisterSplashScreenBinding((ConstraintLayout) rootView, blockTitle,
          btnStart, binding_include);
    }
    // Runs only after a break, turning the recorded id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
