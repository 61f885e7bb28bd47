/*
 * Binds list_menu_grid, a ConstraintLayout root whose btnBgCard image and menu name text are
 * exposed as final fields. Both inflate variants delegate to bind. bind requires each child to be
 * present and reports the first absent one by resource name.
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

/** The view binding for R.layout.list_menu_grid. */
public final class ListMenuGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBgCard;

  @NonNull
  public final TextView tvMenuName;

  private ListMenuGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBgCard,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.btnBgCard = btnBgCard;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btnBgCard before tvMenuName, so if both are absent the exception names
      // btnBgCard.
      id = th.co.braravia.android.u_tapao.R.id.btnBgCard;
      ImageView btnBgCard = rootView.findViewById(id);
      if (btnBgCard == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ListMenuGridBinding((ConstraintLayout) rootView, btnBgCard, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
