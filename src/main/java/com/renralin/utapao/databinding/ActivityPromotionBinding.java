/*
 * Wraps the activity_promotion layout, exposing its app bar, tab strip, pager and included
 * background through typed final fields. bind looks each one up by id under the root it is given
 * and throws on the first one absent. The two inflate overloads inflate the layout and hand the
 * result to bind, so every instance passes the same checks.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renralin.utapao.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding for the included layout, built by that layout's own bind, so its views sit one
   * level down.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewBackgroundMain2Binding include,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.include = include;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. The parent only supplies layout parameters,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, despite the @Nullable
      // annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Created only after the include view was found, so the nested bind never receives null from
      // this method.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; none of the lookups above
      // check its type.
      return new ActivityPromotionBinding((ConstraintLayout) rootView, appBarLayout,
          binding_include, tabLayout, viewPager);
    }
    // Example: if viewPager is the only missing view, the three earlier lookups succeed. id still
    // holds R.id.viewPager here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
