/*
 * Binds the view_block_search layout: a LinearLayout root with an auto-complete text field, a QR
 * code image and a search text view. inflate builds the tree and calls bind, which finds the three
 * children by id and keeps them, with the root, in public final fields. The root is stored twice,
 * as rootView and as blockSearch. A missing child ends binding with a NullPointerException naming
 * it.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewBlockSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoSearch;

  @NonNull
  public final LinearLayout blockSearch;

  @NonNull
  public final ImageView btnQrCode;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; bind only calls it after all three lookups succeed, so no field is null.
   */
  private ViewBlockSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoSearch, @NonNull LinearLayout blockSearch,
      @NonNull ImageView btnQrCode, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.autoSearch = autoSearch;
    this.blockSearch = blockSearch;
    this.btnQrCode = btnQrCode;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is this layout's root; the flag below adds it to
    // the parent separately.
    View root = inflater.inflate(R.layout.view_block_search, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run autoSearch, btnQrCode, tvSearch. A null breaks here, leaving id at the child not
    // found.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.autoSearch;
      AutoCompleteTextView autoSearch = (AutoCompleteTextView) rootView.findViewById(id);
      if (autoSearch == null) {
        break missingId;
      }

      // The root layout itself serves as the search block.
      LinearLayout blockSearch = (LinearLayout) rootView;

      // The blockSearch cast above happens before this lookup, so a root that is not a
      // LinearLayout throws ClassCastException even if later children exist.
      id = th.co.braravia.android.u_tapao.R.id.btnQrCode;
      ImageView btnQrCode = (ImageView) rootView.findViewById(id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvSearch;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ViewBlockSearchBinding((LinearLayout) rootView, autoSearch, blockSearch, btnQrCode,
          tvSearch);
    }
    // For example, if btnQrCode is missing, its full resource name follows the message prefix, and
    // tvSearch is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
