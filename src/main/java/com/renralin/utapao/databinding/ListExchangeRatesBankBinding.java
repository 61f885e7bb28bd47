/*
 * Wraps the exchange-rate bank list item, a LinearLayout root holding one CircleImageView, in
 * typed final fields. inflate builds the tree and hands it to bind, which can also be used on an
 * existing root. The root LinearLayout fills both rootView and btnCardView. bind throws a
 * NullPointerException with the view's resource name if the CircleImageView is absent.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class ListExchangeRatesBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, cast once in bind and passed twice.
   */
  @NonNull
  public final LinearLayout btnCardView;

  @NonNull
  public final CircleImageView ivExBankLogo;

  private ListExchangeRatesBankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCardView, @NonNull CircleImageView ivExBankLogo) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivExBankLogo = ivExBankLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExchangeRatesBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExchangeRatesBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only. attachToParent true adds the root
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_exchange_rates_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExchangeRatesBankBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type throws ClassCastException rather
    // than the missing-view error.
    LinearLayout btnCardView = (LinearLayout) rootView;
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivExBankLogo;
      CircleImageView ivExBankLogo = rootView.findViewById(id);
      if (ivExBankLogo == null) {
        break missingId;
      }

      return new ListExchangeRatesBankBinding((LinearLayout) rootView, btnCardView, ivExBankLogo);
    }
    // Only one lookup exists, so any failure here reports ivExBankLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
