/*
 * Binds the activity_web_view_html layout, a ConstraintLayout whose children include header
 * controls, a finder block with two Spinners and two TextViews, a WebView with a ProgressBar, and
 * an included sub-layout. inflate inflates the layout and passes it to bind, attaching it to a
 * parent if asked. bind resolves sixteen children by ID in declaration order. The included view is
 * wrapped in its own ViewBackgroundMain2Binding, so callers reach its contents through the include
 * field rather than through a plain View. A binding is built only when every lookup succeeds;
 * otherwise bind throws with the first missing child's resource name.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * views it was built from even if the view tree later changes.
 */
public final class ActivityWebViewHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockMapFinder;

  @NonNull
  public final LinearLayout blockViewHead;

  @NonNull
  public final LinearLayout blockWebView;

  @NonNull
  public final RelativeLayout btnHeadAction;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnSwipeFinder;

  /**
   * This field holds a nested binding rather than a view; its root is the view found under
   * R.id.include.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final ProgressBar loadingWebView;

  @NonNull
  public final Spinner spnFinderFrom;

  @NonNull
  public final Spinner spnFinderTo;

  @NonNull
  public final TextView tvFinderFrom;

  @NonNull
  public final TextView tvFinderTo;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebViewHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockMapFinder, @NonNull LinearLayout blockViewHead,
      @NonNull LinearLayout blockWebView, @NonNull RelativeLayout btnHeadAction,
      @NonNull ImageView btnHeadBack, @NonNull TextView btnNext, @NonNull ImageView btnSwipeFinder,
      @NonNull ViewBackgroundMain2Binding include, @NonNull ImageView ivActionIcon,
      @NonNull ProgressBar loadingWebView, @NonNull Spinner spnFinderFrom,
      @NonNull Spinner spnFinderTo, @NonNull TextView tvFinderFrom, @NonNull TextView tvFinderTo,
      @NonNull TextView tvHeadTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.blockMapFinder = blockMapFinder;
    this.blockViewHead = blockViewHead;
    this.blockWebView = blockWebView;
    this.btnHeadAction = btnHeadAction;
    this.btnHeadBack = btnHeadBack;
    this.btnNext = btnNext;
    this.btnSwipeFinder = btnSwipeFinder;
    this.include = include;
    this.ivActionIcon = ivActionIcon;
    this.loadingWebView = loadingWebView;
    this.spnFinderFrom = spnFinderFrom;
    this.spnFinderTo = spnFinderTo;
    this.tvFinderFrom = tvFinderFrom;
    this.tvFinderTo = tvFinderTo;
    this.tvHeadTitle = tvHeadTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a free-standing tree, as used for an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated layout, not the parent; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_web_view_html, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewHtmlBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it after the block.
    int id;
    // Lookups follow field order, so for example if btnNext and webView are both missing, only
    // btnNext is reported, because the block is left at the first failure.
    missingId: {
      ConstraintLayout blockMapFinder = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockMapFinder);
      if (blockMapFinder == null) {
        id = th.co.braravia.android.u_tapao.R.id.blockMapFinder;
        break missingId;
      }
      LinearLayout blockViewHead = rootView.findViewById(R.id.blockViewHead);
      if (blockViewHead == null) {
        id = R.id.blockViewHead;
        break missingId;
      }
      LinearLayout blockWebView = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockWebView);
      if (blockWebView == null) {
        id = th.co.braravia.android.u_tapao.R.id.blockWebView;
        break missingId;
      }
      RelativeLayout btnHeadAction = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnHeadAction);
      if (btnHeadAction == null) {
        id = th.co.braravia.android.u_tapao.R.id.btnHeadAction;
        break missingId;
      }
      ImageView btnHeadBack = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnHeadBack);
      if (btnHeadBack == null) {
        id = th.co.braravia.android.u_tapao.R.id.btnHeadBack;
        break missingId;
      }
      TextView btnNext = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnNext);
      if (btnNext == null) {
        id = th.co.braravia.android.u_tapao.R.id.btnNext;
        break missingId;
      }
      ImageView btnSwipeFinder = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnSwipeFinder);
      if (btnSwipeFinder == null) {
        id = th.co.braravia.android.u_tapao.R.id.btnSwipeFinder;
        break missingId;
      }
      // The included layout is found as a plain View because only its root ID is known here; it
      // gets its typed wrapper in the next step.
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // Binding the included view runs before ivActionIcon and the later views are checked, so an
      // exception thrown from that bind call leaves this method before those lookups and is not
      // turned into a missing-view message.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);
      ImageView ivActionIcon = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.ivActionIcon);
      if (ivActionIcon == null) {
        id = th.co.braravia.android.u_tapao.R.id.ivActionIcon;
        break missingId;
      }
      ProgressBar loadingWebView = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.loadingWebView);
      if (loadingWebView == null) {
        id = th.co.braravia.android.u_tapao.R.id.loadingWebView;
        break missingId;
      }
      Spinner spnFinderFrom = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.spnFinderFrom);
      if (spnFinderFrom == null) {
        id = th.co.braravia.android.u_tapao.R.id.spnFinderFrom;
        break missingId;
      }
      Spinner spnFinderTo = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.spnFinderTo);
      if (spnFinderTo == null) {
        id = th.co.braravia.android.u_tapao.R.id.spnFinderTo;
        break missingId;
      }
      TextView tvFinderFrom = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvFinderFrom);
      if (tvFinderFrom == null) {
        id = th.co.braravia.android.u_tapao.R.id.tvFinderFrom;
        break missingId;
      }
      TextView tvFinderTo = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvFinderTo);
      if (tvFinderTo == null) {
        id = th.co.braravia.android.u_tapao.R.id.tvFinderTo;
        break missingId;
      }
      TextView tvHeadTitle = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvHeadTitle);
      if (tvHeadTitle == null) {
        id = th.co.braravia.android.u_tapao.R.id.tvHeadTitle;
        break missingId;
      }
      WebView webView = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.webView);
      if (webView == null) {
        id = th.co.braravia.android.u_tapao.R.id.webView;
        break missingId;
      }
      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all sixteen lookups have succeeded.
      return new ActivityWebViewHtmlBinding((ConstraintLayout) rootView, blockMapFinder,
          blockViewHead, blockWebView, btnHeadAction, btnHeadBack, btnNext, btnSwipeFinder,
          binding_include, ivActionIcon, loadingWebView, spnFinderFrom, spnFinderTo, tvFinderFrom,
          tvFinderTo, tvHeadTitle, webView);
    }
    // Turns the recorded numeric ID into its package:type/entry name; an ID with no resource entry
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
