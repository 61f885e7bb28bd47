/*
 * Binds the register terms layout: accept, cancel and close controls, a checkbox, a scroll
 * container with title and content text, and an included background of the
 * ViewBackgroundMain2Binding variant. inflate produces the view tree, and bind resolves the eight
 * required children into public final fields. If any child is absent, bind throws with the
 * resource name of the first id it cannot find. Field types follow the layout's element types, so
 * btnTermsAccept is a LinearLayout and btnTermsClose an ImageView.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityRegisterTermsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the received view to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnTermsAccept;

  @NonNull
  public final TextView btnTermsCancel;

  @NonNull
  public final ImageView btnTermsClose;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Uses ViewBackgroundMain2Binding, matching the bind call below, whereas the PIN, splash and
   * photo bindings use ViewBackgroundMain1Binding.
   */
  @NonNull
  public final ViewBackgroundMain2Binding include;

  /**
   * Bound separately from tvTermsContent, so the scroll container and the text inside it are
   * reached through distinct fields.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvTermsContent;

  @NonNull
  public final TextView tvTermsTitle;

  /**
   * Private; reached only from bind, after every lookup returned a view.
   */
  private ActivityRegisterTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnTermsAccept, @NonNull TextView btnTermsCancel,
      @NonNull ImageView btnTermsClose, @NonNull CheckBox checkBox,
      @NonNull ViewBackgroundMain2Binding include, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvTermsContent, @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.btnTermsAccept = btnTermsAccept;
    this.btnTermsCancel = btnTermsCancel;
    this.btnTermsClose = btnTermsClose;
    this.checkBox = checkBox;
    this.include = include;
    this.nestedScrollView = nestedScrollView;
    this.tvTermsContent = tvTermsContent;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here rather than by the inflater, so bind always gets the layout root.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRegisterTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterTermsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so the break leaves it on the missing view. Example: with
    // checkBox absent, id holds checkBox's id, and include, nestedScrollView and the two text
    // views are not looked up.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.btnTermsAccept;
      LinearLayout btnTermsAccept = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnTermsAccept);
      if (btnTermsAccept == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnTermsCancel;
      TextView btnTermsCancel = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.btnTermsCancel);
      if (btnTermsCancel == null) {
        break missingId;
      }

      id = R.id.btnTermsClose;
      ImageView btnTermsClose = rootView.findViewById(R.id.btnTermsClose);
      if (btnTermsClose == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // Built only after include passed its null check.
      ViewBackgroundMain2Binding binding_include = ViewBackgroundMain2Binding.bind(include);

      id = th.co.braravia.android.u_tapao.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTermsContent;
      TextView tvTermsContent = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvTermsContent);
      if (tvTermsContent == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvTermsTitle;
      TextView tvTermsTitle = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvTermsTitle);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. The cast throws ClassCastException if the root
      // element is not a ConstraintLayout.
      return new ActivityRegisterTermsBinding((ConstraintLayout) rootView, btnTermsAccept,
          btnTermsCancel, btnTermsClose, checkBox, binding_include, nestedScrollView,
          tvTermsContent, tvTermsTitle);
    }
    // Only reached by a break. getResourceName turns the recorded id into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
