/*
 * Gives typed access to the ID-card check layout: three LinearLayout blocks, two TextView buttons,
 * an ImageView, a title and an included view bound through ViewBackgroundMain2Binding. inflate
 * builds the tree and passes it to bind, which checks each view in constructor order. The first
 * view it cannot find stops binding with a NullPointerException that carries its resource name.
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

public final class ActivityCheckIdCardBinding implements ViewBinding {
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
  public final ImageView imageView;

  /**
   * Uses ViewBackgroundMain2Binding, not the Main1 variant used by the booking screens, so the
   * included layout must match that binding.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final TextView tvCheckCardTitle;

  private ActivityCheckIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockBlack, @NonNull LinearLayout blockMain,
      @NonNull LinearLayout blockNext, @NonNull TextView btnBlack, @NonNull TextView btnNext,
      @NonNull ImageView imageView, @NonNull ViewBackgroundMain2Binding include,
      @NonNull TextView tvCheckCardTitle) {
    this.rootView = rootView;
    this.blockBlack = blockBlack;
    this.blockMain = blockMain;
    this.blockNext = blockNext;
    this.btnBlack = btnBlack;
    this.btnNext = btnNext;
    this.imageView = imageView;
    this.include = include;
    this.tvCheckCardTitle = tvCheckCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that root is the inflated layout; the optional
    // addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_check_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckIdCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in constructor order, starting with blockBlack. Only include resolves
      // through the imported R class.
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

      // The declared type drives the generic cast in findViewById, so the layout must use an
      // ImageView or a subclass here, or the assignment throws ClassCastException.
      id = th.co.braravia.android.u_tapao.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include view found above becomes a nested binding stored in the include field.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.tvCheckCardTitle;
      TextView tvCheckCardTitle = rootView.findViewById(id);
      if (tvCheckCardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityCheckIdCardBinding((ConstraintLayout) rootView, blockBlack, blockMain,
          blockNext, btnBlack, btnNext, imageView, binding_include, tvCheckCardTitle);
    }
    // Only a break leads here. If btnNext and imageView are both missing, btnNext is looked up
    // first and named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
