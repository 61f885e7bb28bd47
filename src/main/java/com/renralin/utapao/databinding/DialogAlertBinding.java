/*
 * Binds the dialog_alert layout: a LinearLayout root with an ImageView and two TextViews. inflate
 * inflates and optionally attaches the layout, then calls bind. bind reuses the root as blockCard
 * and finds ivIcon, tvContent and tvSubMessage by ID in that order. It throws with the first
 * missing one's resource name.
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

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; both fields are filled from the one view passed to
   * bind.
   */
  @NonNull
  public final LinearLayout blockCard;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubMessage;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blockCard,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvSubMessage) {
    this.rootView = rootView;
    this.blockCard = blockCard;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvSubMessage = tvSubMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the dialog's view tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attachToRoot is false so that the
    // inflated root comes back from inflate.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // Passing true without a parent throws at addView, so the flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it after the block.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all three children exist.
      LinearLayout blockCard = (LinearLayout) rootView;

      // If ivIcon and tvSubMessage are both missing, the message names ivIcon, because it is
      // checked first.
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }
      TextView tvContent = rootView.findViewById(th.co.braravia.android.u_tapao.R.id.tvContent);
      if (tvContent == null) {
        id = th.co.braravia.android.u_tapao.R.id.tvContent;
        break missingId;
      }
      TextView tvSubMessage = rootView.findViewById(R.id.tvSubMessage);
      if (tvSubMessage == null) {
        id = R.id.tvSubMessage;
        break missingId;
      }
      // blockCard and the cast root are the same instance, passed twice so that both fields are
      // set.
      return new DialogAlertBinding((LinearLayout) rootView, blockCard, ivIcon, tvContent,
          tvSubMessage);
    }
    // The resource name is the package:type/entry form of the recorded ID; an unnamed ID throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
