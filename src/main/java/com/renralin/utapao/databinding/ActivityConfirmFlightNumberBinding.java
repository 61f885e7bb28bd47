/*
 * Gives typed access to the flight-number confirmation layout: navigation blocks and buttons, a
 * LinearLayout used as a button, an auto-fill CheckBox, two Spinners, flight text views and an
 * included view bound through ViewBackgroundMain2Binding. inflate creates the tree and passes it
 * to bind. bind checks sixteen views in constructor order and stops with a NullPointerException at
 * the first missing one. A binding is therefore never built with a field left unset.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityConfirmFlightNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockBlack;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final TextView btnBlack;

  /**
   * Typed as a LinearLayout, unlike btnNext and btnBlack, which are TextViews. The layout must
   * declare a matching type.
   */
  @NonNull
  public final LinearLayout btnFlight;

  @NonNull
  public final TextView btnNext;

  /**
   * The only CheckBox in the layout. Its declared type must match the layout's widget, or the
   * lookup's cast fails.
   */
  @NonNull
  public final CheckBox checkBoxAutoFill;

  @NonNull
  public final RelativeLayout flightNoBlock;

  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivPrefer;

  /**
   * The two Spinners are separate views with separate ids, and both are required.
   */
  @NonNull
  public final Spinner spinnerFlight;

  @NonNull
  public final Spinner spinnerFlightNo;

  @NonNull
  public final TextView tvFlightDate;

  @NonNull
  public final TextView tvFlightDirection;

  @NonNull
  public final TextView tvFlightNo;

  private ActivityConfirmFlightNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockBlack, @NonNull LinearLayout blockMain,
      @NonNull LinearLayout blockNext, @NonNull TextView btnBlack, @NonNull LinearLayout btnFlight,
      @NonNull TextView btnNext, @NonNull CheckBox checkBoxAutoFill,
      @NonNull RelativeLayout flightNoBlock, @NonNull ViewBackgroundMain2Binding include,
      @NonNull ImageView ivPrefer, @NonNull Spinner spinnerFlight, @NonNull Spinner spinnerFlightNo,
      @NonNull TextView tvFlightDate, @NonNull TextView tvFlightDirection,
      @NonNull TextView tvFlightNo) {
    this.rootView = rootView;
    this.blockBlack = blockBlack;
    this.blockMain = blockMain;
    this.blockNext = blockNext;
    this.btnBlack = btnBlack;
    this.btnFlight = btnFlight;
    this.btnNext = btnNext;
    this.checkBoxAutoFill = checkBoxAutoFill;
    this.flightNoBlock = flightNoBlock;
    this.include = include;
    this.ivPrefer = ivPrefer;
    this.spinnerFlight = spinnerFlight;
    this.spinnerFlightNo = spinnerFlightNo;
    this.tvFlightDate = tvFlightDate;
    this.tvFlightDirection = tvFlightDirection;
    this.tvFlightNo = tvFlightNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmFlightNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmFlightNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent, while the parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_confirm_flight_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmFlightNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in the constructor's parameter order. Most ids come from the fully
      // qualified R class; include and ivPrefer come from the imported one.
      id = th.co.braravia.android.u_tapao.R.id.blockBlack;
      LinearLayout blockBlack = rootView.findViewById(id);
      if (blockBlack == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockNext;
      LinearLayout blockNext = rootView.findViewById(id);
      if (blockNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnBlack;
      TextView btnBlack = rootView.findViewById(id);
      if (btnBlack == null) {
        break missingId;
      }

      // Found as a LinearLayout, so changing this element's type in the layout also requires
      // changing the field type here.
      id = th.co.braravia.android.u_tapao.R.id.btnFlight;
      LinearLayout btnFlight = rootView.findViewById(id);
      if (btnFlight == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.checkBoxAutoFill;
      CheckBox checkBoxAutoFill = rootView.findViewById(id);
      if (checkBoxAutoFill == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.flightNoBlock;
      RelativeLayout flightNoBlock = rootView.findViewById(id);
      if (flightNoBlock == null) {
        break missingId;
      }

      // Switches to the imported R class for include and then ivPrefer; both ids must exist there.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound through ViewBackgroundMain2Binding and kept in the include
      // field.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      // ivPrefer is the second id in this method taken from the imported R class.
      id = R.id.ivPrefer;
      ImageView ivPrefer = rootView.findViewById(id);
      if (ivPrefer == null) {
        break missingId;
      }

      // spinnerFlight is checked before spinnerFlightNo, which affects which id is reported when
      // both are missing.
      id = th.co.braravia.android.u_tapao.R.id.spinnerFlight;
      Spinner spinnerFlight = rootView.findViewById(id);
      if (spinnerFlight == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.spinnerFlightNo;
      Spinner spinnerFlightNo = rootView.findViewById(id);
      if (spinnerFlightNo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFlightDate;
      TextView tvFlightDate = rootView.findViewById(id);
      if (tvFlightDate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFlightDirection;
      TextView tvFlightDirection = rootView.findViewById(id);
      if (tvFlightDirection == null) {
        break missingId;
      }

      // The last required view; finding it means the constructor can be called.
      id = th.co.braravia.android.u_tapao.R.id.tvFlightNo;
      TextView tvFlightNo = rootView.findViewById(id);
      if (tvFlightNo == null) {
        break missingId;
      }

      // The sixteen arguments must stay in the constructor's order. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityConfirmFlightNumberBinding((ConstraintLayout) rootView, blockBlack,
          blockMain, blockNext, btnBlack, btnFlight, btnNext, checkBoxAutoFill, flightNoBlock,
          binding_include, ivPrefer, spinnerFlight, spinnerFlightNo, tvFlightDate,
          tvFlightDirection, tvFlightNo);
    }
    // Reached only by a break. For example, if spinnerFlightNo and tvFlightNo are both missing,
    // spinnerFlightNo is checked first, so its resource name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
