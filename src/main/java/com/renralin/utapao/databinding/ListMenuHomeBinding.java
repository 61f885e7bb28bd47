/*
 * Binds list_menu_home, a LinearLayout root containing a LinearLayout btnCardMenu, a plain View
 * ivLine, an icon and a name text. Either inflate call produces the tree, and bind resolves the
 * four children by id in declaration order. The result is all or nothing: either every field is
 * set, or a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/** The view binding for R.layout.list_menu_home. */
public final class ListMenuHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, separate from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout btnCardMenu;

  /**
   * Typed as plain View, so bind accepts any view type with this id, unlike the typed lookups
   * around it.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuName;

  private ListMenuHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCardMenu, @NonNull View ivLine, @NonNull ImageView ivMenuIcon,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.btnCardMenu = btnCardMenu;
    this.ivLine = ivLine;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView. Otherwise, parent only shapes the
   * layout parameters.
   */
  @NonNull
  public static ListMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_menu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.btnCardMenu;
      LinearLayout btnCardMenu = rootView.findViewById(id);
      if (btnCardMenu == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivLine;
      View ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivMenuIcon;
      ImageView ivMenuIcon = rootView.findViewById(id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ListMenuHomeBinding((LinearLayout) rootView, btnCardMenu, ivLine, ivMenuIcon,
          tvMenuName);
    }
    // id still holds the id of the lookup that broke out of the block, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
