/*
 * Maps the activity_my_flight layout to typed fields. inflate builds the tree and passes its root
 * to bind, which resolves six required ids in order, wraps the included layout in a nested
 * binding, and throws on the first missing one.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;
import com.tsuryo.swipeablerv.SwipeableRecyclerView;

/**
 * Fields are final and were checked for null by bind, so callers use them directly on the views
 * inside getRoot's tree.
 */
public final class ActivityMyFlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAddFight;

  @NonNull
  public final ImageView btnAddFlight;

  /**
   * A nested binding for the included layout rather than a raw view.
   */
  @NonNull
  public final ViewBackgroundMain1Binding include;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final SwipeableRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityMyFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAddFight, @NonNull ImageView btnAddFlight,
      @NonNull ViewBackgroundMain1Binding include, @NonNull LinearLayout linearLayout5,
      @NonNull SwipeableRecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnAddFight = btnAddFight;
    this.btnAddFlight = btnAddFlight;
    this.include = include;
    this.linearLayout5 = linearLayout5;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, then added below when attachToParent is true; that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFlightBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so after a break the failing id is still known for the
    // message.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.btnAddFight;
      RelativeLayout btnAddFight = rootView.findViewById(id);
      if (btnAddFight == null) {
        break missingId;
      }

      id = R.id.btnAddFlight;
      ImageView btnAddFlight = rootView.findViewById(id);
      if (btnAddFlight == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind checks ids inside the included layout and throws from here if one is
      // missing.
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.rvList;
      SwipeableRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; arguments follow the constructor's parameter
      // order.
      return new ActivityMyFlightBinding((ConstraintLayout) rootView, btnAddFight, btnAddFlight,
          binding_include, linearLayout5, rvList, swipeRefresh);
    }
    // For example, a missing rvList gives "Missing required view with ID: <package>:id/rvList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
