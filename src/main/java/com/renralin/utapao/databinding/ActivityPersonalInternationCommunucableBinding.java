/*
 * Gives typed access to the views of the activity_personal_internation_communucable layout, which
 * holds a radio group with two buttons, text fields, several linear layouts and a
 * NestedScrollView. The inflate methods create the view tree and hand its root to bind, while
 * callers that already have a tree call bind directly. bind looks up every required child by id in
 * a fixed order and stops at the first one that is absent, reporting it by resource name. Only
 * when all lookups succeed does bind build the object through the private constructor, so every
 * public field is set and non-null.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/**
 * Instances come only from bind, so each field refers to a view that existed in the bound tree at
 * that moment.
 */
public final class ActivityPersonalInternationCommunucableBinding implements ViewBinding {
  /**
   * Private root of the bound tree; callers reach it only through getRoot, so it cannot be
   * reassigned or replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockBlack;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtCountriesStayed;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final LinearLayout haveSymptomsCheckboxLayout;

  /**
   * Nested binding built from the view with id include; its own fields give access to the children
   * of that included layout.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final LinearLayout layoutShowScreen;

  @NonNull
  public final LinearLayout otherLayout;

  /**
   * A NestedScrollView inside the root rather than the root itself; the root is always the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHaveSymptoms;

  @NonNull
  public final RadioButton radioNoSymptoms;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  /**
   * Only bind calls this, after checking every lookup for null, so the argument order must match
   * the order of the call in bind.
   */
  private ActivityPersonalInternationCommunucableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockBlack, @NonNull LinearLayout blockMain,
      @NonNull LinearLayout blockNext, @NonNull TextView btnBlack, @NonNull TextView btnNext,
      @NonNull EditText edtCountriesStayed, @NonNull EditText edtOther,
      @NonNull LinearLayout haveSymptomsCheckboxLayout, @NonNull ViewBackgroundMain2Binding include,
      @NonNull LinearLayout layoutShowScreen, @NonNull LinearLayout otherLayout,
      @NonNull NestedScrollView parentLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioHaveSymptoms, @NonNull RadioButton radioNoSymptoms,
      @NonNull TextView tvMessage1, @NonNull TextView tvMessage2) {
    this.rootView = rootView;
    this.blockBlack = blockBlack;
    this.blockMain = blockMain;
    this.blockNext = blockNext;
    this.btnBlack = btnBlack;
    this.btnNext = btnNext;
    this.edtCountriesStayed = edtCountriesStayed;
    this.edtOther = edtOther;
    this.haveSymptomsCheckboxLayout = haveSymptomsCheckboxLayout;
    this.include = include;
    this.layoutShowScreen = layoutShowScreen;
    this.otherLayout = otherLayout;
    this.parentLayout = parentLayout;
    this.radioGroup = radioGroup;
    this.radioHaveSymptoms = radioHaveSymptoms;
    this.radioNoSymptoms = radioNoSymptoms;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the root's own layout parameters from the
   * XML are not applied.
   */
  @NonNull
  public static ActivityPersonalInternationCommunucableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static ActivityPersonalInternationCommunucableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the result is the layout root that bind expects; attaching
    // happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.activity_personal_internation_communucable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInternationCommunucableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each null check jump straight to the error path while id keeps the
    // id of the view that was not found; reaching the end means every view was found.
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

      id = th.co.braravia.android.u_tapao.R.id.edtCountriesStayed;
      EditText edtCountriesStayed = rootView.findViewById(id);
      if (edtCountriesStayed == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtOther;
      EditText edtOther = rootView.findViewById(id);
      if (edtOther == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.haveSymptomsCheckboxLayout;
      LinearLayout haveSymptomsCheckboxLayout = rootView.findViewById(id);
      if (haveSymptomsCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // Typed as View because its class comes from the included layout; the nested binding takes
      // over the typed lookups of its children.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is created even if a later view turns out to be
      // missing and bind throws.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.layoutShowScreen;
      LinearLayout layoutShowScreen = rootView.findViewById(id);
      if (layoutShowScreen == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.otherLayout;
      LinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.parentLayout;
      // A view with this id that is not a NestedScrollView makes this assignment throw
      // ClassCastException rather than return null.
      NestedScrollView parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.radioHaveSymptoms;
      RadioButton radioHaveSymptoms = rootView.findViewById(id);
      if (radioHaveSymptoms == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.radioNoSymptoms;
      RadioButton radioNoSymptoms = rootView.findViewById(id);
      if (radioNoSymptoms == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvMessage1;
      TextView tvMessage1 = rootView.findViewById(id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvMessage2;
      TextView tvMessage2 = rootView.findViewById(id);
      if (tvMessage2 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes that class at the layout's top; a different
      // root type fails here, after all lookups have passed.
      return new ActivityPersonalInternationCommunucableBinding((ConstraintLayout) rootView,
          blockBlack, blockMain, blockNext, btnBlack, btnNext, edtCountriesStayed, edtOther,
          haveSymptomsCheckboxLayout, binding_include, layoutShowScreen, otherLayout, parentLayout,
          radioGroup, radioHaveSymptoms, radioNoSymptoms, tvMessage1, tvMessage2);
    }
    // Only a break reaches this point. The id is turned into its full resource name, so the
    // message shows the name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
