/*
 * Maps the views of the activity_feedback layout onto final fields so callers reach each widget
 * directly. inflate creates the view tree and calls bind on its root, and bind may also be used
 * directly on a tree built elsewhere. bind checks sixteen views in a fixed order, wraps the two
 * included blocks as ViewBackgroundMain2Binding and ViewHeadTitleBinding, and then calls the
 * private constructor. The first missing view ends the method with an exception naming its id.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The root is private; getRoot is the only way out, and it returns the object that was given to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockAddress;

  @NonNull
  public final LinearLayout blockEmail;

  @NonNull
  public final LinearLayout blockPhone;

  @NonNull
  public final TextView btnSend;

  /**
   * The two includes use different binding classes: include is a ViewBackgroundMain2Binding and
   * include2 a ViewHeadTitleBinding, each built in bind from its own view.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ViewHeadTitleBinding include2;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final EditText remarkEditText;

  @NonNull
  public final Spinner spinnerFeedback;

  /**
   * A SwipeRefreshLayout that sits as a descendant of the ConstraintLayout root and is found by id
   * like the other views.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitleAddress;

  /**
   * Seventeen parameters, the root first and then the fields in declaration order; bind passes
   * them in that same order, so a reordering here must be mirrored there.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockAddress, @NonNull LinearLayout blockEmail,
      @NonNull LinearLayout blockPhone, @NonNull TextView btnSend,
      @NonNull ViewBackgroundMain2Binding include, @NonNull ViewHeadTitleBinding include2,
      @NonNull LinearLayout parentLayout, @NonNull RatingBar ratingBar,
      @NonNull EditText remarkEditText, @NonNull Spinner spinnerFeedback,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAddress,
      @NonNull TextView tvEmail, @NonNull TextView tvFeedback, @NonNull TextView tvPhone,
      @NonNull TextView tvTitleAddress) {
    this.rootView = rootView;
    this.blockAddress = blockAddress;
    this.blockEmail = blockEmail;
    this.blockPhone = blockPhone;
    this.btnSend = btnSend;
    this.include = include;
    this.include2 = include2;
    this.parentLayout = parentLayout;
    this.ratingBar = ratingBar;
    this.remarkEditText = remarkEditText;
    this.spinnerFeedback = spinnerFeedback;
    this.swipeRefresh = swipeRefresh;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvFeedback = tvFeedback;
    this.tvPhone = tvPhone;
    this.tvTitleAddress = tvTitleAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root; passing true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Attaching is done here by hand, which needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Always names the most recent lookup, so the error path reports exactly the id that came back
    // null.
    int id;
    // Lookups run top to bottom and stop at the first null, so if both ratingBar and tvPhone were
    // missing, only ratingBar would be named because it is checked first.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockAddress;
      LinearLayout blockAddress = rootView.findViewById(id);
      if (blockAddress == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockEmail;
      LinearLayout blockEmail = rootView.findViewById(id);
      if (blockEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockPhone;
      LinearLayout blockPhone = rootView.findViewById(id);
      if (blockPhone == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // Both include ids come from com.renralin.utapao.R, while the other ids come from
      // th.co.braravia.android.u_tapao.R. A lookup succeeds only if its id equals the one in the
      // inflated layout.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Each include is wrapped right after its own null check, and the binding object, not the
      // view, goes to the constructor.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      ViewHeadTitleBinding binding_include2 = ViewHeadTitleBinding.bind(include2);

      id = th.co.braravia.android.u_tapao.R.id.parentLayout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.remarkEditText;
      EditText remarkEditText = rootView.findViewById(id);
      if (remarkEditText == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.spinnerFeedback;
      Spinner spinnerFeedback = rootView.findViewById(id);
      if (spinnerFeedback == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.swipeRefresh;
      // The generic lookup is cast to SwipeRefreshLayout on assignment, so a view of another class
      // under this id throws ClassCastException.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTitleAddress;
      TextView tvTitleAddress = rootView.findViewById(id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded; the cast further requires the root to be
      // a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, blockAddress, blockEmail,
          blockPhone, btnSend, binding_include, binding_include2, parentLayout, ratingBar,
          remarkEditText, spinnerFeedback, swipeRefresh, tvAddress, tvEmail, tvFeedback, tvPhone,
          tvTitleAddress);
    }
    // getResourceName gives a readable package:type/entry name for the error; an id missing from
    // the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, so no caller ever receives a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
