/*
 * Binds the baggage-claim layout to typed fields, two of which are bindings for included
 * sub-layouts. inflate builds the view tree and passes the root to bind, which checks each
 * required child in order and then calls the private constructor. A missing child stops bind with
 * a NullPointerException that names that id.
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
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityBaggageClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockShopMarkerName;

  @NonNull
  public final LinearLayout blockShopTime;

  @NonNull
  public final TextView btnNavigation;

  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ViewHeadTitleBinding include2;

  @NonNull
  public final LinearLayout parentLayout;

  private ActivityBaggageClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockShopMarkerName, @NonNull LinearLayout blockShopTime,
      @NonNull TextView btnNavigation, @NonNull ViewBackgroundMain2Binding include,
      @NonNull ViewHeadTitleBinding include2, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.blockShopMarkerName = blockShopMarkerName;
    this.blockShopTime = blockShopTime;
    this.btnNavigation = btnNavigation;
    this.include = include;
    this.include2 = include2;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaggageClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaggageClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_baggage_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaggageClaimBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below with id still set to the failing
    // id, so only the first missing view is named.
    missingId: {
      id = R.id.blockShopMarkerName;
      LinearLayout blockShopMarkerName = rootView.findViewById(id);
      if (blockShopMarkerName == null) {
        break missingId;
      }

      id = R.id.blockShopTime;
      LinearLayout blockShopTime = rootView.findViewById(id);
      if (blockShopTime == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNavigation;
      TextView btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // Both includes get their own nested binding, and either one can throw for its own missing
      // children.
      ViewHeadTitleBinding binding_include2 = ViewHeadTitleBinding.bind(include2);

      id = th.co.braravia.android.u_tapao.R.id.parentLayout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // lookups passed.
      return new ActivityBaggageClaimBinding((ConstraintLayout) rootView, blockShopMarkerName,
          blockShopTime, btnNavigation, binding_include, binding_include2, parentLayout);
    }
    // getResourceName gives the full package, type and entry name of the id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
