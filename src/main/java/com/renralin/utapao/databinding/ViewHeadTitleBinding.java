/*
 * Binds the view_head_title header layout to typed fields: its LinearLayout root, exposed again as
 * blockViewHead, plus a RelativeLayout, two ImageViews and a TextView found by ID. inflate builds
 * the tree and hands the root to bind. bind stops at the first absent child and throws a
 * NullPointerException with its resource name; otherwise the private constructor stores all of
 * them.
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

public final class ViewHeadTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the root view itself, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout blockViewHead;

  @NonNull
  public final RelativeLayout btnHeadAction;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final TextView tvHeadTitle;

  private ViewHeadTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blockViewHead,
      @NonNull RelativeLayout btnHeadAction, @NonNull ImageView btnHeadBack,
      @NonNull ImageView ivActionIcon, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.blockViewHead = blockViewHead;
    this.btnHeadAction = btnHeadAction;
    this.btnHeadBack = btnHeadBack;
    this.ivActionIcon = ivActionIcon;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind. The optional
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.view_head_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each break carries id, set just before the failing lookup, out of the block to the
    // error-reporting lines.
    missingId: {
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

      return new ViewHeadTitleBinding((LinearLayout) rootView, blockViewHead, btnHeadAction,
          btnHeadBack, ivActionIcon, tvHeadTitle);
    }
    // Example: with btnHeadAction and btnHeadBack present but ivActionIcon absent, id holds
    // ivActionIcon's ID. The message then ends with a name like <package>:id/ivActionIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
