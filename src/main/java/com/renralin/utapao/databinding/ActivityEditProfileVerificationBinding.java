/*
 * Binds the views of the activity_edit_profile_verification layout to final fields typed by their
 * widget classes. inflate builds the layout from resources and hands the root to bind, and bind
 * can also wrap a tree inflated elsewhere. Eleven lookups run in field order, the include view is
 * turned into a ViewBackgroundMain2Binding, and only when every lookup succeeds is the private
 * constructor called.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityEditProfileVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockEmail;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final LinearLayout blockPhone;

  @NonNull
  public final LinearLayout blockSelect;

  @NonNull
  public final TextView btnNext;

  /**
   * Typed as EditText here, so callers get editable-text methods without a cast.
   */
  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPhone;

  /**
   * A binding for the included block, not a View; bind creates it from the view under the include
   * id.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView textViewMessage1;

  @NonNull
  public final TextView textViewMessage2;

  private ActivityEditProfileVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockEmail, @NonNull LinearLayout blockNext,
      @NonNull LinearLayout blockPhone, @NonNull LinearLayout blockSelect,
      @NonNull TextView btnNext, @NonNull EditText edtEmail, @NonNull EditText edtPhone,
      @NonNull ViewBackgroundMain2Binding include, @NonNull ImageView ivCheckBox,
      @NonNull TextView textViewMessage1, @NonNull TextView textViewMessage2) {
    this.rootView = rootView;
    this.blockEmail = blockEmail;
    this.blockNext = blockNext;
    this.blockPhone = blockPhone;
    this.blockSelect = blockSelect;
    this.btnNext = btnNext;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.include = include;
    this.ivCheckBox = ivCheckBox;
    this.textViewMessage1 = textViewMessage1;
    this.textViewMessage2 = textViewMessage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new layout root, which bind
    // needs; attaching, if asked, happens separately below.
    View root = inflater.inflate(R.layout.activity_edit_profile_verification, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path below; with all views present the block
    // returns and that path is never reached.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockEmail;
      // Assigning the generic findViewById result to LinearLayout performs a cast, so a different
      // widget with this id fails with ClassCastException.
      LinearLayout blockEmail = rootView.findViewById(id);
      if (blockEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockNext;
      LinearLayout blockNext = rootView.findViewById(id);
      if (blockNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockPhone;
      LinearLayout blockPhone = rootView.findViewById(id);
      if (blockPhone == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockSelect;
      LinearLayout blockSelect = rootView.findViewById(id);
      if (blockSelect == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtPhone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      // Unlike its neighbours, the include id is read from com.renralin.utapao.R. A lookup returns null
      // whenever the id does not match the one in the inflated layout.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs only after include was found non-null; the wrapper, not the raw view, is what the
      // binding stores.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.ivCheckBox;
      ImageView ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.textViewMessage1;
      TextView textViewMessage1 = rootView.findViewById(id);
      if (textViewMessage1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.textViewMessage2;
      TextView textViewMessage2 = rootView.findViewById(id);
      if (textViewMessage2 == null) {
        break missingId;
      }

      // Assumes the root passed to bind is a ConstraintLayout; any other class makes this cast
      // throw.
      return new ActivityEditProfileVerificationBinding((ConstraintLayout) rootView, blockEmail,
          blockNext, blockPhone, blockSelect, btnNext, edtEmail, edtPhone, binding_include,
          ivCheckBox, textViewMessage1, textViewMessage2);
    }
    // The message uses the resource name, not the integer, so a missing blockNext, for instance,
    // reads as a name ending in id/blockNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
