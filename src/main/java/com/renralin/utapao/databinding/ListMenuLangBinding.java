/*
 * Binds list_menu_lang, a LinearLayout root with a flag icon and a language text. The root itself
 * is exposed a second time as btnCardView. bind checks the icon and then the text, and builds the
 * binding only when both exist.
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

/** The view binding for R.layout.list_menu_lang. */
public final class ListMenuLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout, not a child; it is set from the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout btnCardView;

  @NonNull
  public final ImageView ivIconFlag;

  @NonNull
  public final TextView tvLanguage;

  private ListMenuLangBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCardView, @NonNull ImageView ivIconFlag,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivIconFlag = ivIconFlag;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuLangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout parameters are applied to the root
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_menu_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuLangBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root that is not a LinearLayout fails with ClassCastException
    // before any missing-id check.
    LinearLayout btnCardView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivIconFlag;
      ImageView ivIconFlag = rootView.findViewById(id);
      if (ivIconFlag == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root argument and btnCardView are the same view; the first cast repeats the one above.
      return new ListMenuLangBinding((LinearLayout) rootView, btnCardView, ivIconFlag, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
