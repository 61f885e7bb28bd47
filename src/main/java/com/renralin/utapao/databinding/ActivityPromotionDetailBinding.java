/*
 * Wraps the activity_promotion_detail layout: a content container, a banner image, three text
 * views and an included background, each exposed as a typed final field. bind resolves each id
 * under the given root in a fixed order, stops at the first one missing and reports it by resource
 * name; otherwise it builds the object through the private constructor. The inflate overloads only
 * inflate the layout and then call bind, so every instance, however made, has passed the same
 * checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityPromotionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The profile binding has an id of the same name but typed ConstraintLayout; here it is a
   * LinearLayout, because each class types its fields from its own layout.
   */
  @NonNull
  public final LinearLayout blockMain;

  /**
   * A nested binding rather than a view; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvBlogDate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityPromotionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockMain, @NonNull ViewBackgroundMain2Binding include,
      @NonNull ImageView ivBanner, @NonNull TextView tvBlogDate, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.include = include;
    this.ivBanner = ivBanner;
    this.tvBlogDate = tvBlogDate;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the root to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; the explicit addView below is the only place the root
    // joins the parent.
    View root = inflater.inflate(R.layout.activity_promotion_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.blockMain;
      // The found view is cast to LinearLayout at this assignment, so a view with this id of
      // another class throws ClassCastException instead of reaching the missing-view path.
      LinearLayout blockMain = rootView.findViewById(id);
      if (blockMain == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs only once the include view is known to exist, so the nested bind gets a real view.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tvBlogDate;
      TextView tvBlogDate = rootView.findViewById(id);
      if (tvBlogDate == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a ConstraintLayout fails
      // here after every lookup has passed.
      return new ActivityPromotionDetailBinding((ConstraintLayout) rootView, blockMain,
          binding_include, ivBanner, tvBlogDate, tvContent, tvTitle);
    }
    // Example: with ivBanner missing, id holds R.id.ivBanner after the break, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
