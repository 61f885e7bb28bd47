/*
 * Wraps the flight-baggage list item, a CardView root holding a CircleImageView and four
 * TextViews, in typed final fields. inflate builds the tree and delegates to bind; bind can also
 * run on a root the caller already has. The root CardView is stored twice, as rootView and
 * btnCardView. bind resolves the five children in a fixed order and throws a NullPointerException
 * naming the first one absent, so the constructor receives only non-null views.
 */
package com.renralin.utapao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renralin.utapao.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class ListFlightBuggageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView, since bind passes its cast root into both slots.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final CircleImageView ivAirlineImg;

  @NonNull
  public final TextView tvConveyor;

  @NonNull
  public final TextView tvConveyorTitle;

  @NonNull
  public final TextView tvFightNumber;

  @NonNull
  public final TextView tvFightNumberTitle;

  /**
   * The four TextView parameters share a type. Their order here must match the order bind passes
   * them in, or the fields would point at the wrong views without any compile error.
   */
  private ListFlightBuggageBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull CircleImageView ivAirlineImg, @NonNull TextView tvConveyor,
      @NonNull TextView tvConveyorTitle, @NonNull TextView tvFightNumber,
      @NonNull TextView tvFightNumberTitle) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivAirlineImg = ivAirlineImg;
    this.tvConveyor = tvConveyor;
    this.tvConveyorTitle = tvConveyorTitle;
    this.tvFightNumber = tvFightNumber;
    this.tvFightNumberTitle = tvFightNumberTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFlightBuggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFlightBuggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params. The
    // add below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_flight_buggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFlightBuggageBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // before missing children are checked.
    CardView btnCardView = (CardView) rootView;
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Checks run as ivAirlineImg, tvConveyor, tvConveyorTitle, tvFightNumber, tvFightNumberTitle.
    // With tvConveyorTitle and tvFightNumberTitle both absent, the break at the third check means
    // only tvConveyorTitle is named.
    missingId: {
      id = th.co.braravia.android.u_tapao.R.id.ivAirlineImg;
      CircleImageView ivAirlineImg = rootView.findViewById(id);
      if (ivAirlineImg == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvConveyor;
      TextView tvConveyor = rootView.findViewById(id);
      if (tvConveyor == null) {
        break missingId;
      }

      id = R.id.tvConveyorTitle;
      TextView tvConveyorTitle = rootView.findViewById(id);
      if (tvConveyorTitle == null) {
        break missingId;
      }

      id = th.co.braravia.android.u_tapao.R.id.tvFightNumber;
      TextView tvFightNumber = rootView.findViewById(id);
      if (tvFightNumber == null) {
        break missingId;
      }

      id = R.id.tvFightNumberTitle;
      TextView tvFightNumberTitle = rootView.findViewById(id);
      if (tvFightNumberTitle == null) {
        break missingId;
      }

      // btnCardView fills both the root and the btnCardView argument, so getRoot and the
      // btnCardView field return the same object.
      return new ListFlightBuggageBinding(btnCardView, btnCardView, ivAirlineImg, tvConveyor,
          tvConveyorTitle, tvFightNumber, tvFightNumberTitle);
    }
    // id holds the ID of the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
