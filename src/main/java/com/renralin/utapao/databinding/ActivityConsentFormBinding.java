/*
 * Gives typed, final access to the views of the consent form layout, so callers avoid repeated
 * lookups. Callers get an instance from either inflate method or by passing an already inflated
 * root to bind. Both paths end in bind, which finds each required view in a fixed order and wraps
 * the included background view in its own binding. It then calls the private constructor. If any
 * lookup returns null, bind throws a NullPointerException that names the missing id, so a returned
 * binding has every field set.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/**
 * The constructor is private, so bind is the only way to make an instance, and no field changes
 * after construction.
 */
public final class ActivityConsentFormBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout, so a
   * layout whose root is any other view type fails with ClassCastException.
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
  public final TextView imageTypeTitle;

  /**
   * Holds a binding for the included layout rather than a plain view, so the included layout's
   * children are reached through this object's fields.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final TextView typeTextView1;

  @NonNull
  public final TextView typeTextView2;

  @NonNull
  public final TextView typeTextView3;

  @NonNull
  public final TextView uploadImageTypeTitle;

  /**
   * Only stores the references. It does no null checks of its own and relies on bind having
   * already rejected any missing view.
   */
  private ActivityConsentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockBlack, @NonNull LinearLayout blockMain,
      @NonNull LinearLayout blockNext, @NonNull TextView btnBlack, @NonNull TextView btnNext,
      @NonNull TextView imageTypeTitle, @NonNull ViewBackgroundMain2Binding include,
      @NonNull TextView typeTextView1, @NonNull TextView typeTextView2,
      @NonNull TextView typeTextView3, @NonNull TextView uploadImageTypeTitle) {
    this.rootView = rootView;
    this.blockBlack = blockBlack;
    this.blockMain = blockMain;
    this.blockNext = blockNext;
    this.btnBlack = btnBlack;
    this.btnNext = btnNext;
    this.imageTypeTitle = imageTypeTitle;
    this.include = include;
    this.typeTextView1 = typeTextView1;
    this.typeTextView2 = typeTextView2;
    this.typeTextView3 = typeTextView3;
    this.uploadImageTypeTitle = uploadImageTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a parent and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater uses parent only to build layout parameters. Attaching,
    // when asked for, happens separately below, so the steps run inflate, attach, then bind.
    View root = inflater.inflate(R.layout.activity_consent_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a view is missing, the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConsentFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block straight to the error code after it.
    // The only way to leave the block without an error is the return at its end.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockBlack;
      LinearLayout blockBlack = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockBlack);
      if (blockBlack == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockMain);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockNext;
      LinearLayout blockNext = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockNext);
      if (blockNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnBlack;
      TextView btnBlack = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnBlack);
      if (btnBlack == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.imageTypeTitle;
      TextView imageTypeTitle = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.imageTypeTitle);
      if (imageTypeTitle == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The included root is wrapped before the remaining lookups run, so a later missing view
      // throws and discards this nested binding.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.typeTextView1;
      TextView typeTextView1 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.typeTextView1);
      if (typeTextView1 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.typeTextView2;
      TextView typeTextView2 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.typeTextView2);
      if (typeTextView2 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.typeTextView3;
      TextView typeTextView3 = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.typeTextView3);
      if (typeTextView3 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.uploadImageTypeTitle;
      TextView uploadImageTypeTitle = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.uploadImageTypeTitle);
      if (uploadImageTypeTitle == null) {
        break missingId;
      }

      // All eleven references are non-null here, because each null check above would have broken
      // out of the block.
      return new ActivityConsentFormBinding((ConstraintLayout) rootView, blockBlack, blockMain,
          blockNext, btnBlack, btnNext, imageTypeTitle, binding_include, typeTextView1,
          typeTextView2, typeTextView3, uploadImageTypeTitle);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
