/*
 * Gives typed access to the booking-list layout: an included view wrapped in its own binding, a
 * LinearLayout, a RecyclerView, a SwipeRefreshLayout and a no-results TextView. The inflate
 * overloads create the view tree and pass it to bind. bind looks up each view in a fixed order and
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityBookingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the included layout rather than a View.
   */
  @NonNull
  public final ViewBackgroundMain1Binding include;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoResults;

  private ActivityBookingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBackgroundMain1Binding include, @NonNull LinearLayout linearLayout7,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.include = include;
    this.linearLayout7 = linearLayout7;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned View is the layout root and not the parent; attaching is
    // done afterwards, only on request.
    View root = inflater.inflate(R.layout.activity_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // include and linearLayout7 resolve through the imported R class, and the other three
      // through the fully qualified one. The lookup order decides which id is reported when
      // several views are missing.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvNoResults;
      TextView tvNoResults = rootView.findViewById(id);
      if (tvNoResults == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBookingListBinding((ConstraintLayout) rootView, binding_include,
          linearLayout7, rvList, swipeRefresh, tvNoResults);
    }
    // Only a break reaches this point, so id still holds the view that was not found, for example
    // rvList if both rvList and tvNoResults are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
