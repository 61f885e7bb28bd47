/*
 * Holds typed references to every view of the activity_main layout that the screen's code reaches,
 * so callers use fields instead of repeated findViewById calls. A caller gets an instance from
 * inflate, which inflates the layout and passes its root to bind, or calls bind directly on an
 * already inflated root. bind looks up each required id in a fixed order and fails on the first
 * one it cannot find. The included background layout is wrapped in its own nested binding. Once
 * built, the instance's fields are final and point at views inside the tree returned by getRoot.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renralin.utapao.R;
import com.google.android.material.appbar.AppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields hold references that bind has already null-checked, so code using this class needs no
 * null checks. The views stay owned by the inflated hierarchy, and this class never adds, removes
 * or replaces them.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private so that only getRoot exposes it. It is the same view that bind searched, so every
   * other field refers to a descendant of it or to the view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout blockPoint;

  @NonNull
  public final LinearLayout blockSearch;

  @NonNull
  public final ImageView btnMenuHome;

  @NonNull
  public final LinearLayout btnNotice;

  @NonNull
  public final LinearLayout btnProfile;

  @NonNull
  public final RelativeLayout btnProfileImg;

  @NonNull
  public final LinearLayout btnPromotionMore;

  @NonNull
  public final ImageView btnQrCode;

  @NonNull
  public final LinearLayout btnSuggestions;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout conBanner;

  @NonNull
  public final ConstraintLayout cslContactUs;

  @NonNull
  public final SpringDotsIndicator dotsIndicatorBannerOne;

  @NonNull
  public final SpringDotsIndicator dotsIndicatorBannerThree;

  @NonNull
  public final SpringDotsIndicator dotsIndicatorBannerTwo;

  /**
   * Unlike the other fields, this is a nested binding rather than a raw view. Views inside the
   * included layout are reached through its own fields, for example include.getRoot().
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivCloseContact;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final RelativeLayout ivDotNoti;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout promotionLayout;

  @NonNull
  public final RecyclerView rvMenuBanner;

  @NonNull
  public final RecyclerView rvPromotion;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final LinearLayout suggestionsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDotNoti;

  @NonNull
  public final TextView tvTitlePromotions;

  @NonNull
  public final TextView tvTitleSuggestions;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 vpBannerOne;

  @NonNull
  public final ViewPager2 vpBannerThree;

  @NonNull
  public final ViewPager2 vpBannerTwo;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given, with
   * no checks; the non-null guarantee on every field comes from the lookups in bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout blockPoint, @NonNull LinearLayout blockSearch,
      @NonNull ImageView btnMenuHome, @NonNull LinearLayout btnNotice,
      @NonNull LinearLayout btnProfile, @NonNull RelativeLayout btnProfileImg,
      @NonNull LinearLayout btnPromotionMore, @NonNull ImageView btnQrCode,
      @NonNull LinearLayout btnSuggestions, @NonNull ConstraintLayout con1,
      @NonNull ConstraintLayout conBanner, @NonNull ConstraintLayout cslContactUs,
      @NonNull SpringDotsIndicator dotsIndicatorBannerOne,
      @NonNull SpringDotsIndicator dotsIndicatorBannerThree,
      @NonNull SpringDotsIndicator dotsIndicatorBannerTwo,
      @NonNull ViewBackgroundMain2Binding include, @NonNull ImageView ivCloseContact,
      @NonNull ImageView ivContactUs, @NonNull RelativeLayout ivDotNoti,
      @NonNull CircleImageView ivProfile, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout promotionLayout, @NonNull RecyclerView rvMenuBanner,
      @NonNull RecyclerView rvPromotion, @NonNull RecyclerView rvSuggestions,
      @NonNull LinearLayout suggestionsLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvDotNoti, @NonNull TextView tvTitlePromotions,
      @NonNull TextView tvTitleSuggestions, @NonNull TextView tvWelcome,
      @NonNull ViewPager2 viewPager, @NonNull ViewPager2 vpBannerOne,
      @NonNull ViewPager2 vpBannerThree, @NonNull ViewPager2 vpBannerTwo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blockPoint = blockPoint;
    this.blockSearch = blockSearch;
    this.btnMenuHome = btnMenuHome;
    this.btnNotice = btnNotice;
    this.btnProfile = btnProfile;
    this.btnProfileImg = btnProfileImg;
    this.btnPromotionMore = btnPromotionMore;
    this.btnQrCode = btnQrCode;
    this.btnSuggestions = btnSuggestions;
    this.con1 = con1;
    this.conBanner = conBanner;
    this.cslContactUs = cslContactUs;
    this.dotsIndicatorBannerOne = dotsIndicatorBannerOne;
    this.dotsIndicatorBannerThree = dotsIndicatorBannerThree;
    this.dotsIndicatorBannerTwo = dotsIndicatorBannerTwo;
    this.include = include;
    this.ivCloseContact = ivCloseContact;
    this.ivContactUs = ivContactUs;
    this.ivDotNoti = ivDotNoti;
    this.ivProfile = ivProfile;
    this.linearLayout = linearLayout;
    this.promotionLayout = promotionLayout;
    this.rvMenuBanner = rvMenuBanner;
    this.rvPromotion = rvPromotion;
    this.rvSuggestions = rvSuggestions;
    this.suggestionsLayout = suggestionsLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvDotNoti = tvDotNoti;
    this.tvTitlePromotions = tvTitlePromotions;
    this.tvTitleSuggestions = tvTitleSuggestions;
    this.tvWelcome = tvWelcome;
    this.viewPager = viewPager;
    this.vpBannerOne = vpBannerOne;
    this.vpBannerThree = vpBannerThree;
    this.vpBannerTwo = vpBannerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing attachToParent as true requires a non-null parent; with a null parent the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error message below needs.
    int id;
    // Each lookup assigns id before searching, and a miss breaks out of this block. The first
    // missing view ends the search: if both blockPoint and rvPromotion were absent, only
    // blockPoint would be reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blockPoint;
      LinearLayout blockPoint = rootView.findViewById(id);
      if (blockPoint == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockSearch;
      LinearLayout blockSearch = rootView.findViewById(id);
      if (blockSearch == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnMenuHome;
      ImageView btnMenuHome = rootView.findViewById(id);
      if (btnMenuHome == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnNotice;
      LinearLayout btnNotice = rootView.findViewById(id);
      if (btnNotice == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnProfile;
      LinearLayout btnProfile = rootView.findViewById(id);
      if (btnProfile == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnProfileImg;
      RelativeLayout btnProfileImg = rootView.findViewById(id);
      if (btnProfileImg == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnPromotionMore;
      LinearLayout btnPromotionMore = rootView.findViewById(id);
      if (btnPromotionMore == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnQrCode;
      ImageView btnQrCode = rootView.findViewById(id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnSuggestions;
      LinearLayout btnSuggestions = rootView.findViewById(id);
      if (btnSuggestions == null) {
        break missingId;
      }

      id = R.id.con1;
      ConstraintLayout con1 = rootView.findViewById(id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.conBanner;
      ConstraintLayout conBanner = rootView.findViewById(id);
      if (conBanner == null) {
        break missingId;
      }

      id = R.id.cslContactUs;
      ConstraintLayout cslContactUs = rootView.findViewById(id);
      if (cslContactUs == null) {
        break missingId;
      }

      id = R.id.dotsIndicatorBannerOne;
      SpringDotsIndicator dotsIndicatorBannerOne = rootView.findViewById(id);
      if (dotsIndicatorBannerOne == null) {
        break missingId;
      }

      id = R.id.dotsIndicatorBannerThree;
      SpringDotsIndicator dotsIndicatorBannerThree = rootView.findViewById(id);
      if (dotsIndicatorBannerThree == null) {
        break missingId;
      }

      id = R.id.dotsIndicatorBannerTwo;
      SpringDotsIndicator dotsIndicatorBannerTwo = rootView.findViewById(id);
      if (dotsIndicatorBannerTwo == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because it only serves as the root handed to the nested binding's
      // bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own ids. If one is missing, it throws from
      // inside this call, and that message names the inner id, not include.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = R.id.ivCloseContact;
      ImageView ivCloseContact = rootView.findViewById(id);
      if (ivCloseContact == null) {
        break missingId;
      }

      id = R.id.ivContactUs;
      ImageView ivContactUs = rootView.findViewById(id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivDotNoti;
      RelativeLayout ivDotNoti = rootView.findViewById(id);
      if (ivDotNoti == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.ivProfile;
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.promotionLayout;
      LinearLayout promotionLayout = rootView.findViewById(id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.rvMenuBanner;
      RecyclerView rvMenuBanner = rootView.findViewById(id);
      if (rvMenuBanner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.rvPromotion;
      RecyclerView rvPromotion = rootView.findViewById(id);
      if (rvPromotion == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.rvSuggestions;
      RecyclerView rvSuggestions = rootView.findViewById(id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.suggestionsLayout;
      LinearLayout suggestionsLayout = rootView.findViewById(id);
      if (suggestionsLayout == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvDotNoti;
      TextView tvDotNoti = rootView.findViewById(id);
      if (tvDotNoti == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTitlePromotions;
      TextView tvTitlePromotions = rootView.findViewById(id);
      if (tvTitlePromotions == null) {
        break missingId;
      }

      id = R.id.tvTitleSuggestions;
      TextView tvTitleSuggestions = rootView.findViewById(id);
      if (tvTitleSuggestions == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vpBannerOne;
      ViewPager2 vpBannerOne = rootView.findViewById(id);
      if (vpBannerOne == null) {
        break missingId;
      }

      id = R.id.vpBannerThree;
      ViewPager2 vpBannerThree = rootView.findViewById(id);
      if (vpBannerThree == null) {
        break missingId;
      }

      id = R.id.vpBannerTwo;
      ViewPager2 vpBannerTwo = rootView.findViewById(id);
      if (vpBannerTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly, because several parameters share a type and a swap would still
      // compile.
      return new ActivityMainBinding((ConstraintLayout) rootView, appBarLayout, blockPoint,
          blockSearch, btnMenuHome, btnNotice, btnProfile, btnProfileImg, btnPromotionMore,
          btnQrCode, btnSuggestions, con1, conBanner, cslContactUs, dotsIndicatorBannerOne,
          dotsIndicatorBannerThree, dotsIndicatorBannerTwo, binding_include, ivCloseContact,
          ivContactUs, ivDotNoti, ivProfile, linearLayout, promotionLayout, rvMenuBanner,
          rvPromotion, rvSuggestions, suggestionsLayout, swipeRefresh, tvDotNoti, tvTitlePromotions,
          tvTitleSuggestions, tvWelcome, viewPager, vpBannerOne, vpBannerThree, vpBannerTwo);
    }
    // Turns the failing id into its full resource name, for example "<package>:id/tvWelcome" when
    // the welcome text view is missing. getResourceName throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
