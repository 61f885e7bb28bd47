/*
 * Binds the view_register_step_tree layout. inflate builds the tree, and bind treats the root
 * LinearLayout as blockStepTree and finds btnCloseP3, ivQrCode and tvQRExpire by id, throwing with
 * the resource name of the first one absent. Only when all three are found does the private
 * constructor run, so every field of an instance is set and belongs to the tree that getRoot
 * returns.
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

public final class ViewRegisterStepTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself rather than a child, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout blockStepTree;

  @NonNull
  public final TextView btnCloseP3;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvQRExpire;

  private ViewRegisterStepTreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockStepTree, @NonNull TextView btnCloseP3,
      @NonNull ImageView ivQrCode, @NonNull TextView tvQRExpire) {
    this.rootView = rootView;
    this.blockStepTree = blockStepTree;
    this.btnCloseP3 = btnCloseP3;
    this.ivQrCode = ivQrCode;
    this.tvQRExpire = tvQRExpire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterStepTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterStepTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; the root is added explicitly below, and a
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_register_step_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterStepTreeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The root needs no lookup and cannot trigger the break, but a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout blockStepTree = (LinearLayout) rootView;

      id = th.co.braravia.android.u_tapao.R.id.btnCloseP3;
      TextView btnCloseP3 = rootView.findViewById(id);
      if (btnCloseP3 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvQRExpire;
      TextView tvQRExpire = rootView.findViewById(id);
      if (tvQRExpire == null) {
        break missingId;
      }

      return new ViewRegisterStepTreeBinding((LinearLayout) rootView, blockStepTree, btnCloseP3,
          ivQrCode, tvQRExpire);
    }
    // id still holds the first failed lookup; for example, it names tvQRExpire when the two
    // lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
