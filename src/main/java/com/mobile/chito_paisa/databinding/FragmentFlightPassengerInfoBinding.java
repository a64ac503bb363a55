/*
 * Binds the fragment_flight_passenger_info layout to typed final fields, so callers reach its
 * children without doing their own id lookups. Both inflate overloads end in bind, and a caller
 * that already holds an inflated root can call bind directly. bind looks up each child in a fixed
 * order and wraps the two included layouts in their own binding objects. Only then does it call
 * the private constructor, so no instance ever has a null field. If a child is missing, bind
 * throws instead of returning a partial binding.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentFlightPassengerInfoBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addDetailButton;

  @NonNull
  public final TextView bookingPurchaseTimeView;

  @NonNull
  public final EditTextFormView contactEditForm;

  @NonNull
  public final EditTextFormView contactEditName;

  @NonNull
  public final EditTextFormView emailEditForm;

  /**
   * A binding over the included toolbar layout rather than a View; bind builds it from the view
   * found under flight_toolbar_01.
   */
  @NonNull
  public final FlightToolbarNewBinding flightToolbar01;

  @NonNull
  public final LinearLayout linearFormHolder;

  /**
   * Also a nested binding, built from the view found under travel_information.
   */
  @NonNull
  public final TravelInformationCardBinding travelInformation;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentFlightPassengerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button addDetailButton, @NonNull TextView bookingPurchaseTimeView,
      @NonNull EditTextFormView contactEditForm, @NonNull EditTextFormView contactEditName,
      @NonNull EditTextFormView emailEditForm, @NonNull FlightToolbarNewBinding flightToolbar01,
      @NonNull LinearLayout linearFormHolder, @NonNull TravelInformationCardBinding travelInformation) {
    this.rootView = rootView;
    this.addDetailButton = addDetailButton;
    this.bookingPurchaseTimeView = bookingPurchaseTimeView;
    this.contactEditForm = contactEditForm;
    this.contactEditName = contactEditName;
    this.emailEditForm = emailEditForm;
    this.flightToolbar01 = flightToolbar01;
    this.linearFormHolder = linearFormHolder;
    this.travelInformation = travelInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, which bind needs. The parent is still used to build the root's layout
    // params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_flight_passenger_info, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent id in lookup order. Throws ClassCastException
   * if rootView is not a LinearLayout or if a found view is not of its field's class.
   */
  @NonNull
  public static FragmentFlightPassengerInfoBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_detail_button;
      Button addDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (addDetailButton == null) {
        break missingId;
      }

      id = R.id.bookingPurchaseTimeView;
      TextView bookingPurchaseTimeView = ViewBindings.findChildViewById(rootView, id);
      if (bookingPurchaseTimeView == null) {
        break missingId;
      }

      id = R.id.contact_edit_form;
      EditTextFormView contactEditForm = ViewBindings.findChildViewById(rootView, id);
      if (contactEditForm == null) {
        break missingId;
      }

      id = R.id.contact_edit_name;
      EditTextFormView contactEditName = ViewBindings.findChildViewById(rootView, id);
      if (contactEditName == null) {
        break missingId;
      }

      id = R.id.email_edit_form;
      EditTextFormView emailEditForm = ViewBindings.findChildViewById(rootView, id);
      if (emailEditForm == null) {
        break missingId;
      }

      id = R.id.flight_toolbar_01;
      View flightToolbar_01 = ViewBindings.findChildViewById(rootView, id);
      if (flightToolbar_01 == null) {
        break missingId;
      }
      // This runs before linear_form_holder is checked, so anything this nested bind throws
      // surfaces ahead of a later missing id.
      FlightToolbarNewBinding binding_flightToolbar01 = FlightToolbarNewBinding.bind(flightToolbar_01);

      id = R.id.linear_form_holder;
      LinearLayout linearFormHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearFormHolder == null) {
        break missingId;
      }

      id = R.id.travel_information;
      View travelInformation = ViewBindings.findChildViewById(rootView, id);
      if (travelInformation == null) {
        break missingId;
      }
      TravelInformationCardBinding binding_travelInformation = TravelInformationCardBinding.bind(travelInformation);

      return new FragmentFlightPassengerInfoBinding((LinearLayout) rootView, addDetailButton,
          bookingPurchaseTimeView, contactEditForm, contactEditName, emailEditForm,
          binding_flightToolbar01, linearFormHolder, binding_travelInformation);
    }
    // Example: with contact_edit_form absent, id still holds R.id.contact_edit_form, and
    // getResourceName turns it into a package:id/contact_edit_form name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
