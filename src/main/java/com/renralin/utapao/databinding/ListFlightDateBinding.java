/*
 * Wraps the card inflated from list_flight_date along with its background image and three date
 * text views, so callers reach those children through final fields instead of repeated lookups.
 * Both inflate methods build the view tree and pass it to bind. bind resolves each child by id in
 * a fixed order, then either returns a complete binding or throws naming the first id it could not
 * find.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/** The view binding for R.layout.list_flight_date. */
public final class ListFlightDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView object as rootView, because bind casts the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView ivBgGradient;

  @NonNull
  public final TextView tvDateShow1;

  @NonNull
  public final TextView tvDateShow2;

  @NonNull
  public final TextView tvDateShow3;

  private ListFlightDateBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull ImageView ivBgGradient, @NonNull TextView tvDateShow1,
      @NonNull TextView tvDateShow2, @NonNull TextView tvDateShow3) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivBgGradient = ivBgGradient;
    this.tvDateShow1 = tvDateShow1;
    this.tvDateShow2 = tvDateShow2;
    this.tvDateShow3 = tvDateShow3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFlightDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so parent only supplies layout parameters.
   * The view is added by hand when attachToParent is true, and that step requires a non-null
   * parent.
   */
  @NonNull
  public static ListFlightDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_flight_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFlightDateBinding bind(@NonNull View rootView) {
    // Runs before any child lookup, so a root that is not a CardView fails with ClassCastException
    // even when every child exists.
    CardView btnCardView = (CardView) rootView;

    // Each lookup stores its id here first. After a break, id still holds the missing view's id,
    // which becomes a resource name in the error.
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivBgGradient;
      ImageView ivBgGradient = rootView.findViewById(id);
      if (ivBgGradient == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDateShow1;
      TextView tvDateShow1 = rootView.findViewById(id);
      if (tvDateShow1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDateShow2;
      TextView tvDateShow2 = rootView.findViewById(id);
      if (tvDateShow2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDateShow3;
      TextView tvDateShow3 = rootView.findViewById(id);
      if (tvDateShow3 == null) {
        break missingId;
      }

      return new ListFlightDateBinding((CardView) rootView, btnCardView, ivBgGradient, tvDateShow1,
          tvDateShow2, tvDateShow3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
