/*
 * Gives typed access to the views in the activity_login layout: a title RelativeLayout, two
 * TextView buttons, an EditText, a LinearLayout and an included sub-layout. The included
 * sub-layout is wrapped in its own ViewBackgroundMain1Binding. Inflation always ends in bind,
 * which looks up and checks each child in turn. bind then builds the binding only when all of them
 * are found, so callers get every field set or an exception.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout blockTitle;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final ViewBackgroundMain1Binding include;

  @NonNull
  public final LinearLayout linearLayout2;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout blockTitle, @NonNull TextView btnLogin, @NonNull TextView btnSignUp,
      @NonNull EditText edtUserName, @NonNull ViewBackgroundMain1Binding include,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.edtUserName = edtUserName;
    this.include = include;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: blockTitle, btnLogin, btnSignUp, edtUserName, include,
    // linearLayout2. id is set before each search, so the first missing view ends the block with
    // id still naming it. For example, if edtUserName and linearLayout2 are both absent, only
    // edtUserName appears in the message.
    missingId: {
      id = R.id.blockTitle;
      RelativeLayout blockTitle = rootView.findViewById(id);
      if (blockTitle == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnLogin;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.btnSignUp;
      TextView btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.edtUserName;
      EditText edtUserName = rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout is found as a plain View by the id of its include tag. It is then
      // handed to the nested binding, not cast here.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind checks its own children and can throw before linearLayout2 is looked up.
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException if it is some
      // other view type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, blockTitle, btnLogin, btnSignUp,
          edtUserName, binding_include, linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
