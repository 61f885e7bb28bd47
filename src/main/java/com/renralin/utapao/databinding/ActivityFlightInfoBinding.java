/*
 * Binds the four required views of the activity_flight_info layout: an app bar, a search block, a
 * ViewPager2 and an included block wrapped as ViewBackgroundMain2Binding. inflate builds the tree
 * and calls bind, which looks the views up in order and throws, naming the first one it cannot
 * find.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renralin.utapao.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFlightInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout blockSearch;

  @NonNull
  public final ViewBackgroundMain2Binding include;

  /**
   * Found by id in bind, which fails with ClassCastException if a different view class carries
   * that id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityFlightInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout blockSearch,
      @NonNull ViewBackgroundMain2Binding include, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blockSearch = blockSearch;
    this.include = include;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; any attaching to parent
    // happens on the next lines and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_flight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which the error path turns into a name when a break
    // occurs.
    int id;
    missingId: {
      // Read from com.renralin.utapao.R, like the include id, while blockSearch and viewPager use
      // th.co.braravia.android.u_tapao.R.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockSearch;
      LinearLayout blockSearch = rootView.findViewById(id);
      if (blockSearch == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The binding stored in include is this wrapper, not the raw view that was found.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only if all four lookups returned views; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityFlightInfoBinding((ConstraintLayout) rootView, appBarLayout, blockSearch,
          binding_include, viewPager);
    }
    // getResourceName yields a package:type/entry name, for example ending in id/viewPager when
    // the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
