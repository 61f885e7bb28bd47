/*
 * Wraps the blog-rating list item, a LinearLayout root holding one TextView, so callers can reach
 * that TextView through a typed field. inflate builds the tree and hands it to bind, or bind runs
 * on an existing root. If the single TextView is absent, bind throws a NullPointerException
 * carrying its resource name.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

@SuppressWarnings("ALL")
public final class ListBlogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ListBlogRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBlogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBlogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // Adding it is a separate step that only runs when attachToParent is true and parent is
    // non-null.
    View root = inflater.inflate(R.layout.list_blog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBlogRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With a single lookup, a break here always reports tvName.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast comes after the lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListBlogRatingBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
