/*
 * Binds list_menu_banner, a CardView root with a background image, an icon and a menu name text.
 * The root doubles as btnCardView, so both fields point at the same card. inflate hands the new
 * tree to bind, which checks the background, the icon and the name in that order and throws on the
 * first one missing.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/** The view binding for R.layout.list_menu_banner. */
public final class ListMenuBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child lookup: bind assigns the root, cast to CardView, here.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final TextView tvMenuName;

  private ListMenuBannerBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull ImageView ivBannerBg, @NonNull ImageView ivBannerIcon,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivBannerBg = ivBannerBg;
    this.ivBannerIcon = ivBannerIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_menu_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuBannerBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a CardView fails with
    // ClassCastException even if every child is present.
    CardView btnCardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.ivBannerBg;
      ImageView ivBannerBg = rootView.findViewById(id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.ivBannerIcon;
      ImageView ivBannerIcon = rootView.findViewById(id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvMenuName;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root, and once, already cast, as btnCardView.
      return new ListMenuBannerBinding((CardView) rootView, btnCardView, ivBannerBg, ivBannerIcon,
          tvMenuName);
    }
    // Reached only through a break, so id is always one of the three looked-up ids here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
