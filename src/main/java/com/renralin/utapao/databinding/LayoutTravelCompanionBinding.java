/*
 * Wraps the travel-companion layout, a LinearLayout root holding a nested LinearLayout, an
 * ImageView and a TextView, so callers reach those views through typed final fields. inflate
 * builds the tree from the layout resource and hands its root to bind; bind can also be called on
 * an existing tree. bind finds each child in turn and throws a NullPointerException naming the
 * first one it cannot find. Only a fully resolved set of views reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

@SuppressWarnings("ALL")
public final class LayoutTravelCompanionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockMember;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvMember;

  private LayoutTravelCompanionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockMember, @NonNull ImageView ivPlayer, @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.blockMember = blockMember;
    this.ivPlayer = ivPlayer;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached, so it gets the parent's layout
    // params. It is added only when attachToParent is true, and that case requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_travel_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelCompanionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order blockMember, ivPlayer, tvMember. If both blockMember and tvMember
    // are absent, the exception names only blockMember, because the break happens there.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockMember;
      LinearLayout blockMember = rootView.findViewById(id);
      if (blockMember == null) {
        break missingId;
      }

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

      // The root is cast only after every child is found. A root of another type throws
      // ClassCastException here.
      return new LayoutTravelCompanionBinding((LinearLayout) rootView, blockMember, ivPlayer,
          tvMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
