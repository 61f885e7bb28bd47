/*
 * Wraps the activity_profile layout so callers reach its views through typed final fields instead
 * of repeated lookups. Instances come only from bind. bind receives an inflated tree, looks up
 * every required id under it and passes the results to the private constructor. The inflate
 * overloads inflate the layout and then call bind. Once built, the object only holds references
 * and does no further lookups, so each field keeps pointing at the view found at bind time.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, cast to ConstraintLayout there. getRoot returns this same
   * object, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockMain;

  @NonNull
  public final TextView btnChangePass;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final TextView btnLogout;

  /**
   * Holds a nested binding for the included layout rather than a view, so the included views are
   * reached one level down through that binding's own fields.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIdentification;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleMobileNumber;

  @NonNull
  public final TextView tvTitleUserName;

  @NonNull
  public final TextView tvUserName;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockMain, @NonNull TextView btnChangePass,
      @NonNull TextView btnEditProfile, @NonNull TextView btnLogout,
      @NonNull ViewBackgroundMain2Binding include, @NonNull TextView tvEmail,
      @NonNull TextView tvFullName, @NonNull TextView tvIdentification, @NonNull TextView tvPhone,
      @NonNull TextView tvTitleEmail, @NonNull TextView tvTitleMobileNumber,
      @NonNull TextView tvTitleUserName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.btnChangePass = btnChangePass;
    this.btnEditProfile = btnEditProfile;
    this.btnLogout = btnLogout;
    this.include = include;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvIdentification = tvIdentification;
    this.tvPhone = tvPhone;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleMobileNumber = tvTitleMobileNumber;
    this.tvTitleUserName = tvTitleUserName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always left false here and done by the explicit addView below when requested.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so a caller passing attachToParent as true must still supply a
      // non-null parent or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.blockMain;
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // local's type at assignment. A view with this id but another class ends in
      // ClassCastException instead of the missing-view path. If several views share an id, only
      // one is returned.
      ConstraintLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = R.id.btnChangePass;
      TextView btnChangePass = rootView.findViewById(id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      TextView btnEditProfile = rootView.findViewById(id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because the included layout's own binding maps it to typed
      // fields. The nested bind runs only after this null check passes.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvIdentification;
      TextView tvIdentification = rootView.findViewById(id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitleEmail;
      TextView tvTitleEmail = rootView.findViewById(id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tvTitleMobileNumber;
      TextView tvTitleMobileNumber = rootView.findViewById(id);
      if (tvTitleMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvTitleUserName;
      TextView tvTitleUserName = rootView.findViewById(id);
      if (tvTitleUserName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; the lookups above never
      // check the root's type.
      return new ActivityProfileBinding((ConstraintLayout) rootView, blockMain, btnChangePass,
          btnEditProfile, btnLogout, binding_include, tvEmail, tvFullName, tvIdentification, tvPhone,
          tvTitleEmail, tvTitleMobileNumber, tvTitleUserName, tvUserName);
    }
    // Example: if tvPhone is the first id not found, the block is left with id still holding
    // R.id.tvPhone. getResourceName then turns it into the full name ending in id/tvPhone for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised even though nothing null was dereferenced, so code that
    // catches missing views must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
