/*
 * Holds typed, non-null references to the views of the activity_personal_domestic_info layout, so
 * callers avoid repeated id lookups. A caller either inflates the layout through an inflate method
 * or passes an already inflated view to bind. Both paths end in bind, which looks up every
 * required child by id and throws a NullPointerException naming the first id it cannot find. Only
 * when all lookups succeed does bind build the instance through the private constructor. The view
 * with id include is exposed as its own ViewBackgroundMain2Binding rather than as a raw view.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/**
 * An instance exists only after bind succeeds, so holding one means every listed view was present
 * in the tree it was bound from.
 */
public final class ActivityPersonalDomesticInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot; this is the view a caller
   * places on screen or adds to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockBlack;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockNationality;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtCitizenID;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtFlightDate;

  @NonNull
  public final EditText edtFlightNo;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMiddleName;

  @NonNull
  public final EditText edtNationality;

  /**
   * Nested binding wrapped around the view with id include, so that layout's children are reached
   * through this object's fields.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final CheckBox ivCheckBox;

  @NonNull
  public final LinearLayout middleNameLayout;

  @NonNull
  public final TextView tvCitizenIDTitle;

  /**
   * Private so that bind is the only way in, and it passes values only after checking each lookup
   * for null.
   */
  private ActivityPersonalDomesticInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockBlack, @NonNull LinearLayout blockMain,
      @NonNull LinearLayout blockNationality, @NonNull LinearLayout blockNext,
      @NonNull TextView btnBlack, @NonNull TextView btnNext, @NonNull EditText edtCitizenID,
      @NonNull EditText edtFirstName, @NonNull EditText edtFlightDate,
      @NonNull EditText edtFlightNo, @NonNull EditText edtLastName, @NonNull EditText edtMiddleName,
      @NonNull EditText edtNationality, @NonNull ViewBackgroundMain2Binding include,
      @NonNull CheckBox ivCheckBox, @NonNull LinearLayout middleNameLayout,
      @NonNull TextView tvCitizenIDTitle) {
    this.rootView = rootView;
    this.blockBlack = blockBlack;
    this.blockMain = blockMain;
    this.blockNationality = blockNationality;
    this.blockNext = blockNext;
    this.btnBlack = btnBlack;
    this.btnNext = btnNext;
    this.edtCitizenID = edtCitizenID;
    this.edtFirstName = edtFirstName;
    this.edtFlightDate = edtFlightDate;
    this.edtFlightNo = edtFlightNo;
    this.edtLastName = edtLastName;
    this.edtMiddleName = edtMiddleName;
    this.edtNationality = edtNationality;
    this.include = include;
    this.ivCheckBox = ivCheckBox;
    this.middleNameLayout = middleNameLayout;
    this.tvCitizenIDTitle = tvCitizenIDTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root are not applied,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityPersonalDomesticInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityPersonalDomesticInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so this call returns the layout's own root,
    // which bind needs, rather than the parent. Passing parent still lets the root take its layout
    // parameters from that parent.
    View root = inflater.inflate(R.layout.activity_personal_domestic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDomesticInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, which skips the return. Lookups run in the order written, so if both blockBlack
    // and btnNext are absent, the error names blockBlack.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockBlack;
      // A view that has this id but is of another type makes the assignment throw
      // ClassCastException instead of taking the missing-view path.
      LinearLayout blockBlack = rootView.findViewById(id);
      if (blockBlack == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockNationality;
      LinearLayout blockNationality = rootView.findViewById(id);
      if (blockNationality == null) {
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

      id = th.co.braravia.android.u_tapao.R.id.edtCitizenID;
      EditText edtCitizenID = rootView.findViewById(id);
      if (edtCitizenID == null) {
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

      id = R.id.include;
      // Fetched as a plain View because the included layout decides its type; only the nested
      // binding below needs its children.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.ivCheckBox;
      CheckBox ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.middleNameLayout;
      LinearLayout middleNameLayout = rootView.findViewById(id);
      if (middleNameLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvCitizenIDTitle;
      TextView tvCitizenIDTitle = rootView.findViewById(id);
      if (tvCitizenIDTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after every lookup
      // succeeds, so a wrong root type shows up as ClassCastException, not as a missing-view
      // error.
      return new ActivityPersonalDomesticInfoBinding((ConstraintLayout) rootView, blockBlack,
          blockMain, blockNationality, blockNext, btnBlack, btnNext, edtCitizenID, edtFirstName,
          edtFlightDate, edtFlightNo, edtLastName, edtMiddleName, edtNationality,
          binding_include, ivCheckBox, middleNameLayout, tvCitizenIDTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
