/*
 * Binds the activity_new_consent_form_tarvel layout: four LinearLayout blocks, two button
 * TextViews, flight, title, member and submit-date TextViews, an ImageView, a RecyclerView and a
 * nested background binding, all under a ConstraintLayout root. Control always ends in bind,
 * whether the caller inflates here or passes an existing root. bind checks thirteen ids one after
 * another and constructs the instance only when every lookup succeeds. The first failed lookup
 * stops the walk and raises a NullPointerException naming that id.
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

public final class ActivityNewConsentFormTarvelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockBlack;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockMember;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView flightNoTextView;

  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivPlayer;

  /**
   * The binding only exposes this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView travelCompanionRecyclerView;

  @NonNull
  public final TextView travelCompanionTitle;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvSubmitDate;

  /**
   * Parameter order must match the argument list in bind. Many parameters share a type, so
   * swapping two TextViews or LinearLayouts would still compile but would put the wrong view in a
   * field.
   */
  private ActivityNewConsentFormTarvelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockBlack, @NonNull LinearLayout blockMain,
      @NonNull LinearLayout blockMember, @NonNull LinearLayout blockNext,
      @NonNull TextView btnBlack, @NonNull TextView btnNext, @NonNull TextView flightNoTextView,
      @NonNull ViewBackgroundMain2Binding include, @NonNull ImageView ivPlayer,
      @NonNull RecyclerView travelCompanionRecyclerView, @NonNull TextView travelCompanionTitle,
      @NonNull TextView tvMember, @NonNull TextView tvSubmitDate) {
    this.rootView = rootView;
    this.blockBlack = blockBlack;
    this.blockMain = blockMain;
    this.blockMember = blockMember;
    this.blockNext = blockNext;
    this.btnBlack = btnBlack;
    this.btnNext = btnNext;
    this.flightNoTextView = flightNoTextView;
    this.include = include;
    this.ivPlayer = ivPlayer;
    this.travelCompanionRecyclerView = travelCompanionRecyclerView;
    this.travelCompanionTitle = travelCompanionTitle;
    this.tvMember = tvMember;
    this.tvSubmitDate = tvSubmitDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewConsentFormTarvelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which is the case where the flag check below
    // never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewConsentFormTarvelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the flag below control attachment; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_consent_form_tarvel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewConsentFormTarvelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // With thirteen lookups, if btnBlack and tvSubmitDate were both missing, the message would
    // name only btnBlack, since it is checked fifth and the walk stops there.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockBlack;
      LinearLayout blockBlack = rootView.findViewById(id);
      if (blockBlack == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMember;
      LinearLayout blockMember = rootView.findViewById(id);
      if (blockMember == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockNext;
      LinearLayout blockNext = rootView.findViewById(id);
      if (blockNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnBlack;
      TextView btnBlack = rootView.findViewById(id);
      if (btnBlack == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.flightNoTextView;
      TextView flightNoTextView = rootView.findViewById(id);
      if (flightNoTextView == null) {
        break missingId;
      }

      // include and ivPlayer take their ids from the imported R class, while the other lookups use
      // the fully qualified one. Each lookup searches rootView with whatever integer its class
      // holds.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding resolves the children of the include, so the background views are
      // reached through include rather than as fields here.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.ivPlayer;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.travelCompanionRecyclerView;
      RecyclerView travelCompanionRecyclerView = rootView.findViewById(id);
      if (travelCompanionRecyclerView == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.travelCompanionTitle;
      TextView travelCompanionTitle = rootView.findViewById(id);
      if (travelCompanionTitle == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvSubmitDate;
      TextView tvSubmitDate = rootView.findViewById(id);
      if (tvSubmitDate == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ActivityNewConsentFormTarvelBinding((ConstraintLayout) rootView, blockBlack,
          blockMain, blockMember, blockNext, btnBlack, btnNext, flightNoTextView, binding_include,
          ivPlayer, travelCompanionRecyclerView, travelCompanionTitle, tvMember, tvSubmitDate);
    }
    // id still holds the value from the lookup that broke out, so the name reported matches the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
