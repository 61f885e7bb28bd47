/*
 * Gives typed access to the views of the activity_my_flight_add layout. inflate creates the view
 * tree and hands its root to bind, which finds each required id in turn and throws on the first
 * miss. The included background layout gets its own nested binding, and getRoot returns the
 * ConstraintLayout to show.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/**
 * Each final field refers to a view inside the tree returned by getRoot. All were checked for null
 * in bind before the constructor ran.
 */
public final class ActivityMyFlightAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView blockStepOne;

  @NonNull
  public final LinearLayout btnScanBarcode;

  @NonNull
  public final LinearLayout btnScanQRCode;

  @NonNull
  public final ImageView btnSearchFlight;

  @NonNull
  public final EditText edtFlightNumber;

  /**
   * A nested binding for the included layout; its inner views are reached through its fields.
   */
  @NonNull
  public final ViewBackgroundMain1Binding include;

  @NonNull
  public final TextView tvScanBarcode;

  @NonNull
  public final TextView tvScanQRCode;

  private ActivityMyFlightAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView blockStepOne, @NonNull LinearLayout btnScanBarcode,
      @NonNull LinearLayout btnScanQRCode, @NonNull ImageView btnSearchFlight,
      @NonNull EditText edtFlightNumber, @NonNull ViewBackgroundMain1Binding include,
      @NonNull TextView tvScanBarcode, @NonNull TextView tvScanQRCode) {
    this.rootView = rootView;
    this.blockStepOne = blockStepOne;
    this.btnScanBarcode = btnScanBarcode;
    this.btnScanQRCode = btnScanQRCode;
    this.btnSearchFlight = btnSearchFlight;
    this.edtFlightNumber = edtFlightNumber;
    this.include = include;
    this.tvScanBarcode = tvScanBarcode;
    this.tvScanQRCode = tvScanQRCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFlightAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFlightAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false and adds the view afterwards, so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_my_flight_add, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFlightAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockStepOne;
      NestedScrollView blockStepOne = rootView.findViewById(id);
      if (blockStepOne == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnScanBarcode;
      LinearLayout btnScanBarcode = rootView.findViewById(id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnScanQRCode;
      LinearLayout btnScanQRCode = rootView.findViewById(id);
      if (btnScanQRCode == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnSearchFlight;
      ImageView btnSearchFlight = rootView.findViewById(id);
      if (btnSearchFlight == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtFlightNumber;
      EditText edtFlightNumber = rootView.findViewById(id);
      if (edtFlightNumber == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // May throw on its own if the included layout lacks one of its ids; that message names the
      // inner id.
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.tvScanBarcode;
      TextView tvScanBarcode = rootView.findViewById(id);
      if (tvScanBarcode == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvScanQRCode;
      TextView tvScanQRCode = rootView.findViewById(id);
      if (tvScanQRCode == null) {
        break missingId;
      }

      // Argument order follows the constructor. The two LinearLayout and two TextView arguments
      // can be swapped without a compile error, so keep that order.
      return new ActivityMyFlightAddBinding((ConstraintLayout) rootView, blockStepOne,
          btnScanBarcode, btnScanQRCode, btnSearchFlight, edtFlightNumber, binding_include,
          tvScanBarcode, tvScanQRCode);
    }
    // For example, a missing edtFlightNumber gives the message "Missing required view with ID:
    // <package>:id/edtFlightNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
