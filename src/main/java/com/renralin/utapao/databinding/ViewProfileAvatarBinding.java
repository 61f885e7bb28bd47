/*
 * Binds the view_profile_avatar layout. inflate creates the tree, and bind resolves its two image
 * children by id, throwing with the resource name of the first absent one, before the private
 * constructor stores them. btnProfileCapture is the RelativeLayout root itself rather than a
 * separate child.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewProfileAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(), so listeners or visibility set through this field act on the whole
   * inflated view.
   */
  @NonNull
  public final RelativeLayout btnProfileCapture;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivProfileCapture;

  private ViewProfileAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnProfileCapture, @NonNull CircleImageView ivProfile,
      @NonNull ImageView ivProfileCapture) {
    this.rootView = rootView;
    this.btnProfileCapture = btnProfileCapture;
    this.ivProfile = ivProfile;
    this.ivProfileCapture = ivProfileCapture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileAvatarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The root is taken as the capture field without a lookup, so this step can never trigger
      // the missing-view path. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout btnProfileCapture = (RelativeLayout) rootView;

      id = th.co.braravia.android.u_tapao.R.id.ivProfile;
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivProfileCapture;
      ImageView ivProfileCapture = rootView.findViewById(id);
      if (ivProfileCapture == null) {
        break missingId;
      }

      // Reached only when both image lookups succeeded; rootView is passed twice, as the root and
      // as btnProfileCapture.
      return new ViewProfileAvatarBinding((RelativeLayout) rootView, btnProfileCapture, ivProfile,
          ivProfileCapture);
    }
    // id still holds the first missing one of ivProfile and ivProfileCapture, since lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
