/*
 * Wraps the list_slide_banner layout so callers reach its root FrameLayout and two child views
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id and either returns a binding holding all of
 * them or throws an exception naming the first child it could not find. bind can also be called on
 * an already inflated view.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;
import com.joooonho.SelectableRoundedImageView;

public final class ListSlideBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Because bind assigns the lookup result to this LinearLayout type, the view with this id in the
   * layout must be a LinearLayout or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final SelectableRoundedImageView ivPicture;

  private ListSlideBannerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ivClose,
      @NonNull SelectableRoundedImageView ivPicture) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSlideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSlideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, and the parent only supplies
    // layout params. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.list_slide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSlideBannerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The lookups run in order, and the first null leaves the block with id still set to that
    // lookup. If both children are missing, the message names ivClose.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivClose;
      LinearLayout ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivPicture;
      SelectableRoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, even after both
      // children were found.
      return new ListSlideBannerBinding((FrameLayout) rootView, ivClose, ivPicture);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
