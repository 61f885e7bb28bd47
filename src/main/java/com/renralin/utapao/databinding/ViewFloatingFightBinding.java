/*
 * Binds the three views of the view_floating_fight layout, two TextViews and an ImageView, to
 * typed fields. inflate builds the view tree and passes its root to bind, which checks each child
 * in turn and throws a NullPointerException naming the first absent ID. Only when all three exist
 * does bind call the private constructor.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewFloatingFightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnArrival;

  @NonNull
  public final TextView btnDepartures;

  @NonNull
  public final ImageView ivBgTabFloating;

  private ViewFloatingFightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnArrival, @NonNull TextView btnDepartures,
      @NonNull ImageView ivBgTabFloating) {
    this.rootView = rootView;
    this.btnArrival = btnArrival;
    this.btnDepartures = btnDepartures;
    this.ivBgTabFloating = ivBgTabFloating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingFightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_floating_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingFightBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Any break leaves id set to the lookup that failed, which the code after the block turns into
    // a readable resource name.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.btnArrival;
      TextView btnArrival = rootView.findViewById(id);
      if (btnArrival == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnDepartures;
      TextView btnDepartures = rootView.findViewById(id);
      if (btnDepartures == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivBgTabFloating;
      ImageView ivBgTabFloating = rootView.findViewById(id);
      if (ivBgTabFloating == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type raises
      // ClassCastException after the children were found.
      return new ViewFloatingFightBinding((ConstraintLayout) rootView, btnArrival, btnDepartures,
          ivBgTabFloating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
