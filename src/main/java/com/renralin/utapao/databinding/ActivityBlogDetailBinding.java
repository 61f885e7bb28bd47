/*
 * Binds the views of the activity_blog_detail layout to typed fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads end in bind. bind looks up each of the
 * 29 required children by id beneath the root, in a fixed order. It builds the object only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first absent id.
 * The fields never change after construction, and getRoot hands back the layout's top
 * ConstraintLayout for the caller to show or attach.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to get an instance. That means every field
 * has already passed bind's null check.
 */
public final class ActivityBlogDetailBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to ConstraintLayout. The cast runs only after
   * all lookups, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found by the R.id of the same name. Its declared type must
   * match the view in the layout, because findViewById's generic result is cast on assignment and
   * a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout blockContentCover;

  @NonNull
  public final LinearLayout blockDensity;

  @NonNull
  public final LinearLayout blockMainContent;

  @NonNull
  public final LinearLayout blockMap;

  @NonNull
  public final CardView blockMapGoogle;

  @NonNull
  public final LinearLayout blockNearest;

  @NonNull
  public final LinearLayout blockPhoto;

  @NonNull
  public final LinearLayout blockRating;

  @NonNull
  public final LinearLayout blockShopMarkerName;

  @NonNull
  public final LinearLayout blockShopTel;

  @NonNull
  public final LinearLayout blockShopTime;

  @NonNull
  public final LinearLayout blogRatingAll;

  /**
   * btnBooking and btnNavigation are typed as TextView, so callers get TextView and View behaviour
   * such as text and click listeners, but nothing that exists only on Button.
   */
  @NonNull
  public final TextView btnBooking;

  @NonNull
  public final TextView btnNavigation;

  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivDensityPeople;

  @NonNull
  public final CircleImageView ivLogoImg;

  @NonNull
  public final AppCompatRatingBar ratingBarAll;

  @NonNull
  public final RecyclerView rvListPhoto;

  @NonNull
  public final TextView tvDensityPeople;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvNearestName;

  @NonNull
  public final TextView tvRatingAll;

  @NonNull
  public final TextView tvShopContent;

  @NonNull
  public final TextView tvShopMarkerName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopTel;

  @NonNull
  public final TextView tvShopTimeOpen;

  /**
   * Only stores references and does no checking, since bind has already rejected nulls. The
   * parameter order must line up exactly with the argument list in bind, because many parameters
   * share a type and a swap would still compile.
   */
  private ActivityBlogDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockContentCover, @NonNull LinearLayout blockDensity,
      @NonNull LinearLayout blockMainContent, @NonNull LinearLayout blockMap,
      @NonNull CardView blockMapGoogle, @NonNull LinearLayout blockNearest,
      @NonNull LinearLayout blockPhoto, @NonNull LinearLayout blockRating,
      @NonNull LinearLayout blockShopMarkerName, @NonNull LinearLayout blockShopTel,
      @NonNull LinearLayout blockShopTime, @NonNull LinearLayout blogRatingAll,
      @NonNull TextView btnBooking, @NonNull TextView btnNavigation,
      @NonNull FragmentContainerView fragmentMap, @NonNull ImageView ivBanner,
      @NonNull ImageView ivDensityPeople, @NonNull CircleImageView ivLogoImg,
      @NonNull AppCompatRatingBar ratingBarAll, @NonNull RecyclerView rvListPhoto,
      @NonNull TextView tvDensityPeople, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvNearestName, @NonNull TextView tvRatingAll,
      @NonNull TextView tvShopContent, @NonNull TextView tvShopMarkerName,
      @NonNull TextView tvShopName, @NonNull TextView tvShopTel, @NonNull TextView tvShopTimeOpen) {
    this.rootView = rootView;
    this.blockContentCover = blockContentCover;
    this.blockDensity = blockDensity;
    this.blockMainContent = blockMainContent;
    this.blockMap = blockMap;
    this.blockMapGoogle = blockMapGoogle;
    this.blockNearest = blockNearest;
    this.blockPhoto = blockPhoto;
    this.blockRating = blockRating;
    this.blockShopMarkerName = blockShopMarkerName;
    this.blockShopTel = blockShopTel;
    this.blockShopTime = blockShopTime;
    this.blogRatingAll = blogRatingAll;
    this.btnBooking = btnBooking;
    this.btnNavigation = btnNavigation;
    this.fragmentMap = fragmentMap;
    this.ivBanner = ivBanner;
    this.ivDensityPeople = ivDensityPeople;
    this.ivLogoImg = ivLogoImg;
    this.ratingBarAll = ratingBarAll;
    this.rvListPhoto = rvListPhoto;
    this.tvDensityPeople = tvDensityPeople;
    this.tvLocationAddress = tvLocationAddress;
    this.tvNearestName = tvNearestName;
    this.tvRatingAll = tvRatingAll;
    this.tvShopContent = tvShopContent;
    this.tvShopMarkerName = tvShopMarkerName;
    this.tvShopName = tvShopName;
    this.tvShopTel = tvShopTel;
    this.tvShopTimeOpen = tvShopTimeOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view handed to bind. When inflate was called with attachToParent true, this
    // view is already a child of that parent.
    return rootView;
  }

  @NonNull
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and the
    // caller decides where to attach it.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout parameters.
    // Attaching by hand afterwards means bind always receives the layout root itself. Letting the
    // inflater attach would instead return parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_blog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, so it can bind a root inflated
   * elsewhere. findViewById searches the root and all its descendants and returns null when
   * nothing matches.
   */
  @NonNull
  public static ActivityBlogDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blockContentCover;
      LinearLayout blockContentCover = rootView.findViewById(id);
      if (blockContentCover == null) {
        break missingId;
      }

      // Worked case: if both blockDensity and tvShopTel are absent, the first check passes, this
      // second check breaks out, and the exception names blockDensity; tvShopTel is never looked
      // up.
      id = R.id.blockDensity;
      LinearLayout blockDensity = rootView.findViewById(id);
      if (blockDensity == null) {
        break missingId;
      }

      id = R.id.blockMainContent;
      LinearLayout blockMainContent = rootView.findViewById(id);
      if (blockMainContent == null) {
        break missingId;
      }

      id = R.id.blockMap;
      LinearLayout blockMap = rootView.findViewById(id);
      if (blockMap == null) {
        break missingId;
      }

      id = R.id.blockMapGoogle;
      CardView blockMapGoogle = rootView.findViewById(id);
      if (blockMapGoogle == null) {
        break missingId;
      }

      id = R.id.blockNearest;
      LinearLayout blockNearest = rootView.findViewById(id);
      if (blockNearest == null) {
        break missingId;
      }

      id = R.id.blockPhoto;
      LinearLayout blockPhoto = rootView.findViewById(id);
      if (blockPhoto == null) {
        break missingId;
      }

      id = R.id.blockRating;
      LinearLayout blockRating = rootView.findViewById(id);
      if (blockRating == null) {
        break missingId;
      }

      id = R.id.blockShopMarkerName;
      LinearLayout blockShopMarkerName = rootView.findViewById(id);
      if (blockShopMarkerName == null) {
        break missingId;
      }

      id = R.id.blockShopTel;
      LinearLayout blockShopTel = rootView.findViewById(id);
      if (blockShopTel == null) {
        break missingId;
      }

      id = R.id.blockShopTime;
      LinearLayout blockShopTime = rootView.findViewById(id);
      if (blockShopTime == null) {
        break missingId;
      }

      id = R.id.blogRatingAll;
      LinearLayout blogRatingAll = rootView.findViewById(id);
      if (blogRatingAll == null) {
        break missingId;
      }

      id = R.id.btnBooking;
      TextView btnBooking = rootView.findViewById(id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.btnNavigation;
      TextView btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentMap;
      FragmentContainerView fragmentMap = rootView.findViewById(id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivDensityPeople;
      ImageView ivDensityPeople = rootView.findViewById(id);
      if (ivDensityPeople == null) {
        break missingId;
      }

      id = R.id.ivLogoImg;
      CircleImageView ivLogoImg = rootView.findViewById(id);
      if (ivLogoImg == null) {
        break missingId;
      }

      id = R.id.ratingBarAll;
      AppCompatRatingBar ratingBarAll = rootView.findViewById(id);
      if (ratingBarAll == null) {
        break missingId;
      }

      id = R.id.rvListPhoto;
      RecyclerView rvListPhoto = rootView.findViewById(id);
      if (rvListPhoto == null) {
        break missingId;
      }

      id = R.id.tvDensityPeople;
      TextView tvDensityPeople = rootView.findViewById(id);
      if (tvDensityPeople == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextView tvLocationAddress = rootView.findViewById(id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvNearestName;
      TextView tvNearestName = rootView.findViewById(id);
      if (tvNearestName == null) {
        break missingId;
      }

      id = R.id.tvRatingAll;
      TextView tvRatingAll = rootView.findViewById(id);
      if (tvRatingAll == null) {
        break missingId;
      }

      id = R.id.tvShopContent;
      TextView tvShopContent = rootView.findViewById(id);
      if (tvShopContent == null) {
        break missingId;
      }

      id = R.id.tvShopMarkerName;
      TextView tvShopMarkerName = rootView.findViewById(id);
      if (tvShopMarkerName == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopTel;
      TextView tvShopTel = rootView.findViewById(id);
      if (tvShopTel == null) {
        break missingId;
      }

      id = R.id.tvShopTimeOpen;
      TextView tvShopTimeOpen = rootView.findViewById(id);
      if (tvShopTimeOpen == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned a view. The arguments must stay in the
      // constructor's parameter order.
      return new ActivityBlogDetailBinding((ConstraintLayout) rootView, blockContentCover,
          blockDensity, blockMainContent, blockMap, blockMapGoogle, blockNearest, blockPhoto,
          blockRating, blockShopMarkerName, blockShopTel, blockShopTime, blogRatingAll, btnBooking,
          btnNavigation, fragmentMap, ivBanner, ivDensityPeople, ivLogoImg, ratingBarAll,
          rvListPhoto, tvDensityPeople, tvLocationAddress, tvNearestName, tvRatingAll,
          tvShopContent, tvShopMarkerName, tvShopName, tvShopTel, tvShopTimeOpen);
    }
    // getResourceName turns the failed int id into a readable name of the form package:type/entry
    // for the message. Failing here, at bind time, surfaces a missing view at once instead of at
    // some later field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
