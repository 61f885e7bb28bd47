/*
 * Gives typed access to the views in the activity_gallary layout: a ConstraintLayout root holding
 * a RecyclerView and a ViewPager2. Both inflate overloads pass the inflated root to bind. bind
 * checks that both children exist before it builds the binding, so its fields are never null.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renralin.utapao.R;

public final class ActivityGallaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPicPreview;

  @NonNull
  public final ViewPager2 vpPicShow;

  private ActivityGallaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPicPreview, @NonNull ViewPager2 vpPicShow) {
    this.rootView = rootView;
    this.rvPicPreview = rvPicPreview;
    this.vpPicShow = vpPicShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false. Attaching
    // happens on the next lines, so attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGallaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. When a view is not found, the break leaves id naming it, and
    // the code after the block reports it by resource name in a NullPointerException. If both
    // views are absent, rvPicPreview is the one named, since it is checked first.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.rvPicPreview;
      RecyclerView rvPicPreview = rootView.findViewById(id);
      if (rvPicPreview == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.vpPicShow;
      ViewPager2 vpPicShow = rootView.findViewById(id);
      if (vpPicShow == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed. It throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityGallaryBinding((ConstraintLayout) rootView, rvPicPreview, vpPicShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
