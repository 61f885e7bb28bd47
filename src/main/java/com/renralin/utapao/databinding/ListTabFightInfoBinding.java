/*
 * Wraps the list_tab_fight_info layout, whose CardView root is also exposed as btnCardView, with
 * twelve children as typed fields: a LinearLayout, an airline CircleImageView and ten TextViews.
 * The inflate overloads inflate the layout and pass the root to bind. bind casts the root for
 * btnCardView, then finds each child by id in alphabetical order of the id names. It builds the
 * binding only when all twelve are found, and otherwise throws with the name of the first missing
 * id. The constructor is private, so every instance comes from bind with no null fields.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListTabFightInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btnCardView is the root object itself, not a looked-up child, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final CardView btnCardView;

  /**
   * Typed as a LinearLayout, so the view with this id must be a LinearLayout or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout checkinLayout;

  @NonNull
  public final TextView departTimeTitle;

  @NonNull
  public final CircleImageView ivAirlineImg;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDepartDateTime;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvEndNameFull;

  @NonNull
  public final TextView tvEndNameShort;

  @NonNull
  public final TextView tvFightNumber;

  @NonNull
  public final TextView tvStartNameFull;

  @NonNull
  public final TextView tvStartNameShort;

  @NonNull
  public final TextView tvStatus;

  /**
   * Ten parameters are TextViews, so swapping two arguments in bind would compile and silently
   * fill the wrong fields. The call in bind must match this order.
   */
  private ListTabFightInfoBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull LinearLayout checkinLayout, @NonNull TextView departTimeTitle,
      @NonNull CircleImageView ivAirlineImg, @NonNull TextView tvCounter,
      @NonNull TextView tvDepartDateTime, @NonNull TextView tvDepartTime,
      @NonNull TextView tvEndNameFull, @NonNull TextView tvEndNameShort,
      @NonNull TextView tvFightNumber, @NonNull TextView tvStartNameFull,
      @NonNull TextView tvStartNameShort, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.checkinLayout = checkinLayout;
    this.departTimeTitle = departTimeTitle;
    this.ivAirlineImg = ivAirlineImg;
    this.tvCounter = tvCounter;
    this.tvDepartDateTime = tvDepartDateTime;
    this.tvDepartTime = tvDepartTime;
    this.tvEndNameFull = tvEndNameFull;
    this.tvEndNameShort = tvEndNameShort;
    this.tvFightNumber = tvFightNumber;
    this.tvStartNameFull = tvStartNameFull;
    this.tvStartNameShort = tvStartNameShort;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTabFightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root receives no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTabFightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to the explicit addView below. That addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_tab_fight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTabFightInfoBinding bind(@NonNull View rootView) {
    // The cast has no id check and runs before the lookups, so a non-CardView root throws
    // ClassCastException before any child is searched for.
    CardView btnCardView = (CardView) rootView;

    // id holds the first view that could not be found, for the error message.
    int id;
    // id is set before each lookup, so breaking out leaves it at the failed one. For example, if
    // tvCounter and tvStatus are both missing, the message names tvCounter, the fourth lookup, and
    // tvStatus is never reached.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.checkinLayout;
      LinearLayout checkinLayout = rootView.findViewById(id);
      if (checkinLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.departTimeTitle;
      TextView departTimeTitle = rootView.findViewById(id);
      if (departTimeTitle == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivAirlineImg;
      CircleImageView ivAirlineImg = rootView.findViewById(id);
      if (ivAirlineImg == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDepartDateTime;
      TextView tvDepartDateTime = rootView.findViewById(id);
      if (tvDepartDateTime == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDepartTime;
      TextView tvDepartTime = rootView.findViewById(id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvEndNameFull;
      TextView tvEndNameFull = rootView.findViewById(id);
      if (tvEndNameFull == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvEndNameShort;
      TextView tvEndNameShort = rootView.findViewById(id);
      if (tvEndNameShort == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFightNumber;
      TextView tvFightNumber = rootView.findViewById(id);
      if (tvFightNumber == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvStartNameFull;
      TextView tvStartNameFull = rootView.findViewById(id);
      if (tvStartNameFull == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvStartNameShort;
      TextView tvStartNameShort = rootView.findViewById(id);
      if (tvStartNameShort == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView fills both the root and btnCardView. The remaining arguments follow the
      // constructor's parameter order, which the same-typed TextViews make important.
      return new ListTabFightInfoBinding((CardView) rootView, btnCardView, checkinLayout,
          departTimeTitle, ivAirlineImg, tvCounter, tvDepartDateTime, tvDepartTime, tvEndNameFull,
          tvEndNameShort, tvFightNumber, tvStartNameFull, tvStartNameShort, tvStatus);
    }
    // The thrown message uses the package:id/name form of the id stored at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
