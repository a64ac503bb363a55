/*
 * Binds flight_toolbar, a ConstraintLayout toolbar with a back button, date, extra holder, filter
 * icon, passenger type, small title and trip type. inflate builds the tree and hands it to bind,
 * which resolves the seven children by ID in declaration order. Any failed lookup jumps out of the
 * labeled block to a single NullPointerException naming that ID. The toolbar field is the root
 * itself, so toolbar and getRoot refer to the same view. All fields are set once in the private
 * constructor and never change.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FlightToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final LinearLayout extraHolder;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final TextView passengerTypeView;

  @NonNull
  public final TextView titleSmall;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tripType;

  private FlightToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView dateView, @NonNull LinearLayout extraHolder, @NonNull ImageView filter,
      @NonNull TextView passengerTypeView, @NonNull TextView titleSmall,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tripType) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dateView = dateView;
    this.extraHolder = extraHolder;
    this.filter = filter;
    this.passengerTypeView = passengerTypeView;
    this.titleSmall = titleSmall;
    this.toolbar = toolbar;
    this.tripType = tripType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating detached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.flight_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // Each absent view sets id and breaks here. For example, with date_view and filter both
    // missing, only date_view is reported, because date_view is checked first.
    missingId: {
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        id = R.id.back_button;
        break missingId;
      }

      TextView dateView = ViewBindings.findChildViewById(rootView, R.id.date_view);
      if (dateView == null) {
        id = R.id.date_view;
        break missingId;
      }

      // extra_holder is a LinearLayout; a different view class under this ID fails with
      // ClassCastException at assignment, not with the missing-view error.
      LinearLayout extraHolder = ViewBindings.findChildViewById(rootView, R.id.extra_holder);
      if (extraHolder == null) {
        id = R.id.extra_holder;
        break missingId;
      }

      ImageView filter = ViewBindings.findChildViewById(rootView, R.id.filter);
      if (filter == null) {
        id = R.id.filter;
        break missingId;
      }

      TextView passengerTypeView = ViewBindings.findChildViewById(rootView, R.id.passenger_type_view);
      if (passengerTypeView == null) {
        id = R.id.passenger_type_view;
        break missingId;
      }

      TextView titleSmall = ViewBindings.findChildViewById(rootView, R.id.title_small);
      if (titleSmall == null) {
        id = R.id.title_small;
        break missingId;
      }

      // The root is cast, not looked up, so it appears between lookups without a null check. A
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      TextView tripType = ViewBindings.findChildViewById(rootView, R.id.trip_type);
      if (tripType == null) {
        id = R.id.trip_type;
        break missingId;
      }

      // Built only after all seven child lookups succeed; the root fills both rootView and
      // toolbar.
      return new FlightToolbarBinding((ConstraintLayout) rootView, backButton, dateView,
          extraHolder, filter, passengerTypeView, titleSmall, toolbar, tripType);
    }
    // Shared failure path for every break above; it turns the stored ID into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
