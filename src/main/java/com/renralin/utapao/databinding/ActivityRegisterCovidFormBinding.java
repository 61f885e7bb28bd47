/*
 * Holds typed references to the views of the activity_register_covid_form layout so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which builds the view tree
 * and passes its root to bind, or they call bind directly on an existing tree. bind resolves every
 * required child by ID and builds the nested background binding. It stops with an exception naming
 * the first view it cannot find. Every field is final and set once by the private constructor, so
 * a binding never changes after creation.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/**
 * Instances come only from bind, so a held binding means every public field refers to a view found
 * in the same tree that getRoot returns.
 */
public final class ActivityRegisterCovidFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout FillingForm;

  @NonNull
  public final CardView blockFillingForm;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final CardView blockOCRFill;

  @NonNull
  public final LinearLayout blockPassport;

  @NonNull
  public final LinearLayout blockThaiIdCard;

  @NonNull
  public final TextView btnDomestic;

  @NonNull
  public final TextView btnInternational;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout directionTab;

  @NonNull
  public final TextView directionTitle;

  @NonNull
  public final CardView directionTitleCard;

  /**
   * Nested binding for the included background layout, built from the include's root view rather
   * than kept as a plain View.
   */
  @NonNull
  public final ViewBackgroundMain1Binding include;

  /**
   * These three selectors are RadioButton instances; bind assigns the lookup result to that type,
   * so a layout with another widget class under these IDs fails with ClassCastException during
   * bind.
   */
  @NonNull
  public final RadioButton ivCBIdCard;

  @NonNull
  public final RadioButton ivCBPassport;

  @NonNull
  public final RadioButton ivCheckBoxFillingForm;

  /**
   * Private so the only way in is bind, which has already null-checked every argument.
   */
  private ActivityRegisterCovidFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout FillingForm, @NonNull CardView blockFillingForm,
      @NonNull LinearLayout blockMain, @NonNull LinearLayout blockNext,
      @NonNull CardView blockOCRFill, @NonNull LinearLayout blockPassport,
      @NonNull LinearLayout blockThaiIdCard, @NonNull TextView btnDomestic,
      @NonNull TextView btnInternational, @NonNull TextView btnNext, @NonNull LinearLayout directionTab,
      @NonNull TextView directionTitle, @NonNull CardView directionTitleCard,
      @NonNull ViewBackgroundMain1Binding include, @NonNull RadioButton ivCBIdCard,
      @NonNull RadioButton ivCBPassport, @NonNull RadioButton ivCheckBoxFillingForm) {
    this.rootView = rootView;
    this.FillingForm = FillingForm;
    this.blockFillingForm = blockFillingForm;
    this.blockMain = blockMain;
    this.blockNext = blockNext;
    this.blockOCRFill = blockOCRFill;
    this.blockPassport = blockPassport;
    this.blockThaiIdCard = blockThaiIdCard;
    this.btnDomestic = btnDomestic;
    this.btnInternational = btnInternational;
    this.btnNext = btnNext;
    this.directionTab = directionTab;
    this.directionTitle = directionTitle;
    this.directionTitleCard = directionTitleCard;
    this.include = include;
    this.ivCBIdCard = ivCBIdCard;
    this.ivCBPassport = ivCBPassport;
    this.ivCheckBoxFillingForm = ivCheckBoxFillingForm;
  }

  /**
   * Returns the ConstraintLayout that was given to bind, the top of the tree every field belongs
   * to, as the same instance on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCovidFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false still lets LayoutInflater derive layout params from it;
   * attachment happens separately and only when attachToParent is true, which then needs a
   * non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityRegisterCovidFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_covid_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants in a fixed order inside the labeled block;
   * the first null breaks out with id still holding that child's ID, so only the first missing
   * view is reported. Example: if blockOCRFill were absent, the four earlier lookups succeed, id
   * holds blockOCRFill's ID, and the message ends with its name in package:id/blockOCRFill form.
   */
  @NonNull
  public static ActivityRegisterCovidFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.FillingForm;
      LinearLayout FillingForm = rootView.findViewById(id);
      if (FillingForm == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockFillingForm;
      CardView blockFillingForm = rootView.findViewById(id);
      if (blockFillingForm == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockNext;
      LinearLayout blockNext = rootView.findViewById(id);
      if (blockNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockOCRFill;
      CardView blockOCRFill = rootView.findViewById(id);
      if (blockOCRFill == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockPassport;
      LinearLayout blockPassport = rootView.findViewById(id);
      if (blockPassport == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockThaiIdCard;
      LinearLayout blockThaiIdCard = rootView.findViewById(id);
      if (blockThaiIdCard == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnDomestic;
      TextView btnDomestic = rootView.findViewById(id);
      if (btnDomestic == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnInternational;
      TextView btnInternational = rootView.findViewById(id);
      if (btnInternational == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.directionTab;
      LinearLayout directionTab = rootView.findViewById(id);
      if (directionTab == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.directionTitle;
      TextView directionTitle = rootView.findViewById(id);
      if (directionTitle == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.directionTitleCard;
      CardView directionTitleCard = rootView.findViewById(id);
      if (directionTitleCard == null) {
        break missingId;
      }

      // The include's nested binding is built here, before the three remaining RadioButton lookups
      // run.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.ivCBIdCard;
      RadioButton ivCBIdCard = rootView.findViewById(id);
      if (ivCBIdCard == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivCBPassport;
      RadioButton ivCBPassport = rootView.findViewById(id);
      if (ivCBPassport == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivCheckBoxFillingForm;
      RadioButton ivCheckBoxFillingForm = rootView.findViewById(id);
      if (ivCheckBoxFillingForm == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityRegisterCovidFormBinding((ConstraintLayout) rootView, FillingForm,
          blockFillingForm, blockMain, blockNext, blockOCRFill, blockPassport, blockThaiIdCard,
          btnDomestic, btnInternational, btnNext, directionTab, directionTitle, directionTitleCard,
          binding_include, ivCBIdCard, ivCBPassport, ivCheckBoxFillingForm);
    }
    // getResourceName turns the numeric ID into a readable name for the message; an ID unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
