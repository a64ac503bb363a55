/*
 * Gives typed access to the passenger bottom sheet: a ConstraintLayout root holding cancel and
 * confirm buttons, a line view, a label and a passenger-type list. Both inflate overloads lead to
 * bind. bind checks the five required ids in order and either constructs the object or throws,
 * naming the first missing id.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

public final class LayoutFlightPassengerBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Button is the project's customview.Button, not android.widget.Button, so bind casts the
   * found views to that class.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View line;

  @NonNull
  public final TextView passengerLabel;

  @NonNull
  public final RecyclerView passengerTypeRecyclerView;

  private LayoutFlightPassengerBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull View line,
      @NonNull TextView passengerLabel,
      @NonNull RecyclerView passengerTypeRecyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.line = line;
    this.passengerLabel = passengerLabel;
    this.passengerTypeRecyclerView = passengerTypeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightPassengerBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightPassengerBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; any attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.layout_flight_passenger_bottomsheet, parent, false);
    // A null parent here with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightPassengerBottomsheetBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.passenger_label;
      TextView passengerLabel = ViewBindings.findChildViewById(rootView, id);
      if (passengerLabel == null) {
        break missingId;
      }

      id = R.id.passenger_type_recycler_view;
      RecyclerView passengerTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeRecyclerView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // bind got a view that is not a ConstraintLayout.
      return new LayoutFlightPassengerBottomsheetBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, line, passengerLabel, passengerTypeRecyclerView);
    }
    // Example: if line is absent, both button lookups pass, id stays at R.id.line, and the message
    // ends with a name of the form package:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
