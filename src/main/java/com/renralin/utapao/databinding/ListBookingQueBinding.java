/*
 * Wraps the booking-queue list item, a CardView root holding a CircleImageView and four TextViews,
 * in typed final fields. inflate creates the tree and passes its root to bind; bind also accepts a
 * root built elsewhere. The root CardView is stored as both rootView and btnCardView. bind
 * resolves the five children in a fixed order and throws a NullPointerException naming the first
 * one absent, so the private constructor only ever receives a full set.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class ListBookingQueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the same CardView as rootView.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final CircleImageView ivBrandImg;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTimeWait;

  private ListBookingQueBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull CircleImageView ivBrandImg, @NonNull TextView tvBrandName,
      @NonNull TextView tvLocationName, @NonNull TextView tvNumber, @NonNull TextView tvTimeWait) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivBrandImg = ivBrandImg;
    this.tvBrandName = tvBrandName;
    this.tvLocationName = tvLocationName;
    this.tvNumber = tvNumber;
    this.tvTimeWait = tvTimeWait;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBookingQueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBookingQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root joins the parent only when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.list_booking_que, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBookingQueBinding bind(@NonNull View rootView) {
    // The root is cast once, here, before the lookups. A non-CardView root fails with
    // ClassCastException before any child is checked.
    CardView btnCardView = (CardView) rootView;
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order of checks is ivBrandImg, tvBrandName, tvLocationName, tvNumber, then tvTimeWait. If
    // tvNumber and tvTimeWait are both missing, the message names tvNumber, because the fourth
    // check breaks out first.
    missingId: {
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

      id = th.co.braravia.android.u_tapao.R.id.tvLocationName;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTimeWait;
      TextView tvTimeWait = rootView.findViewById(id);
      if (tvTimeWait == null) {
        break missingId;
      }

      // btnCardView is passed for both the root and the btnCardView slot, so getRoot and the
      // btnCardView field return the same object.
      return new ListBookingQueBinding(btnCardView, btnCardView, ivBrandImg, tvBrandName,
          tvLocationName, tvNumber, tvTimeWait);
    }
    // id still holds the ID from the failed lookup, because each step assigns id before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
