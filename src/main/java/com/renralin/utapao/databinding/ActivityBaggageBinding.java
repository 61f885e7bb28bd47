/*
 * Binds the baggage screen's layout to typed fields for its header, search, detail and
 * lost-and-found blocks, flight-number input, result list and text views. inflate creates the view
 * tree and hands the root to bind, which looks up every required child by id in a fixed order,
 * turns the included sub-layout into its own binding, and builds the object through the private
 * constructor. The first child that cannot be found stops bind with a NullPointerException naming
 * that id, so no binding is ever returned with a missing view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityBaggageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout BlockHeader;

  @NonNull
  public final LinearLayout blockDetail;

  @NonNull
  public final LinearLayout blockLostFound;

  @NonNull
  public final LinearLayout blockSearch;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final CardView btnLostFound;

  @NonNull
  public final ImageView btnSearchFlight;

  @NonNull
  public final EditText edtFlightNumber;

  @NonNull
  public final ViewBackgroundMain1Binding include;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConveyor;

  @NonNull
  public final TextView tvFightNumberP2;

  @NonNull
  public final TextView tvLostFound;

  @NonNull
  public final TextView tvNoResults;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * the fields are final and are set once here.
   */
  private ActivityBaggageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout BlockHeader, @NonNull LinearLayout blockDetail,
      @NonNull LinearLayout blockLostFound, @NonNull LinearLayout blockSearch,
      @NonNull TextView btnClose, @NonNull CardView btnLostFound,
      @NonNull ImageView btnSearchFlight, @NonNull EditText edtFlightNumber,
      @NonNull ViewBackgroundMain1Binding include, @NonNull RecyclerView rvList,
      @NonNull TextView tvConveyor, @NonNull TextView tvFightNumberP2, @NonNull TextView tvLostFound,
      @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.BlockHeader = BlockHeader;
    this.blockDetail = blockDetail;
    this.blockLostFound = blockLostFound;
    this.blockSearch = blockSearch;
    this.btnClose = btnClose;
    this.btnLostFound = btnLostFound;
    this.btnSearchFlight = btnSearchFlight;
    this.edtFlightNumber = edtFlightNumber;
    this.include = include;
    this.rvList = rvList;
    this.tvConveyor = tvConveyor;
    this.tvFightNumberP2 = tvFightNumberP2;
    this.tvLostFound = tvLostFound;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, which is what a caller would set as
    // the screen's content view.
    return rootView;
  }

  @NonNull
  public static ActivityBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it, but attaching
    // is done separately below; if attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaggageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor and reaching
    // the throw below while id still holds the lookup that failed; later views are not checked, so
    // only the first missing one is named.
    missingId: {
      id = R.id.BlockHeader;
      LinearLayout BlockHeader = rootView.findViewById(id);
      if (BlockHeader == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockDetail;
      LinearLayout blockDetail = rootView.findViewById(id);
      if (blockDetail == null) {
        break missingId;
      }

      id = R.id.blockLostFound;
      LinearLayout blockLostFound = rootView.findViewById(id);
      if (blockLostFound == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockSearch;
      LinearLayout blockSearch = rootView.findViewById(id);
      if (blockSearch == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnLostFound;
      CardView btnLostFound = rootView.findViewById(id);
      if (btnLostFound == null) {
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
      // The include's root is handed to the nested binding, which does its own lookups and can
      // throw for its own missing children before the remaining views here are checked.
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvConveyor;
      TextView tvConveyor = rootView.findViewById(id);
      if (tvConveyor == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFightNumberP2;
      TextView tvFightNumberP2 = rootView.findViewById(id);
      if (tvFightNumberP2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvLostFound;
      TextView tvLostFound = rootView.findViewById(id);
      if (tvLostFound == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvNoResults;
      TextView tvNoResults = rootView.findViewById(id);
      if (tvNoResults == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; another view type throws a
      // ClassCastException here even though all lookups passed.
      return new ActivityBaggageBinding((ConstraintLayout) rootView, BlockHeader, blockDetail,
          blockLostFound, blockSearch, btnClose, btnLostFound, btnSearchFlight, edtFlightNumber,
          binding_include, rvList, tvConveyor, tvFightNumberP2, tvLostFound, tvNoResults);
    }
    // getResourceName turns the numeric id into its full package, type and entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
