/*
 * Holds typed references to the views of the view_buggage_lost layout, so callers can reach the
 * form fields without repeating lookups. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind finds every required child by ID and throws a NullPointerException
 * naming the first one that is absent. When all are found, it hands them to the private
 * constructor, and the fields are fixed from then on.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewBuggageLostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout BlockHeader;

  @NonNull
  public final TextView btnSubmitProfile;

  @NonNull
  public final EditText edtAddCity;

  @NonNull
  public final EditText edtAddPostCode;

  @NonNull
  public final EditText edtAddRegion;

  @NonNull
  public final EditText edtDetailAsset;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtIdenID;

  @NonNull
  public final EditText edtLostArea;

  @NonNull
  public final EditText edtLostDateTime;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtSurname;

  /**
   * Holds the binding for the included layout, built from the included root view, rather than the
   * plain View itself.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final Spinner spnAddCountry;

  @NonNull
  public final Spinner spnIdenTypeID;

  @NonNull
  public final TextView tvAddCountry;

  @NonNull
  public final TextView tvIdenTypeID;

  @NonNull
  public final TextView tvTitleAddress;

  /**
   * Private, so instances come only from bind, which constructs one only after every argument has
   * been found.
   */
  private ViewBuggageLostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout BlockHeader, @NonNull TextView btnSubmitProfile,
      @NonNull EditText edtAddCity, @NonNull EditText edtAddPostCode, @NonNull EditText edtAddRegion,
      @NonNull EditText edtDetailAsset, @NonNull EditText edtEmail, @NonNull EditText edtFirstName,
      @NonNull EditText edtIdenID, @NonNull EditText edtLostArea, @NonNull EditText edtLostDateTime,
      @NonNull EditText edtPhoneNumber, @NonNull EditText edtSurname,
      @NonNull ViewBackgroundMain2Binding include, @NonNull Spinner spnAddCountry,
      @NonNull Spinner spnIdenTypeID, @NonNull TextView tvAddCountry, @NonNull TextView tvIdenTypeID,
      @NonNull TextView tvTitleAddress) {
    this.rootView = rootView;
    this.BlockHeader = BlockHeader;
    this.btnSubmitProfile = btnSubmitProfile;
    this.edtAddCity = edtAddCity;
    this.edtAddPostCode = edtAddPostCode;
    this.edtAddRegion = edtAddRegion;
    this.edtDetailAsset = edtDetailAsset;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtIdenID = edtIdenID;
    this.edtLostArea = edtLostArea;
    this.edtLostDateTime = edtLostDateTime;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSurname = edtSurname;
    this.include = include;
    this.spnAddCountry = spnAddCountry;
    this.spnIdenTypeID = spnIdenTypeID;
    this.tvAddCountry = tvAddCountry;
    this.tvIdenTypeID = tvIdenTypeID;
    this.tvTitleAddress = tvTitleAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuggageLostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuggageLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given: the parent only supplies
    // layout parameters, and attaching is the separate addView step below.
    View root = inflater.inflate(R.layout.view_buggage_lost, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuggageLostBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID just tried, so
    // the code after the block knows which view was missing. Reaching the return means all
    // nineteen lookups succeeded.
    missingId: {
      id = R.id.BlockHeader;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // LinearLayout on assignment. A view of an incompatible type under this ID therefore raises
      // ClassCastException, not the missing-view error.
      LinearLayout BlockHeader = rootView.findViewById(id);
      if (BlockHeader == null) {
        break missingId;
      }

      id = R.id.btnSubmitProfile;
      TextView btnSubmitProfile = rootView.findViewById(id);
      if (btnSubmitProfile == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtAddCity;
      EditText edtAddCity = rootView.findViewById(id);
      if (edtAddCity == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtAddPostCode;
      EditText edtAddPostCode = rootView.findViewById(id);
      if (edtAddPostCode == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtAddRegion;
      EditText edtAddRegion = rootView.findViewById(id);
      if (edtAddRegion == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtDetailAsset;
      EditText edtDetailAsset = rootView.findViewById(id);
      if (edtDetailAsset == null) {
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

      id = R.id.edtIdenID;
      EditText edtIdenID = rootView.findViewById(id);
      if (edtIdenID == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtLostArea;
      EditText edtLostArea = rootView.findViewById(id);
      if (edtLostArea == null) {
        break missingId;
      }

      id = R.id.edtLostDateTime;
      EditText edtLostDateTime = rootView.findViewById(id);
      if (edtLostDateTime == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtPhoneNumber;
      EditText edtPhoneNumber = rootView.findViewById(id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtSurname;
      EditText edtSurname = rootView.findViewById(id);
      if (edtSurname == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because the included layout is handed on whole to its own
      // binding class.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check above, so bind always receives a non-null view here.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.spnAddCountry;
      Spinner spnAddCountry = rootView.findViewById(id);
      if (spnAddCountry == null) {
        break missingId;
      }

      id = R.id.spnIdenTypeID;
      Spinner spnIdenTypeID = rootView.findViewById(id);
      if (spnIdenTypeID == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvAddCountry;
      TextView tvAddCountry = rootView.findViewById(id);
      if (tvAddCountry == null) {
        break missingId;
      }

      id = R.id.tvIdenTypeID;
      TextView tvIdenTypeID = rootView.findViewById(id);
      if (tvIdenTypeID == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTitleAddress;
      TextView tvTitleAddress = rootView.findViewById(id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup has succeeded, so a
      // wrong root type surfaces only when all children exist.
      return new ViewBuggageLostBinding((ConstraintLayout) rootView, BlockHeader, btnSubmitProfile,
          edtAddCity, edtAddPostCode, edtAddRegion, edtDetailAsset, edtEmail, edtFirstName,
          edtIdenID, edtLostArea, edtLostDateTime, edtPhoneNumber, edtSurname, binding_include,
          spnAddCountry, spnIdenTypeID, tvAddCountry, tvIdenTypeID, tvTitleAddress);
    }
    // Example: if BlockHeader and btnSubmitProfile are found but edtAddCity is not, id still holds
    // edtAddCity's ID. getResourceName then yields a name like <package>:id/edtAddCity, and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
