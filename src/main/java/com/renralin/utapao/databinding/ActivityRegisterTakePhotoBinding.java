/*
 * Binds the register take-photo layout: two card blocks, a main and a next container, three text
 * buttons and an included background. inflate builds the tree and passes it to bind. bind looks up
 * each child in a fixed order and either returns a binding with all eight fields set or throws a
 * NullPointerException naming the first id not found. Fields are public and final, while the root
 * is kept private behind getRoot.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityRegisterTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * blockIDCard and blockPassport are CardView containers, and btnIDCard and btnPassport are
   * separate TextView fields. Each of the four is looked up on its own, so the layout must define
   * all four ids.
   */
  @NonNull
  public final CardView blockIDCard;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockNext;

  @NonNull
  public final CardView blockPassport;

  @NonNull
  public final TextView btnIDCard;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPassport;

  /**
   * A nested binding for the included background layout, not the raw included view.
   */
  @NonNull
  public final ViewBackgroundMain1Binding include;

  /**
   * Private; bind calls it only once all eight lookups have returned non-null views.
   */
  private ActivityRegisterTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView blockIDCard, @NonNull LinearLayout blockMain,
      @NonNull LinearLayout blockNext, @NonNull CardView blockPassport,
      @NonNull TextView btnIDCard, @NonNull TextView btnNext, @NonNull TextView btnPassport,
      @NonNull ViewBackgroundMain1Binding include) {
    this.rootView = rootView;
    this.blockIDCard = blockIDCard;
    this.blockMain = blockMain;
    this.blockNext = blockNext;
    this.blockPassport = blockPassport;
    this.btnIDCard = btnIDCard;
    this.btnNext = btnNext;
    this.btnPassport = btnPassport;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the returned view is the layout root. Attaching with
   * a null parent and attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityRegisterTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterTakePhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Eight lookups run in field order, with id updated before each one. Example: if btnNext is
    // missing, the break leaves id at btnNext's id, and btnPassport and include are never checked.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockIDCard;
      CardView blockIDCard = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockIDCard);
      if (blockIDCard == null) {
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

      id = th.co.braravia.android.u_tapao.R.id.blockPassport;
      CardView blockPassport = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockPassport);
      if (blockPassport == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnIDCard;
      TextView btnIDCard = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnIDCard);
      if (btnIDCard == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNext;
      TextView btnNext = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnPassport;
      TextView btnPassport = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnPassport);
      if (btnPassport == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so a missing include is reported by its id here.
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityRegisterTakePhotoBinding((ConstraintLayout) rootView, blockIDCard,
          blockMain, blockNext, blockPassport, btnIDCard, btnNext, btnPassport, binding_include);
    }
    // Only a break reaches here. The recorded id is converted to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
