/*
 * Gives typed references to the views of the fragment_flight_one_way_form layout: a
 * ConstraintLayout root and twelve required children. These include two DSLFormView fields, two
 * EditTextFormView fields, a DropdownFormView, a RecyclerView, a FloatingActionButton and several
 * TextViews. inflate builds the tree and hands it to bind, which resolves the children by id in
 * field order. It builds the binding only if all twelve are present and otherwise throws a
 * NullPointerException naming the first missing id. The class holds references only, so adapters,
 * listeners and any date or location logic are left to the code that uses it.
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

public final class FragmentFlightOneWayFormBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calendarLayout;

  /**
   * Despite its name, this field is an EditTextFormView, not an Android CalendarView, because the
   * lookup below asks for that type.
   */
  @NonNull
  public final EditTextFormView calendarView;

  @NonNull
  public final Button flightContinueButton;

  @NonNull
  public final DSLFormView fromLocationDslView;

  @NonNull
  public final DropdownFormView nationalityDropdown;

  @NonNull
  public final TextView passengerLabel;

  /**
   * Gets no adapter here, so the caller has to attach one before any rows can appear.
   */
  @NonNull
  public final RecyclerView passengerTypeRecyclerView;

  @NonNull
  public final FloatingActionButton shamblesPlacesFab;

  @NonNull
  public final DSLFormView toLocationDsl;

  @NonNull
  public final TextView todayView;

  @NonNull
  public final TextView tomorrowView;

  @NonNull
  public final EditTextFormView travelerTypeEt;

  /**
   * Private, so a binding exists only after bind has found all twelve children.
   */
  private FragmentFlightOneWayFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calendarLayout, @NonNull EditTextFormView calendarView,
      @NonNull Button flightContinueButton, @NonNull DSLFormView fromLocationDslView,
      @NonNull DropdownFormView nationalityDropdown, @NonNull TextView passengerLabel,
      @NonNull RecyclerView passengerTypeRecyclerView, @NonNull FloatingActionButton shamblesPlacesFab,
      @NonNull DSLFormView toLocationDsl, @NonNull TextView todayView,
      @NonNull TextView tomorrowView, @NonNull EditTextFormView travelerTypeEt) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flightContinueButton = flightContinueButton;
    this.fromLocationDslView = fromLocationDslView;
    this.nationalityDropdown = nationalityDropdown;
    this.passengerLabel = passengerLabel;
    this.passengerTypeRecyclerView = passengerTypeRecyclerView;
    this.shamblesPlacesFab = shamblesPlacesFab;
    this.toLocationDsl = toLocationDsl;
    this.todayView = todayView;
    this.tomorrowView = tomorrowView;
    this.travelerTypeEt = travelerTypeEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightOneWayFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightOneWayFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root and not the parent. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_flight_one_way_form, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. A null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightOneWayFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for a chain of nested ifs. Each null check breaks out with id
    // left at the id that failed, and only the full success path reaches the return inside.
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
      // This Button is the project's own customview class, so the lookup fails with a
      // ClassCastException, not null, if the view with this id is a plain android Button.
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

      // Example: if today_view is absent but everything before it exists, nine lookups succeed.
      // The break leaves id as R.id.today_view, and tomorrow_view and traveler_type_et are never
      // searched.
      id = R.id.today_view;
      TextView todayView = ViewBindings.findChildViewById(rootView, id);
      if (todayView == null) {
        break missingId;
      }

      id = R.id.tomorrow_view;
      TextView tomorrowView = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowView == null) {
        break missingId;
      }

      id = R.id.traveler_type_et;
      EditTextFormView travelerTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (travelerTypeEt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException when bind receives a root of
      // another type, even if all twelve ids were found below it.
      return new FragmentFlightOneWayFormBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, flightContinueButton, fromLocationDslView, nationalityDropdown,
          passengerLabel, passengerTypeRecyclerView, shamblesPlacesFab, toLocationDsl, todayView,
          tomorrowView, travelerTypeEt);
    }
    // getResourceName maps id to a package:id/name string for the message. For an id that is not a
    // known resource, it would itself throw a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
