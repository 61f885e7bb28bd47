/*
 * Binds the QR code scan layout, resolving a frame container and an included background of the
 * ViewBackgroundMain2Binding variant into final fields. inflate builds the tree and hands it to
 * bind. bind checks both ids in order and throws a NullPointerException with the first one not
 * found.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameScanQRCode;

  @NonNull
  public final ViewBackgroundMain2Binding include;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameScanQRCode, @NonNull ViewBackgroundMain2Binding include) {
    this.rootView = rootView;
    this.frameScanQRCode = frameScanQRCode;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only. Attaching happens through addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // frameScanQRCode is checked before include, so if both are missing the message names
    // frameScanQRCode.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.frameScanQRCode;
      FrameLayout frameScanQRCode = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.frameScanQRCode);
      if (frameScanQRCode == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, frameScanQRCode,
          binding_include);
    }
    // Reached only by a break. The recorded id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
