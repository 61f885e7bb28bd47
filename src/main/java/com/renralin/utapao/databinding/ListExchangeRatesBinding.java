/*
 * Wraps the exchange-rates list item, a LinearLayout root holding three CircleImageViews and seven
 * TextViews, in typed final fields. inflate builds the tree from the layout resource and passes
 * its root to bind; bind can also be called directly on an existing tree. bind looks up all ten
 * children one after another and stops at the first that findViewById cannot find. It then throws
 * a NullPointerException whose message carries that view's resource name. Only when all ten are
 * present does it cast the root and call the private constructor, so no field of a returned
 * binding is null.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class ListExchangeRatesBinding implements ViewBinding {
  /**
   * Unlike several sibling bindings, this root is not also exposed under a second field. Callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivExBankLogo;

  @NonNull
  public final CircleImageView ivExFromLogo;

  @NonNull
  public final CircleImageView ivExToLogo;

  @NonNull
  public final TextView tvExFromCurrency;

  @NonNull
  public final TextView tvExFromRates;

  @NonNull
  public final TextView tvExFromRatesDt;

  @NonNull
  public final TextView tvExRatesTitle;

  @NonNull
  public final TextView tvExToCurrency;

  @NonNull
  public final TextView tvExToRates;

  @NonNull
  public final TextView tvExToRatesDt;

  /**
   * Parameter order is root, three image views, then seven text views. It must match the argument
   * order in bind, because several parameters share a type and a swap would still compile.
   */
  private ListExchangeRatesBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivExBankLogo, @NonNull CircleImageView ivExFromLogo,
      @NonNull CircleImageView ivExToLogo, @NonNull TextView tvExFromCurrency,
      @NonNull TextView tvExFromRates, @NonNull TextView tvExFromRatesDt,
      @NonNull TextView tvExRatesTitle, @NonNull TextView tvExToCurrency,
      @NonNull TextView tvExToRates, @NonNull TextView tvExToRatesDt) {
    this.rootView = rootView;
    this.ivExBankLogo = ivExBankLogo;
    this.ivExFromLogo = ivExFromLogo;
    this.ivExToLogo = ivExToLogo;
    this.tvExFromCurrency = tvExFromCurrency;
    this.tvExFromRates = tvExFromRates;
    this.tvExFromRatesDt = tvExFromRatesDt;
    this.tvExRatesTitle = tvExRatesTitle;
    this.tvExToCurrency = tvExToCurrency;
    this.tvExToRates = tvExToRates;
    this.tvExToRatesDt = tvExToRatesDt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExchangeRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExchangeRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it. A true attachToParent adds it next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_exchange_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExchangeRatesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The ten checks run in field order, starting with ivExBankLogo. If tvExFromRates (fifth) and
    // tvExToRates (ninth) are both absent, the break at the fifth check leaves id on
    // tvExFromRates, and that name alone appears in the message.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivExBankLogo;
      CircleImageView ivExBankLogo = rootView.findViewById(id);
      if (ivExBankLogo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivExFromLogo;
      CircleImageView ivExFromLogo = rootView.findViewById(id);
      if (ivExFromLogo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivExToLogo;
      CircleImageView ivExToLogo = rootView.findViewById(id);
      if (ivExToLogo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExFromCurrency;
      TextView tvExFromCurrency = rootView.findViewById(id);
      if (tvExFromCurrency == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExFromRates;
      TextView tvExFromRates = rootView.findViewById(id);
      if (tvExFromRates == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExFromRatesDt;
      TextView tvExFromRatesDt = rootView.findViewById(id);
      if (tvExFromRatesDt == null) {
        break missingId;
      }

      // tvExRatesTitle is checked after the three "From" text views and before the three "To" text
      // views, matching the constructor's parameter order.
      id = th.co.braravia.android.u_tapao.R.id.tvExRatesTitle;
      TextView tvExRatesTitle = rootView.findViewById(id);
      if (tvExRatesTitle == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExToCurrency;
      TextView tvExToCurrency = rootView.findViewById(id);
      if (tvExToCurrency == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExToRates;
      TextView tvExToRates = rootView.findViewById(id);
      if (tvExToRates == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvExToRatesDt;
      TextView tvExToRatesDt = rootView.findViewById(id);
      if (tvExToRatesDt == null) {
        break missingId;
      }

      // The cast happens only after all ten lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new ListExchangeRatesBinding((LinearLayout) rootView, ivExBankLogo, ivExFromLogo,
          ivExToLogo, tvExFromCurrency, tvExFromRates, tvExFromRatesDt, tvExRatesTitle,
          tvExToCurrency, tvExToRates, tvExToRatesDt);
    }
    // getResourceName turns the ID left in id into its full resource name, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
