/*
 * Binds the view_head_back header layout: a LinearLayout root that also serves as blockViewHead,
 * plus a RelativeLayout, three ImageViews and a TextView. inflate builds the tree, and bind
 * resolves the five children by ID in order. bind throws a NullPointerException with the resource
 * name of the first absent ID; otherwise the private constructor stores the views in final fields.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewHeadBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the root rather than searching for a child, so this
   * field can never be the missing one.
   */
  @NonNull
  public final LinearLayout blockViewHead;

  @NonNull
  public final RelativeLayout btnHeadAction;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final ImageView ivActionBorder;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final TextView tvHeadTitle;

  private ViewHeadBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockViewHead, @NonNull RelativeLayout btnHeadAction,
      @NonNull ImageView btnHeadBack, @NonNull ImageView ivActionBorder,
      @NonNull ImageView ivActionIcon, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.blockViewHead = blockViewHead;
    this.btnHeadAction = btnHeadAction;
    this.btnHeadBack = btnHeadBack;
    this.ivActionBorder = ivActionBorder;
    this.ivActionIcon = ivActionIcon;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater returns the layout's own root for bind.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_head_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadBackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Any break leaves id holding the ID just tried, which the lines after the block resolve to a
    // name.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout raises
      // ClassCastException rather than a missing-view error.
      LinearLayout blockViewHead = (LinearLayout) rootView;

      id = th.co.braravia.android.u_tapao.R.id.btnHeadAction;
      RelativeLayout btnHeadAction = rootView.findViewById(id);
      if (btnHeadAction == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnHeadBack;
      ImageView btnHeadBack = rootView.findViewById(id);
      if (btnHeadBack == null) {
        break missingId;
      }

      // If only ivActionBorder is absent, the break happens here and the message names its
      // id/ivActionBorder entry.
      id = R.id.ivActionBorder;
      ImageView ivActionBorder = rootView.findViewById(id);
      if (ivActionBorder == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivActionIcon;
      ImageView ivActionIcon = rootView.findViewById(id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvHeadTitle;
      TextView tvHeadTitle = rootView.findViewById(id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      return new ViewHeadBackBinding((LinearLayout) rootView, blockViewHead, btnHeadAction,
          btnHeadBack, ivActionBorder, ivActionIcon, tvHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
