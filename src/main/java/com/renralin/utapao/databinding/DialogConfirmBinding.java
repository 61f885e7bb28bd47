/*
 * Binds the dialog_confirm layout: a CardView root holding a RelativeLayout, two TextView buttons,
 * a close ImageView and a content TextView. The inflate overloads inflate the layout, optionally
 * attach it to a parent and call bind. bind finds blockBottom, reuses the root as blockCard, then
 * finds btnCancel, btnClose, btnSubmit and tvContent in that order. A binding is returned only
 * when all of them are present; otherwise bind throws with the first missing ID's resource name.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout blockBottom;

  /**
   * The same object as rootView; bind fills both from the one root view it is given.
   */
  @NonNull
  public final CardView blockCard;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvContent;

  private DialogConfirmBinding(@NonNull CardView rootView, @NonNull RelativeLayout blockBottom,
      @NonNull CardView blockCard, @NonNull TextView btnCancel, @NonNull ImageView btnClose,
      @NonNull TextView btnSubmit, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.blockBottom = blockBottom;
    this.blockCard = blockCard;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned CardView is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CardView; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // A true flag with a null parent throws at addView; callers must give a parent to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it after the block.
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a layout missing blockBottom reports that ID
      // even if its root is not a CardView.
      RelativeLayout blockBottom = rootView.findViewById(R.id.blockBottom);
      if (blockBottom == null) {
        id = R.id.blockBottom;
        break missingId;
      }
      // Cast after the first lookup: a non-CardView root that does contain blockBottom throws
      // ClassCastException here rather than a missing-view message.
      CardView blockCard = (CardView) rootView;

      // The three buttons are checked in the order btnCancel, btnClose, btnSubmit; with btnClose
      // and btnSubmit both absent, only btnClose is named.
      TextView btnCancel = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnCancel);
      if (btnCancel == null) {
        id = th.co.braravia.android.u_tapao.R.id.btnCancel;
        break missingId;
      }
      ImageView btnClose = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnClose);
      if (btnClose == null) {
        id = th.co.braravia.android.u_tapao.R.id.btnClose;
        break missingId;
      }
      TextView btnSubmit = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnSubmit);
      if (btnSubmit == null) {
        id = th.co.braravia.android.u_tapao.R.id.btnSubmit;
        break missingId;
      }
      TextView tvContent = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvContent);
      if (tvContent == null) {
        id = th.co.braravia.android.u_tapao.R.id.tvContent;
        break missingId;
      }
      // rootView and blockCard receive the same instance, so a change made through either field
      // affects the same card.
      return new DialogConfirmBinding((CardView) rootView, blockBottom, blockCard, btnCancel,
          btnClose, btnSubmit, tvContent);
    }
    // Maps the recorded ID to its readable resource name; an ID with no name throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
