/*
 * Binds the travel_information_card layout, a ConstraintLayout root holding six text views and one
 * image view, to typed public fields. Callers may inflate the layout here or bind a root inflated
 * elsewhere. In both cases bind resolves the seven children by id, in field order. It returns a
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class TravelInformationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flightDestinationCode;

  @NonNull
  public final TextView flightDestinationName;

  @NonNull
  public final TextView flightFromCode;

  @NonNull
  public final TextView flightFromName;

  /**
   * Holds an ImageView; the view found under outbound_layout must be an ImageView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView outboundLayout;

  @NonNull
  public final TextView passengerInformation;

  @NonNull
  public final TextView travelDate;

  private TravelInformationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flightDestinationCode, @NonNull TextView flightDestinationName,
      @NonNull TextView flightFromCode, @NonNull TextView flightFromName,
      @NonNull ImageView outboundLayout, @NonNull TextView passengerInformation,
      @NonNull TextView travelDate) {
    this.rootView = rootView;
    this.flightDestinationCode = flightDestinationCode;
    this.flightDestinationName = flightDestinationName;
    this.flightFromCode = flightFromCode;
    this.flightFromName = flightFromName;
    this.outboundLayout = outboundLayout;
    this.passengerInformation = passengerInformation;
    this.travelDate = travelDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelInformationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelInformationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate because inflating with attachToRoot true would return the parent
    // instead of the inflated root, and bind needs the root. The later addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.travel_information_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelInformationCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from flight_destination_code to travelDate, and id keeps the last one tried. For
    // example, a break reports flight_from_name if the two before it exist and it does not.
    missingId: {
      id = R.id.flight_destination_code;
      TextView flightDestinationCode = ViewBindings.findChildViewById(rootView, id);
      if (flightDestinationCode == null) {
        break missingId;
      }

      id = R.id.flight_destination_name;
      TextView flightDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (flightDestinationName == null) {
        break missingId;
      }

      id = R.id.flight_from_code;
      TextView flightFromCode = ViewBindings.findChildViewById(rootView, id);
      if (flightFromCode == null) {
        break missingId;
      }

      id = R.id.flight_from_name;
      TextView flightFromName = ViewBindings.findChildViewById(rootView, id);
      if (flightFromName == null) {
        break missingId;
      }

      id = R.id.outbound_layout;
      ImageView outboundLayout = ViewBindings.findChildViewById(rootView, id);
      if (outboundLayout == null) {
        break missingId;
      }

      id = R.id.passenger_information;
      TextView passengerInformation = ViewBindings.findChildViewById(rootView, id);
      if (passengerInformation == null) {
        break missingId;
      }

      // This id is written travelDate, unlike the underscored ids above, and the lookup uses it
      // exactly as written.
      id = R.id.travelDate;
      TextView travelDate = ViewBindings.findChildViewById(rootView, id);
      if (travelDate == null) {
        break missingId;
      }

      // ClassCastException results here if rootView is not a ConstraintLayout.
      return new TravelInformationCardBinding((ConstraintLayout) rootView, flightDestinationCode,
          flightDestinationName, flightFromCode, flightFromName, outboundLayout,
          passengerInformation, travelDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
