/*
 * Gives typed access to the views of the activity_edit_profile layout through final fields.
 * inflate builds the layout and hands its root to bind, which can also be called on a view tree
 * that already exists. bind resolves each required view in a fixed order, wraps the included block
 * in its own binding and then calls the private constructor. The first lookup that finds nothing
 * throws an exception naming that id, so no field is ever null.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockMain;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout editEmailLayout;

  @NonNull
  public final ConstraintLayout editPhoneLayout;

  /**
   * Typed as TextView rather than EditText, so bind accepts any TextView under this id and callers
   * see only TextView methods here.
   */
  @NonNull
  public final TextView edtEmail;

  @NonNull
  public final EditText edtIdentification;

  @NonNull
  public final TextView edtMobile;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSurname;

  /**
   * Holds the binding built in bind from the view under the include id, not that view itself.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final Spinner spinnerTitleName;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockMain, @NonNull TextView btnSave,
      @NonNull ConstraintLayout editEmailLayout, @NonNull ConstraintLayout editPhoneLayout,
      @NonNull TextView edtEmail, @NonNull EditText edtIdentification, @NonNull TextView edtMobile,
      @NonNull EditText edtName, @NonNull EditText edtSurname,
      @NonNull ViewBackgroundMain2Binding include, @NonNull ImageView ivCheckBox,
      @NonNull Spinner spinnerTitleName, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.btnSave = btnSave;
    this.editEmailLayout = editEmailLayout;
    this.editPhoneLayout = editPhoneLayout;
    this.edtEmail = edtEmail;
    this.edtIdentification = edtIdentification;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtSurname = edtSurname;
    this.include = include;
    this.ivCheckBox = ivCheckBox;
    this.spinnerTitleName = spinnerTitleName;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root carries no parent layout params and the
    // caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root, not the parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      // The generic findViewById result is cast to the declared type, so a different view class
      // under this id throws ClassCastException.
      ConstraintLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.editEmailLayout;
      ConstraintLayout editEmailLayout = rootView.findViewById(id);
      if (editEmailLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.editPhoneLayout;
      ConstraintLayout editPhoneLayout = rootView.findViewById(id);
      if (editPhoneLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtEmail;
      TextView edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      // This id and the include id come from com.renralin.utapao.R, while the rest come from
      // th.co.braravia.android.u_tapao.R. Each must equal the id set in the inflated layout, or
      // the lookup returns null and bind throws.
      id = R.id.edtIdentification;
      EditText edtIdentification = rootView.findViewById(id);
      if (edtIdentification == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtMobile;
      TextView edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtName;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtSurname;
      EditText edtSurname = rootView.findViewById(id);
      if (edtSurname == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.ivCheckBox;
      ImageView ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.spinnerTitleName;
      Spinner spinnerTitleName = rootView.findViewById(id);
      if (spinnerTitleName == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTitleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, blockMain, btnSave,
          editEmailLayout, editPhoneLayout, edtEmail, edtIdentification, edtMobile, edtName,
          edtSurname, binding_include, ivCheckBox, spinnerTitleName, tvTitleName);
    }
    // Turns the numeric id into a package:type/entry name, for example ending in id/btnSave when
    // that view is missing; an id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so neither bind nor inflate ever returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
