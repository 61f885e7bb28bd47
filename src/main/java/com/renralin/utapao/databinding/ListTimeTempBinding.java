/*
 * Binds the list_time_temp layout: a LinearLayout root holding a cloud image and time, temperature
 * and speed text views. inflate builds the tree and hands it to bind, which finds each child by id
 * in turn and keeps all four in public final fields. The first missing child ends binding with a
 * NullPointerException that names it.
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

public final class ListTimeTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloudImg;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  /**
   * Only called from bind, so every field is non-null once the object exists.
   */
  private ListTimeTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloudImg,
      @NonNull TextView tvSpeed, @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCloudImg = ivCloudImg;
    this.tvSpeed = tvSpeed;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTimeTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTimeTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens below when the flag asks for it.
    View root = inflater.inflate(R.layout.list_time_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTimeTempBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivCloudImg, tvSpeed, tvTemp, tvTime. A null result breaks here, with id left at
    // that child's id.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivCloudImg;
      ImageView ivCloudImg = (ImageView) rootView.findViewById(id);
      if (ivCloudImg == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvSpeed;
      TextView tvSpeed = (TextView) rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTemp;
      TextView tvTemp = (TextView) rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ListTimeTempBinding((LinearLayout) rootView, ivCloudImg, tvSpeed, tvTemp, tvTime);
    }
    // For example, if only tvTemp is missing, the message ends with tvTemp's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
