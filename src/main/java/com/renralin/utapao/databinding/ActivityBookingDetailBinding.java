/*
 * Gives typed access to the views of the booking-detail layout, so callers do not have to look up
 * each view themselves. Both inflate overloads build the view tree from the layout resource and
 * pass it to bind. bind finds each required child by id, wraps the included view in its own
 * binding, and passes everything to the private constructor. If any view is missing, bind throws a
 * NullPointerException naming that resource, so a binding is only created when every field can be
 * filled.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBookingDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnNavigation;

  /**
   * Holds a binding for the included layout, not a plain View, so its children are reached through
   * this field.
   */
  @NonNull
  public final ViewBackgroundMain1Binding include;

  @NonNull
  public final CircleImageView ivBrandImg;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvNumGuest;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeWait;

  private ActivityBookingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockMain, @NonNull TextView btnCancel,
      @NonNull TextView btnNavigation, @NonNull ViewBackgroundMain1Binding include,
      @NonNull CircleImageView ivBrandImg, @NonNull TextView tvBrandName, @NonNull TextView tvDate,
      @NonNull TextView tvLocationName, @NonNull TextView tvNumGuest, @NonNull TextView tvNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTimeWait) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.btnCancel = btnCancel;
    this.btnNavigation = btnNavigation;
    this.include = include;
    this.ivBrandImg = ivBrandImg;
    this.tvBrandName = tvBrandName;
    this.tvDate = tvDate;
    this.tvLocationName = tvLocationName;
    this.tvNumGuest = tvNumGuest;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTimeWait = tvTimeWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater returns the parent instead of
    // the new root, and bind would then search and cast the wrong view. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_booking_detail, parent, false);
    // Attaching by hand keeps root as the inflated view. When attachToParent is true, parent must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Most ids come from the fully qualified R class, and include comes from the imported one;
      // both must match the ids used in the layout. Setting id before each lookup lets the code
      // after the block report the right view.
      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNavigation;
      TextView btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Hands the found include view to ViewBackgroundMain1Binding.bind and keeps the result for
      // the include field.
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.ivBrandImg;
      CircleImageView ivBrandImg = rootView.findViewById(id);
      if (ivBrandImg == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvBrandName;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvLocationName;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvNumGuest;
      TextView tvNumGuest = rootView.findViewById(id);
      if (tvNumGuest == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTimeWait;
      TextView tvTimeWait = rootView.findViewById(id);
      if (tvTimeWait == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityBookingDetailBinding((ConstraintLayout) rootView, blockMain, btnCancel,
          btnNavigation, binding_include, ivBrandImg, tvBrandName, tvDate, tvLocationName,
          tvNumGuest, tvNumber, tvTime, tvTimeWait);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form. For example, if tvDate and tvTime are both absent, tvDate is checked first, so the
    // message names tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
