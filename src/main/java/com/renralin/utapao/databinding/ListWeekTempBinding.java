/*
 * Binds the list_week_temp layout: a LinearLayout root with a cloud image and text views for the
 * day of week and the high and low temperatures. inflate builds the tree and calls bind, which
 * resolves the four children by id in declared order and stores them in public final fields. If
 * any child is absent, bind throws instead of returning, so a returned binding always has every
 * field set.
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

public final class ListWeekTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloudImg;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvTempHigh;

  @NonNull
  public final TextView tvTempLow;

  /**
   * Private; bind is the only caller and passes only views already checked for null.
   */
  private ListWeekTempBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloudImg,
      @NonNull TextView tvDayOfWeek, @NonNull TextView tvTempHigh, @NonNull TextView tvTempLow) {
    this.rootView = rootView;
    this.ivCloudImg = ivCloudImg;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvTempHigh = tvTempHigh;
    this.tvTempLow = tvTempLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWeekTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWeekTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is this layout's root, not the parent; the flag is
    // applied separately below.
    View root = inflater.inflate(R.layout.list_week_temp, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWeekTempBinding bind(@NonNull View rootView) {
    int id;
    // Order is ivCloudImg, tvDayOfWeek, tvTempHigh, tvTempLow. The first null breaks out here,
    // leaving id set to the missing child.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivCloudImg;
      ImageView ivCloudImg = (ImageView) rootView.findViewById(id);
      if (ivCloudImg == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvDayOfWeek;
      TextView tvDayOfWeek = (TextView) rootView.findViewById(id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTempHigh;
      TextView tvTempHigh = (TextView) rootView.findViewById(id);
      if (tvTempHigh == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTempLow;
      TextView tvTempLow = (TextView) rootView.findViewById(id);
      if (tvTempLow == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all four children are found.
      return new ListWeekTempBinding((LinearLayout) rootView, ivCloudImg, tvDayOfWeek, tvTempHigh,
          tvTempLow);
    }
    // For example, with tvTempHigh and tvTempLow both missing, only tvTempHigh is named, because
    // its lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
