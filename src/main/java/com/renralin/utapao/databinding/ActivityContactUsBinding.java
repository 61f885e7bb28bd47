/*
 * Holds typed references to the contact screen's views: address, email and phone blocks with their
 * text views, a swipe-to-refresh container, and an included background layout. inflate creates the
 * view tree and passes its root to bind, and bind can also be called on a root that already
 * exists. bind finds every view in a fixed order and builds a nested binding for the included
 * layout. It stops with a NullPointerException that names the first view not found. A successful
 * call returns an object whose fields are all non-null and final.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

/**
 * Creation goes only through bind, because the constructor is private.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. It must be a ConstraintLayout, because bind casts to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockAddress;

  @NonNull
  public final LinearLayout blockEmail;

  @NonNull
  public final LinearLayout blockMain;

  @NonNull
  public final LinearLayout blockPhone;

  /**
   * A typed binding for the included layout, built in bind from the view with the include id.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  /**
   * Only the refresh container is held here. What happens on a refresh gesture is up to the code
   * that uses this binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assigns fields without checking them. bind guarantees that every argument was found before
   * this is reached.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockAddress, @NonNull LinearLayout blockEmail,
      @NonNull LinearLayout blockMain, @NonNull LinearLayout blockPhone,
      @NonNull ViewBackgroundMain2Binding include, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAddress, @NonNull TextView tvEmail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.blockAddress = blockAddress;
    this.blockEmail = blockEmail;
    this.blockMain = blockMain;
    this.blockPhone = blockPhone;
    this.include = include;
    this.swipeRefresh = swipeRefresh;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates standalone: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes the layout parameters. The view is added
    // to parent by the code below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the optional attach, so if one fails, root stays attached to parent while
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and lands on the code that builds the
    // error. That code is reached only when some lookup returns null.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.blockAddress;
      LinearLayout blockAddress = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockAddress);
      if (blockAddress == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockEmail;
      LinearLayout blockEmail = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockEmail);
      if (blockEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockMain;
      LinearLayout blockMain = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockMain);
      if (blockMain == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.blockPhone;
      LinearLayout blockPhone = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.blockPhone);
      if (blockPhone == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // The included view is bound here, between the phone and refresh lookups. So it is already
      // bound when a later lookup fails, but that work is then dropped.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvEmail);
      if (tvEmail == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      // Reaching this line means all nine views and the nested binding were found.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, blockAddress, blockEmail,
          blockMain, blockPhone, binding_include, swipeRefresh, tvAddress, tvEmail, tvPhone);
    }
    // id holds the value set just before the failed lookup. For example, if tvEmail is missing, id
    // was last set to its id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
