/*
 * Wraps the list_tab_fight_info_arrival layout, a CardView root that doubles as btnCardView,
 * holding an airline image and eight text views as typed fields. The inflate overloads inflate the
 * layout and hand the root to bind. bind casts the root for btnCardView, then looks up the nine
 * children by id in alphabetical order of their id names. It returns a binding only when all nine
 * are present, and otherwise throws naming the first one that is missing. Since the constructor is
 * private, a binding is only created through bind, and every field is non-null.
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

public final class ListTabFightInfoArrivalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btnCardView refers to the same object as the root that getRoot returns, not to a separate
   * child view.
   */
  @NonNull
  public final CardView btnCardView;

  /**
   * The view with this id in the layout must be a CircleImageView, because bind assigns the lookup
   * result to that type.
   */
  @NonNull
  public final CircleImageView ivAirlineImgArrival;

  @NonNull
  public final TextView tvArrivalDate;

  @NonNull
  public final TextView tvEndNameFullArrival;

  @NonNull
  public final TextView tvEndNameShortArrival;

  @NonNull
  public final TextView tvFightNumberArrival;

  @NonNull
  public final TextView tvFlightFromTimeArrival;

  @NonNull
  public final TextView tvFlightToTimeArrival;

  @NonNull
  public final TextView tvStartNameFullArrival;

  @NonNull
  public final TextView tvStartNameShortArrival;

  /**
   * Eight parameters share the TextView type, so a swapped argument in bind would still compile
   * and fill the wrong field. Keep the argument list in bind in the same order as these
   * parameters.
   */
  private ListTabFightInfoArrivalBinding(@NonNull CardView rootView,
      @NonNull CardView btnCardView, @NonNull CircleImageView ivAirlineImgArrival,
      @NonNull TextView tvArrivalDate, @NonNull TextView tvEndNameFullArrival,
      @NonNull TextView tvEndNameShortArrival, @NonNull TextView tvFightNumberArrival,
      @NonNull TextView tvFlightFromTimeArrival, @NonNull TextView tvFlightToTimeArrival,
      @NonNull TextView tvStartNameFullArrival, @NonNull TextView tvStartNameShortArrival) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivAirlineImgArrival = ivAirlineImgArrival;
    this.tvArrivalDate = tvArrivalDate;
    this.tvEndNameFullArrival = tvEndNameFullArrival;
    this.tvEndNameShortArrival = tvEndNameShortArrival;
    this.tvFightNumberArrival = tvFightNumberArrival;
    this.tvFlightFromTimeArrival = tvFlightFromTimeArrival;
    this.tvFlightToTimeArrival = tvFlightToTimeArrival;
    this.tvStartNameFullArrival = tvStartNameFullArrival;
    this.tvStartNameShortArrival = tvStartNameShortArrival;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTabFightInfoArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTabFightInfoArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. With
    // attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.list_tab_fight_info_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTabFightInfoArrivalBinding bind(@NonNull View rootView) {
    // The root must be a CardView. The cast runs before any lookup, so a wrong root type throws
    // ClassCastException and never reaches the missing-view message.
    CardView btnCardView = (CardView) rootView;

    // id holds the first view that could not be found, for the error message.
    int id;
    // Each step stores the id before the lookup, so a break leaves id pointing at the missing
    // view. For example, if tvFlightToTimeArrival and tvStartNameFullArrival are both absent, the
    // message names tvFlightToTimeArrival, the seventh lookup.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivAirlineImgArrival;
      CircleImageView ivAirlineImgArrival = rootView.findViewById(id);
      if (ivAirlineImgArrival == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvArrivalDate;
      TextView tvArrivalDate = rootView.findViewById(id);
      if (tvArrivalDate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvEndNameFullArrival;
      TextView tvEndNameFullArrival = rootView.findViewById(id);
      if (tvEndNameFullArrival == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvEndNameShortArrival;
      TextView tvEndNameShortArrival = rootView.findViewById(id);
      if (tvEndNameShortArrival == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFightNumberArrival;
      TextView tvFightNumberArrival = rootView.findViewById(id);
      if (tvFightNumberArrival == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFlightFromTimeArrival;
      TextView tvFlightFromTimeArrival = rootView.findViewById(id);
      if (tvFlightFromTimeArrival == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFlightToTimeArrival;
      TextView tvFlightToTimeArrival = rootView.findViewById(id);
      if (tvFlightToTimeArrival == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvStartNameFullArrival;
      TextView tvStartNameFullArrival = rootView.findViewById(id);
      if (tvStartNameFullArrival == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvStartNameShortArrival;
      TextView tvStartNameShortArrival = rootView.findViewById(id);
      if (tvStartNameShortArrival == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. rootView appears twice, since root
      // and btnCardView share one instance.
      return new ListTabFightInfoArrivalBinding((CardView) rootView, btnCardView,
          ivAirlineImgArrival, tvArrivalDate, tvEndNameFullArrival, tvEndNameShortArrival,
          tvFightNumberArrival, tvFlightFromTimeArrival, tvFlightToTimeArrival,
          tvStartNameFullArrival, tvStartNameShortArrival);
    }
    // getResourceName converts the stored int id to its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
