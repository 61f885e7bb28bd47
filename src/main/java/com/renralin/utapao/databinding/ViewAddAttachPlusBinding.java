/*
 * Binds the view_add_attach_plus layout: a LinearLayout root holding an add_file image and a text
 * view. inflate builds the tree and passes it to bind, which finds both children by id and stores
 * them in public final fields. If either child is absent, bind throws a NullPointerException
 * naming it instead of returning.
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

public final class ViewAddAttachPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private ViewAddAttachPlusBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFile,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAttachPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddAttachPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself is returned; attaching is done separately when
    // asked.
    View root = inflater.inflate(R.layout.view_add_attach_plus, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddAttachPlusBinding bind(@NonNull View rootView) {
    int id;
    // add_file is checked before textView; the first null breaks here with id set to that child.
    missingId: {
      id = R.id.add_file;
      ImageView addFile = (ImageView) rootView.findViewById(id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewAddAttachPlusBinding((LinearLayout) rootView, addFile, textView);
    }
    // For example, if add_file is missing, that name is reported even when textView is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
