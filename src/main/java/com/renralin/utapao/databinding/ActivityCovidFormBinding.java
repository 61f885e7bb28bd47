/*
 * Exposes the views of the COVID form layout as typed, final fields: four blocks, a next button, a
 * flight-number text, an image, a list for travel companions, a member label, and an included
 * background layout. Either inflate method creates the layout and delegates to bind, which can
 * also be used on an existing root. bind searches the root for each view in order and builds a
 * nested binding from the included view. The first null result ends the search with a
 * NullPointerException naming that id. Only a fully resolved set of views reaches the private
 * constructor.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/**
 * The private constructor limits creation to bind. The fields are final, so a binding always
 * refers to the same views.
 */
public final class ActivityCovidFormBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the given root to ConstraintLayout, which throws
   * ClassCastException for a root of any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockAddIdentity;

  @NonNull
  public final LinearLayout blockBlack;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockMember;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView flightNoTextView;

  /**
   * The included layout, wrapped in its own binding so that its children are reachable as typed
   * fields.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivPlayer;

  /**
   * Only the list view is held here. Its adapter and layout manager have to be set by the caller
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView travelCompanionRecyclerView;

  @NonNull
  public final TextView tvMember;

  /**
   * Stores each argument as given. Null checking was already done by bind, which is the only
   * caller.
   */
  private ActivityCovidFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockAddIdentity, @NonNull LinearLayout blockBlack,
      @NonNull LinearLayout blockMain, @NonNull LinearLayout blockMember, @NonNull TextView btnNext,
      @NonNull TextView flightNoTextView, @NonNull ViewBackgroundMain2Binding include,
      @NonNull ImageView ivPlayer, @NonNull RecyclerView travelCompanionRecyclerView,
      @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.blockAddIdentity = blockAddIdentity;
    this.blockBlack = blockBlack;
    this.blockMain = blockMain;
    this.blockMember = blockMember;
    this.btnNext = btnNext;
    this.flightNoTextView = flightNoTextView;
    this.include = include;
    this.ivPlayer = ivPlayer;
    this.travelCompanionRecyclerView = travelCompanionRecyclerView;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCovidFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout parameters come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCovidFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false for attachToRoot lets parent provide layout parameters without adding
    // the view. Adding follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_covid_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs last, after any attach, so a failed lookup throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCovidFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each missing view breaks out of this labelled block to the shared code that reports it. The
    // block never completes normally, because it always ends in the return.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockAddIdentity;
      LinearLayout blockAddIdentity = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockAddIdentity);
      if (blockAddIdentity == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockBlack;
      LinearLayout blockBlack = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockBlack);
      if (blockBlack == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockMain);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMember;
      LinearLayout blockMember = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockMember);
      if (blockMember == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.flightNoTextView;
      TextView flightNoTextView = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.flightNoTextView);
      if (flightNoTextView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is confirmed. If one of the three
      // lookups after it then fails, it is thrown away.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.ivPlayer;
      ImageView ivPlayer = rootView.findViewById(R.id.ivPlayer);
      if (ivPlayer == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.travelCompanionRecyclerView;
      RecyclerView travelCompanionRecyclerView = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.travelCompanionRecyclerView);
      if (travelCompanionRecyclerView == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvMember;
      TextView tvMember = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvMember);
      if (tvMember == null) {
        break missingId;
      }

      // At this point each of the ten lookups and the nested binding have succeeded.
      return new ActivityCovidFormBinding((ConstraintLayout) rootView, blockAddIdentity, blockBlack,
          blockMain, blockMember, btnNext, flightNoTextView, binding_include, ivPlayer,
          travelCompanionRecyclerView, tvMember);
    }
    // id was assigned just before each lookup, so after a break it holds the failing view's id.
    // getResourceName returns it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
