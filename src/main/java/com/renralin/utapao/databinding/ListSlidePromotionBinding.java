/*
 * Wraps the list_slide_promotion layout, whose root is a CardView, and exposes its picture and
 * title views as typed fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds both children by id and builds the binding, or throws with the name of the first id
 * it could not find.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ListSlidePromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvTitle;

  private ListSlidePromotionBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSlidePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSlidePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, and parent only provides layout params. If
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_slide_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSlidePromotionBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // ivPicture is checked before tvTitle, so when both are missing the exception names ivPicture.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException rather than with the
      // missing-view message.
      return new ListSlidePromotionBinding((CardView) rootView, ivPicture, tvTitle);
    }
    // The message carries the resource name in package:id/name form, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
