/*
 * Binds the views of the activity_booking_add layout to typed fields, reached through inflate or
 * directly through bind. bind looks up each of the 23 required children by id in field order. It
 * either returns a fully populated object or throws a NullPointerException that names the first id
 * it could not find. Every field is final, and getRoot returns the ConstraintLayout at the top of
 * the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, through the private constructor, so no field is ever null on a
 * returned object.
 */
public final class ActivityBookingAddBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout after every lookup has succeeded. A
   * differently rooted layout fails at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPersonAdd;

  @NonNull
  public final ImageView btnPersonRemove;

  @NonNull
  public final TextView btnReserve;

  /**
   * The btnTableIndex fields are LinearLayout containers, not buttons. Each numbered group
   * (btnTableIndexN, ivTableIndexN, tvTableIndexN) is found separately by its own id. Nothing in
   * this class ties a group together beyond the shared suffix.
   */
  @NonNull
  public final LinearLayout btnTableIndex1;

  @NonNull
  public final LinearLayout btnTableIndex2;

  @NonNull
  public final LinearLayout btnTableIndex3;

  @NonNull
  public final LinearLayout btnTableIndex4;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final CircleImageView ivLogoImg;

  @NonNull
  public final ImageView ivTableIndex1;

  @NonNull
  public final ImageView ivTableIndex2;

  @NonNull
  public final ImageView ivTableIndex3;

  @NonNull
  public final ImageView ivTableIndex4;

  @NonNull
  public final TextView tvNumIndex1;

  @NonNull
  public final TextView tvNumIndex2;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTableIndex1;

  @NonNull
  public final TextView tvTableIndex2;

  @NonNull
  public final TextView tvTableIndex3;

  @NonNull
  public final TextView tvTableIndex4;

  @NonNull
  public final TextView tvTimeWait;

  @NonNull
  public final TextView tvTitleNumGuest;

  @NonNull
  public final TextView tvTitleTableType;

  /**
   * Stores references only. The argument order in bind must match this parameter list, because
   * most parameters share a type and a swap would compile silently.
   */
  private ActivityBookingAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPersonAdd, @NonNull ImageView btnPersonRemove,
      @NonNull TextView btnReserve, @NonNull LinearLayout btnTableIndex1,
      @NonNull LinearLayout btnTableIndex2, @NonNull LinearLayout btnTableIndex3,
      @NonNull LinearLayout btnTableIndex4, @NonNull ImageView ivBanner,
      @NonNull CircleImageView ivLogoImg, @NonNull ImageView ivTableIndex1,
      @NonNull ImageView ivTableIndex2, @NonNull ImageView ivTableIndex3,
      @NonNull ImageView ivTableIndex4, @NonNull TextView tvNumIndex1,
      @NonNull TextView tvNumIndex2, @NonNull TextView tvShopName, @NonNull TextView tvTableIndex1,
      @NonNull TextView tvTableIndex2, @NonNull TextView tvTableIndex3,
      @NonNull TextView tvTableIndex4, @NonNull TextView tvTimeWait,
      @NonNull TextView tvTitleNumGuest, @NonNull TextView tvTitleTableType) {
    this.rootView = rootView;
    this.btnPersonAdd = btnPersonAdd;
    this.btnPersonRemove = btnPersonRemove;
    this.btnReserve = btnReserve;
    this.btnTableIndex1 = btnTableIndex1;
    this.btnTableIndex2 = btnTableIndex2;
    this.btnTableIndex3 = btnTableIndex3;
    this.btnTableIndex4 = btnTableIndex4;
    this.ivBanner = ivBanner;
    this.ivLogoImg = ivLogoImg;
    this.ivTableIndex1 = ivTableIndex1;
    this.ivTableIndex2 = ivTableIndex2;
    this.ivTableIndex3 = ivTableIndex3;
    this.ivTableIndex4 = ivTableIndex4;
    this.tvNumIndex1 = tvNumIndex1;
    this.tvNumIndex2 = tvNumIndex2;
    this.tvShopName = tvShopName;
    this.tvTableIndex1 = tvTableIndex1;
    this.tvTableIndex2 = tvTableIndex2;
    this.tvTableIndex3 = tvTableIndex3;
    this.tvTableIndex4 = tvTableIndex4;
    this.tvTimeWait = tvTimeWait;
    this.tvTitleNumGuest = tvTitleNumGuest;
    this.tvTitleTableType = tvTitleTableType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root carries no container layout parameters until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityBookingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from parent while
    // still returning the layout root. bind depends on that, because it must receive the root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_booking_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any subtree containing the required ids can be bound. Lookups stop at the first null, so the
   * order below decides which id appears in the error.
   */
  @NonNull
  public static ActivityBookingAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnPersonAdd;
      ImageView btnPersonAdd = rootView.findViewById(id);
      if (btnPersonAdd == null) {
        break missingId;
      }

      id = R.id.btnPersonRemove;
      ImageView btnPersonRemove = rootView.findViewById(id);
      if (btnPersonRemove == null) {
        break missingId;
      }

      id = R.id.btnReserve;
      TextView btnReserve = rootView.findViewById(id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.btnTableIndex1;
      LinearLayout btnTableIndex1 = rootView.findViewById(id);
      if (btnTableIndex1 == null) {
        break missingId;
      }

      id = R.id.btnTableIndex2;
      LinearLayout btnTableIndex2 = rootView.findViewById(id);
      if (btnTableIndex2 == null) {
        break missingId;
      }

      id = R.id.btnTableIndex3;
      LinearLayout btnTableIndex3 = rootView.findViewById(id);
      if (btnTableIndex3 == null) {
        break missingId;
      }

      id = R.id.btnTableIndex4;
      LinearLayout btnTableIndex4 = rootView.findViewById(id);
      if (btnTableIndex4 == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivLogoImg;
      CircleImageView ivLogoImg = rootView.findViewById(id);
      if (ivLogoImg == null) {
        break missingId;
      }

      // Worked case: if ivTableIndex1 and tvTimeWait are both missing, this check breaks first and
      // the message names ivTableIndex1.
      id = R.id.ivTableIndex1;
      ImageView ivTableIndex1 = rootView.findViewById(id);
      if (ivTableIndex1 == null) {
        break missingId;
      }

      id = R.id.ivTableIndex2;
      ImageView ivTableIndex2 = rootView.findViewById(id);
      if (ivTableIndex2 == null) {
        break missingId;
      }

      id = R.id.ivTableIndex3;
      ImageView ivTableIndex3 = rootView.findViewById(id);
      if (ivTableIndex3 == null) {
        break missingId;
      }

      id = R.id.ivTableIndex4;
      ImageView ivTableIndex4 = rootView.findViewById(id);
      if (ivTableIndex4 == null) {
        break missingId;
      }

      id = R.id.tvNumIndex1;
      TextView tvNumIndex1 = rootView.findViewById(id);
      if (tvNumIndex1 == null) {
        break missingId;
      }

      id = R.id.tvNumIndex2;
      TextView tvNumIndex2 = rootView.findViewById(id);
      if (tvNumIndex2 == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvTableIndex1;
      TextView tvTableIndex1 = rootView.findViewById(id);
      if (tvTableIndex1 == null) {
        break missingId;
      }

      id = R.id.tvTableIndex2;
      TextView tvTableIndex2 = rootView.findViewById(id);
      if (tvTableIndex2 == null) {
        break missingId;
      }

      id = R.id.tvTableIndex3;
      TextView tvTableIndex3 = rootView.findViewById(id);
      if (tvTableIndex3 == null) {
        break missingId;
      }

      id = R.id.tvTableIndex4;
      TextView tvTableIndex4 = rootView.findViewById(id);
      if (tvTableIndex4 == null) {
        break missingId;
      }

      id = R.id.tvTimeWait;
      TextView tvTimeWait = rootView.findViewById(id);
      if (tvTimeWait == null) {
        break missingId;
      }

      id = R.id.tvTitleNumGuest;
      TextView tvTitleNumGuest = rootView.findViewById(id);
      if (tvTitleNumGuest == null) {
        break missingId;
      }

      id = R.id.tvTitleTableType;
      TextView tvTitleTableType = rootView.findViewById(id);
      if (tvTitleTableType == null) {
        break missingId;
      }

      // Reached only after all 23 views were found.
      return new ActivityBookingAddBinding((ConstraintLayout) rootView, btnPersonAdd,
          btnPersonRemove, btnReserve, btnTableIndex1, btnTableIndex2, btnTableIndex3,
          btnTableIndex4, ivBanner, ivLogoImg, ivTableIndex1, ivTableIndex2, ivTableIndex3,
          ivTableIndex4, tvNumIndex1, tvNumIndex2, tvShopName, tvTableIndex1, tvTableIndex2,
          tvTableIndex3, tvTableIndex4, tvTimeWait, tvTitleNumGuest, tvTitleTableType);
    }
    // Converts the failed id into a package:type/entry name so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
