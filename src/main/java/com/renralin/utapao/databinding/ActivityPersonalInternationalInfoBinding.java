/*
 * Holds typed references to the views of the activity_personal_international_info layout that
 * carry the ids looked up in bind, so callers need no findViewById calls of their own. Callers get
 * an instance in one of two ways: through inflate, which inflates the layout and hands its root to
 * bind, or by calling bind directly on a view tree that is already inflated. bind looks up each id
 * in turn and wraps the included sub-layout in its own ViewBackgroundMain2Binding. Only after
 * every lookup succeeds does it call the private constructor, so each public field is assigned
 * once and is non-null. If a required view is absent, bind throws a NullPointerException that
 * names the missing resource, and no partial binding is returned.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/**
 * Implements ViewBinding so that generic code can ask for getRoot(). The class is final and its
 * constructor is private, so instances come only from the static inflate and bind methods below.
 */
public final class ActivityPersonalInternationalInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the view it receives to that type before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner accommodationSpinner;

  @NonNull
  public final TextView accommodationTextView;

  @NonNull
  public final LinearLayout blockBlack;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final LinearLayout btnDateOfBirth;

  @NonNull
  public final LinearLayout btnDisembarkation;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout btnReadPolicy;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtCounty;

  @NonNull
  public final EditText edtCountyResidence;

  @NonNull
  public final EditText edtDisembarkation;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtFlightDate;

  @NonNull
  public final EditText edtFlightNo;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtLength;

  @NonNull
  public final EditText edtMiddleName;

  @NonNull
  public final EditText edtNationality;

  @NonNull
  public final EditText edtOccupationOther;

  @NonNull
  public final EditText edtPassport;

  @NonNull
  public final EditText edtPurposeOther;

  @NonNull
  public final EditText edtSeatNo;

  @NonNull
  public final EditText edtTelephone;

  @NonNull
  public final EditText edtVehicle;

  @NonNull
  public final EditText edtVisa;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final TextView genderTextView;

  /**
   * This is not a raw View. bind wraps the view found under R.id.include in
   * ViewBackgroundMain2Binding, so that layout's children are reached through this nested
   * binding's own fields.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  /**
   * Typed as CheckBox, so the view under this id must be a CheckBox or a subclass of it, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CheckBox ivCheckBox;

  @NonNull
  public final ImageView ivPrefer;

  @NonNull
  public final Spinner occupationSpinner;

  @NonNull
  public final TextView occupationTextView;

  @NonNull
  public final LinearLayout otherOccupationLayout;

  @NonNull
  public final LinearLayout otherPurposeLayout;

  @NonNull
  public final Spinner purposeSpinner;

  @NonNull
  public final TextView purposeTextView;

  @NonNull
  public final Spinner tourGroupsSpinner;

  @NonNull
  public final TextView tourGroupsTextView;

  @NonNull
  public final Spinner tripThailandSpinner;

  @NonNull
  public final TextView tripThailandTextView;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final Spinner yearlyIncomeSpinner;

  @NonNull
  public final TextView yearlyIncomeTextView;

  /**
   * Called only from bind, after all lookups have succeeded. It stores its arguments without any
   * checks, so the parameter order must match the argument order of the call at the end of bind;
   * swapping two views of the same type would compile and silently mislabel them.
   */
  private ActivityPersonalInternationalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner accommodationSpinner, @NonNull TextView accommodationTextView,
      @NonNull LinearLayout blockBlack, @NonNull LinearLayout blockMain,
      @NonNull LinearLayout blockNext, @NonNull TextView btnBlack,
      @NonNull LinearLayout btnDateOfBirth, @NonNull LinearLayout btnDisembarkation,
      @NonNull TextView btnNext, @NonNull LinearLayout btnReadPolicy, @NonNull EditText edtAddress,
      @NonNull EditText edtCity, @NonNull EditText edtCounty, @NonNull EditText edtCountyResidence,
      @NonNull EditText edtDisembarkation, @NonNull EditText edtEmail,
      @NonNull EditText edtFirstName, @NonNull EditText edtFlightDate, @NonNull EditText edtFlightNo,
      @NonNull EditText edtLastName, @NonNull EditText edtLength, @NonNull EditText edtMiddleName,
      @NonNull EditText edtNationality, @NonNull EditText edtOccupationOther,
      @NonNull EditText edtPassport, @NonNull EditText edtPurposeOther,
      @NonNull EditText edtSeatNo, @NonNull EditText edtTelephone, @NonNull EditText edtVehicle,
      @NonNull EditText edtVisa, @NonNull Spinner genderSpinner, @NonNull TextView genderTextView,
      @NonNull ViewBackgroundMain2Binding include, @NonNull CheckBox ivCheckBox,
      @NonNull ImageView ivPrefer, @NonNull Spinner occupationSpinner,
      @NonNull TextView occupationTextView, @NonNull LinearLayout otherOccupationLayout,
      @NonNull LinearLayout otherPurposeLayout, @NonNull Spinner purposeSpinner,
      @NonNull TextView purposeTextView, @NonNull Spinner tourGroupsSpinner,
      @NonNull TextView tourGroupsTextView, @NonNull Spinner tripThailandSpinner,
      @NonNull TextView tripThailandTextView, @NonNull TextView tvDateOfBirth,
      @NonNull TextView tvPolicy, @NonNull Spinner yearlyIncomeSpinner,
      @NonNull TextView yearlyIncomeTextView) {
    this.rootView = rootView;
    this.accommodationSpinner = accommodationSpinner;
    this.accommodationTextView = accommodationTextView;
    this.blockBlack = blockBlack;
    this.blockMain = blockMain;
    this.blockNext = blockNext;
    this.btnBlack = btnBlack;
    this.btnDateOfBirth = btnDateOfBirth;
    this.btnDisembarkation = btnDisembarkation;
    this.btnNext = btnNext;
    this.btnReadPolicy = btnReadPolicy;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtCounty = edtCounty;
    this.edtCountyResidence = edtCountyResidence;
    this.edtDisembarkation = edtDisembarkation;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtFlightDate = edtFlightDate;
    this.edtFlightNo = edtFlightNo;
    this.edtLastName = edtLastName;
    this.edtLength = edtLength;
    this.edtMiddleName = edtMiddleName;
    this.edtNationality = edtNationality;
    this.edtOccupationOther = edtOccupationOther;
    this.edtPassport = edtPassport;
    this.edtPurposeOther = edtPurposeOther;
    this.edtSeatNo = edtSeatNo;
    this.edtTelephone = edtTelephone;
    this.edtVehicle = edtVehicle;
    this.edtVisa = edtVisa;
    this.genderSpinner = genderSpinner;
    this.genderTextView = genderTextView;
    // Stores the nested binding built in bind, not the included View itself. The included root is
    // still reachable through that binding's getRoot.
    this.include = include;
    this.ivCheckBox = ivCheckBox;
    this.ivPrefer = ivPrefer;
    this.occupationSpinner = occupationSpinner;
    this.occupationTextView = occupationTextView;
    this.otherOccupationLayout = otherOccupationLayout;
    this.otherPurposeLayout = otherPurposeLayout;
    this.purposeSpinner = purposeSpinner;
    this.purposeTextView = purposeTextView;
    this.tourGroupsSpinner = tourGroupsSpinner;
    this.tourGroupsTextView = tourGroupsTextView;
    this.tripThailandSpinner = tripThailandSpinner;
    this.tripThailandTextView = tripThailandTextView;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvPolicy = tvPolicy;
    this.yearlyIncomeSpinner = yearlyIncomeSpinner;
    this.yearlyIncomeTextView = yearlyIncomeTextView;
  }

  /**
   * Returns the stored root instead of looking it up again, so every call yields the same instance
   * that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInternationalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching. Without a parent, the inflater cannot build
    // layout params from the root's layout attributes, so the caller is responsible for placing
    // the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityPersonalInternationalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. parent is supplied only so that
    // the root's layout params are generated from it. Attaching explicitly below keeps the
    // inflater from returning parent in place of the inflated root.
    View root = inflater.inflate(R.layout.activity_personal_international_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, which gives the same result the inflater would
      // produce with attachToRoot set to true.
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, its exception propagates from
    // here to the caller of inflate.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing the ids below. findViewById
   * searches the whole subtree, so the views may sit at any depth beneath the root.
   */
  @NonNull
  public static ActivityPersonalInternationalInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call straight to the error
    // path. id is reassigned before each lookup, so after a break it holds exactly the id whose
    // lookup returned null, and no later lookups run.
    missingId: {
      // findViewById returns a generic type, so each assignment casts to the declared widget
      // class. A view with the right id but a different class throws ClassCastException here
      // rather than taking the missing-view path.
      id = th.co.braravia.android.u_tapao.R.id.accommodationSpinner;
      Spinner accommodationSpinner = rootView.findViewById(id);
      if (accommodationSpinner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.accommodationTextView;
      TextView accommodationTextView = rootView.findViewById(id);
      if (accommodationTextView == null) {
        break missingId;
      }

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

      id = th.co.braravia.android.u_tapao.R.id.btnDateOfBirth;
      LinearLayout btnDateOfBirth = rootView.findViewById(id);
      if (btnDateOfBirth == null) {
        break missingId;
      }

      id = R.id.btnDisembarkation;
      LinearLayout btnDisembarkation = rootView.findViewById(id);
      if (btnDisembarkation == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnReadPolicy;
      LinearLayout btnReadPolicy = rootView.findViewById(id);
      if (btnReadPolicy == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtAddress;
      EditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      // Worked case: if every lookup through edtAddress succeeds but this one returns null, id
      // still holds the edtCity value when the break leaves the block. The exception message below
      // then names the edtCity resource.
      id = th.co.braravia.android.u_tapao.R.id.edtCity;
      EditText edtCity = rootView.findViewById(id);
      if (edtCity == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtCounty;
      EditText edtCounty = rootView.findViewById(id);
      if (edtCounty == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtCountyResidence;
      EditText edtCountyResidence = rootView.findViewById(id);
      if (edtCountyResidence == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtDisembarkation;
      EditText edtDisembarkation = rootView.findViewById(id);
      if (edtDisembarkation == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtFirstName;
      EditText edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtFlightDate;
      EditText edtFlightDate = rootView.findViewById(id);
      if (edtFlightDate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtFlightNo;
      EditText edtFlightNo = rootView.findViewById(id);
      if (edtFlightNo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtLastName;
      EditText edtLastName = rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtLength;
      EditText edtLength = rootView.findViewById(id);
      if (edtLength == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtMiddleName;
      EditText edtMiddleName = rootView.findViewById(id);
      if (edtMiddleName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtNationality;
      EditText edtNationality = rootView.findViewById(id);
      if (edtNationality == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtOccupationOther;
      EditText edtOccupationOther = rootView.findViewById(id);
      if (edtOccupationOther == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtPassport;
      EditText edtPassport = rootView.findViewById(id);
      if (edtPassport == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtPurposeOther;
      EditText edtPurposeOther = rootView.findViewById(id);
      if (edtPurposeOther == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtSeatNo;
      EditText edtSeatNo = rootView.findViewById(id);
      if (edtSeatNo == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtTelephone;
      EditText edtTelephone = rootView.findViewById(id);
      if (edtTelephone == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtVehicle;
      EditText edtVehicle = rootView.findViewById(id);
      if (edtVehicle == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtVisa;
      EditText edtVisa = rootView.findViewById(id);
      if (edtVisa == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.genderSpinner;
      Spinner genderSpinner = rootView.findViewById(id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.genderTextView;
      TextView genderTextView = rootView.findViewById(id);
      if (genderTextView == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout. The null check
      // must run before ViewBackgroundMain2Binding.bind, whose parameter is declared non-null.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included layout's own children are resolved by ViewBackgroundMain2Binding.bind. Any
      // exception that method throws propagates straight out of this method, outside the missingId
      // path.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.ivCheckBox;
      CheckBox ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ivPrefer;
      ImageView ivPrefer = rootView.findViewById(id);
      if (ivPrefer == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.occupationSpinner;
      Spinner occupationSpinner = rootView.findViewById(id);
      if (occupationSpinner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.occupationTextView;
      TextView occupationTextView = rootView.findViewById(id);
      if (occupationTextView == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.otherOccupationLayout;
      LinearLayout otherOccupationLayout = rootView.findViewById(id);
      if (otherOccupationLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.otherPurposeLayout;
      LinearLayout otherPurposeLayout = rootView.findViewById(id);
      if (otherPurposeLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.purposeSpinner;
      Spinner purposeSpinner = rootView.findViewById(id);
      if (purposeSpinner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.purposeTextView;
      TextView purposeTextView = rootView.findViewById(id);
      if (purposeTextView == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tourGroupsSpinner;
      Spinner tourGroupsSpinner = rootView.findViewById(id);
      if (tourGroupsSpinner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tourGroupsTextView;
      TextView tourGroupsTextView = rootView.findViewById(id);
      if (tourGroupsTextView == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tripThailandSpinner;
      Spinner tripThailandSpinner = rootView.findViewById(id);
      if (tripThailandSpinner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tripThailandTextView;
      TextView tripThailandTextView = rootView.findViewById(id);
      if (tripThailandTextView == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDateOfBirth;
      TextView tvDateOfBirth = rootView.findViewById(id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.yearlyIncomeSpinner;
      Spinner yearlyIncomeSpinner = rootView.findViewById(id);
      if (yearlyIncomeSpinner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.yearlyIncomeTextView;
      TextView yearlyIncomeTextView = rootView.findViewById(id);
      if (yearlyIncomeTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the view passed
      // to bind to be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have already succeeded.
      return new ActivityPersonalInternationalInfoBinding((ConstraintLayout) rootView,
          accommodationSpinner, accommodationTextView, blockBlack, blockMain, blockNext, btnBlack,
          btnDateOfBirth, btnDisembarkation, btnNext, btnReadPolicy, edtAddress, edtCity, edtCounty,
          edtCountyResidence, edtDisembarkation, edtEmail, edtFirstName, edtFlightDate, edtFlightNo,
          edtLastName, edtLength, edtMiddleName, edtNationality, edtOccupationOther, edtPassport,
          edtPurposeOther, edtSeatNo, edtTelephone, edtVehicle, edtVisa, genderSpinner,
          genderTextView, binding_include, ivCheckBox, ivPrefer, occupationSpinner,
          occupationTextView, otherOccupationLayout, otherPurposeLayout, purposeSpinner,
          purposeTextView, tourGroupsSpinner, tourGroupsTextView, tripThailandSpinner,
          tripThailandTextView, tvDateOfBirth, tvPolicy, yearlyIncomeSpinner, yearlyIncomeTextView);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName turns it into
    // a package:type/entry string for the message, and it throws Resources.NotFoundException
    // itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers cannot tell it apart from other null
    // dereferences by exception type alone. Only the message carries the name of the missing
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
