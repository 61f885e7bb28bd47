/*
 * Binds list_notification, a LinearLayout row with title, content, date and time texts and an
 * image view named unreadDotImageView. The root is also published as btnCardView. inflate creates
 * the tree, and bind fetches the five children in a fixed sequence, so a caller only ever receives
 * a binding with every field non-null.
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

/** The view binding for R.layout.list_notification. */
public final class ListNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView assigned in bind, not a separate child.
   */
  @NonNull
  public final LinearLayout btnCardView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView unreadDotImageView;

  private ListNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCardView, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull ImageView unreadDotImageView) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.unreadDotImageView = unreadDotImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching. Attaching happens only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.list_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNotificationBinding bind(@NonNull View rootView) {
    // Taken from the root before the lookups start; a root of any other type throws
    // ClassCastException here.
    LinearLayout btnCardView = (LinearLayout) rootView;

    int id;
    missingId: {
      // The lookup order decides which id is reported. If tvContent and tvTitle are both missing,
      // the message names tvContent because it is checked first.
      id = th.co.braravia.android.u_tapao.R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.unreadDotImageView;
      ImageView unreadDotImageView = rootView.findViewById(id);
      if (unreadDotImageView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as btnCardView, so the two fields are the same
      // object by reference.
      return new ListNotificationBinding((LinearLayout) rootView, btnCardView, tvContent, tvDate,
          tvTime, tvTitle, unreadDotImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
