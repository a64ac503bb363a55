/*
 * Binds the fragment_flight_two_way_form layout, whose root is a ConstraintLayout, to typed final
 * fields for its form views, list, label and buttons. The inflate overloads inflate the layout and
 * forward the root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves every child by id in a fixed order before constructing the object, so each field is
 * non-null once an instance exists. When any id is absent, it throws rather than returning.
 */
package com.mobile.chito_paisa.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DSLFormView;
import com.mobile.chito_paisa.customview.DropdownFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentFlightTwoWayFormBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final EditTextFormView calendarView;

  @NonNull
  public final Button flightContinueButton;

  /**
   * The type comes from the app's customview package, as do the Button, DropdownFormView and
   * EditTextFormView fields. A view of another class under this id fails at its assignment in
   * bind.
   */
  @NonNull
  public final DSLFormView fromLocationDslView;

  @NonNull
  public final DropdownFormView nationalityDropdown;

  @NonNull
  public final TextView passengerLabel;

  @NonNull
  public final RecyclerView passengerTypeRecyclerView;

  @NonNull
  public final EditTextFormView returnCalendarView;

  /**
   * Material's FloatingActionButton, the only field here that comes from the Material components
   * library.
   */
  @NonNull
  public final FloatingActionButton shamblesPlacesFab;

  @NonNull
  public final DSLFormView toLocationDsl;

  @NonNull
  public final EditTextFormView travelerTypeEt;

  private FragmentFlightTwoWayFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calendarLayout, @NonNull EditTextFormView calendarView,
      @NonNull Button flightContinueButton, @NonNull DSLFormView fromLocationDslView,
      @NonNull DropdownFormView nationalityDropdown, @NonNull TextView passengerLabel,
      @NonNull RecyclerView passengerTypeRecyclerView, @NonNull EditTextFormView returnCalendarView,
      @NonNull FloatingActionButton shamblesPlacesFab, @NonNull DSLFormView toLocationDsl,
      @NonNull EditTextFormView travelerTypeEt) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flightContinueButton = flightContinueButton;
    this.fromLocationDslView = fromLocationDslView;
    this.nationalityDropdown = nationalityDropdown;
    this.passengerLabel = passengerLabel;
    this.passengerTypeRecyclerView = passengerTypeRecyclerView;
    this.returnCalendarView = returnCalendarView;
    this.shamblesPlacesFab = shamblesPlacesFab;
    this.toLocationDsl = toLocationDsl;
    this.travelerTypeEt = travelerTypeEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightTwoWayFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built from the root's layout_ attributes and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightTwoWayFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while the returned view
    // stays the inflated root, which bind needs. With true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_flight_two_way_form, parent, false);
    // attachToParent set to true with a null parent fails at addView, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id in lookup order is the one reported. A view of the wrong class raises
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentFlightTwoWayFormBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Code after this block is reached only when a lookup fails, because the block's success path
    // ends in a return.
    missingId: {
      id = R.id.calendar_layout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      EditTextFormView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.flight_continue_button;
      Button flightContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (flightContinueButton == null) {
        break missingId;
      }

      id = R.id.from_location_dsl_view;
      DSLFormView fromLocationDslView = ViewBindings.findChildViewById(rootView, id);
      if (fromLocationDslView == null) {
        break missingId;
      }

      id = R.id.nationality_dropdown;
      DropdownFormView nationalityDropdown = ViewBindings.findChildViewById(rootView, id);
      if (nationalityDropdown == null) {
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

      id = R.id.return_calendar_view;
      EditTextFormView returnCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (returnCalendarView == null) {
        break missingId;
      }

      id = R.id.shambles_places_fab;
      FloatingActionButton shamblesPlacesFab = ViewBindings.findChildViewById(rootView, id);
      if (shamblesPlacesFab == null) {
        break missingId;
      }

      id = R.id.to_location_dsl;
      DSLFormView toLocationDsl = ViewBindings.findChildViewById(rootView, id);
      if (toLocationDsl == null) {
        break missingId;
      }

      id = R.id.traveler_type_et;
      EditTextFormView travelerTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (travelerTypeEt == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Calling bind on any other root throws
      // ClassCastException here, after every child lookup has passed.
      return new FragmentFlightTwoWayFormBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, flightContinueButton, fromLocationDslView, nationalityDropdown,
          passengerLabel, passengerTypeRecyclerView, returnCalendarView, shamblesPlacesFab,
          toLocationDsl, travelerTypeEt);
    }
    // Example: if passenger_type_recycler_view is missing, id still equals
    // R.id.passenger_type_recycler_view, and the message ends with its
    // package:id/passenger_type_recycler_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
