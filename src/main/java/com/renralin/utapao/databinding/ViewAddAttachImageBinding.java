/*
 * Binds the view_add_attach_image layout: a LinearLayout root with a remove button and an
 * attached-image view. inflate builds the tree and hands it to bind, which finds both children by
 * id and keeps them in public final fields for the caller to wire up. A missing child stops
 * binding with a NullPointerException that names its resource.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

public final class ViewAddAttachImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final ImageView imageAttach;

  /**
   * Reached only through bind, once both children are known to be non-null.
   */
  private ViewAddAttachImageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnRemove,
      @NonNull ImageView imageAttach) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.imageAttach = imageAttach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAttachImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddAttachImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the flag below decides whether the root is added to
    // it.
    View root = inflater.inflate(R.layout.view_add_attach_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddAttachImageBinding bind(@NonNull View rootView) {
    int id;
    // btn_remove is looked up first, then image_attach; a null breaks here with id holding the
    // missing one.
    missingId: {
      id = R.id.btn_remove;
      ImageButton btnRemove = (ImageButton) rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.image_attach;
      ImageView imageAttach = (ImageView) rootView.findViewById(id);
      if (imageAttach == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewAddAttachImageBinding((LinearLayout) rootView, btnRemove, imageAttach);
    }
    // For example, if image_attach is missing, the message reads the prefix followed by
    // image_attach's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
