/*
 * Wraps the list_tab_promotion layout. inflate builds the view tree and passes it to bind, which
 * looks up the banner image and the three text views by id and keeps them, with the root, in final
 * fields, so callers don't need findViewById again. The root card is also exposed as btnCardView,
 * and a missing child makes bind throw rather than return a partial object.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ListTabPromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView ivBlogBanner;

  @NonNull
  public final TextView tvBlogContent;

  @NonNull
  public final TextView tvBlogDate;

  @NonNull
  public final TextView tvBlogTitle;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private ListTabPromotionBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull ImageView ivBlogBanner, @NonNull TextView tvBlogContent,
      @NonNull TextView tvBlogDate, @NonNull TextView tvBlogTitle) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivBlogBanner = ivBlogBanner;
    this.tvBlogContent = tvBlogContent;
    this.tvBlogDate = tvBlogDate;
    this.tvBlogTitle = tvBlogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTabPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTabPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attach is always
    // false, so the card itself comes back; attaching is done below.
    View root = inflater.inflate(R.layout.list_tab_promotion, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTabPromotionBinding bind(@NonNull View rootView) {
    // The root doubles as btnCardView, so the layout's top element must be a CardView, or this
    // cast throws ClassCastException before any child lookup.
    CardView btnCardView = (CardView) rootView;

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // skipping the return.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivBlogBanner;
      ImageView ivBlogBanner = (ImageView) rootView.findViewById(id);
      if (ivBlogBanner == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvBlogContent;
      TextView tvBlogContent = (TextView) rootView.findViewById(id);
      if (tvBlogContent == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvBlogDate;
      TextView tvBlogDate = (TextView) rootView.findViewById(id);
      if (tvBlogDate == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvBlogTitle;
      TextView tvBlogTitle = (TextView) rootView.findViewById(id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      return new ListTabPromotionBinding((CardView) rootView, btnCardView, ivBlogBanner,
          tvBlogContent, tvBlogDate, tvBlogTitle);
    }
    // Reached only through a break. Lookups run in field order, so if both the banner and the
    // title are absent, only the banner's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
