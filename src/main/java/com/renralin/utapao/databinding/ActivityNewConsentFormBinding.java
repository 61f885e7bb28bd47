/*
 * Gives typed access to the views of the activity_new_consent_form layout: three LinearLayout
 * blocks, a next TextView, an ImageView, a member TextView and a nested background binding, all
 * under a ConstraintLayout root. Both inflate overloads funnel into bind. bind finds each view by
 * id in a fixed order and either builds the instance with all of them or throws, naming the first
 * view that is absent. The fields are final and set once in the private constructor, so an
 * instance never changes which views it refers to.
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
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityNewConsentFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockMember;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvMember;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed a null check there.
   */
  private ActivityNewConsentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockMain, @NonNull LinearLayout blockMember,
      @NonNull LinearLayout blockNext, @NonNull TextView btnNext,
      @NonNull ViewBackgroundMain2Binding include, @NonNull ImageView ivPlayer,
      @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.blockMember = blockMember;
    this.blockNext = blockNext;
    this.btnNext = btnNext;
    this.include = include;
    this.ivPlayer = ivPlayer;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewConsentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewConsentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so attachment is decided only by the flag
    // below.
    View root = inflater.inflate(R.layout.activity_new_consent_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewConsentFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run in field order. If both blockMain and btnNext were missing, only blockMain would
    // be named, because the first null breaks out at once.
    missingId: {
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

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // The include is found as a plain View and handed to the nested binding's own bind, which
      // resolves the views inside it.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.ivPlayer;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      return new ActivityNewConsentFormBinding((ConstraintLayout) rootView, blockMain, blockMember,
          blockNext, btnNext, binding_include, ivPlayer, tvMember);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
