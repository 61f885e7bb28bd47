/*
 * Binds the search screen layout: an included background, a LinearLayout container, a RecyclerView
 * list and a no-results text view. inflate builds the tree, and bind resolves the four children
 * into public final fields. bind throws a NullPointerException naming the first id it cannot find,
 * so a binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewBackgroundMain1Binding include;

  /**
   * The field name comes straight from the view's id in the layout.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Bound together with rvList. The binding itself sets no visibility on either view; choosing
   * which one shows is up to the code using them.
   */
  @NonNull
  public final TextView tvNoResults;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBackgroundMain1Binding include, @NonNull LinearLayout linearLayout6,
      @NonNull RecyclerView rvList, @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.include = include;
    this.linearLayout6 = linearLayout6;
    this.rvList = rvList;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToParent false to the inflater, so the returned view is the layout root. Adding
   * it to a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Unlike the register bindings, include is checked first here. If it is missing, the message
    // names include even when other views are also absent.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      ViewBackgroundMain1Binding binding_include = ViewBackgroundMain1Binding.bind(include);

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(R.id.linearLayout6);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvNoResults;
      TextView tvNoResults = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvNoResults);
      if (tvNoResults == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, binding_include, linearLayout6,
          rvList, tvNoResults);
    }
    // Reached only after a break, turning the recorded id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
