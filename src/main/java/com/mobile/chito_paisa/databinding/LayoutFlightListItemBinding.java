/*
 * Holds references to the views of one flight list row. The row has a ConstraintLayout root with
 * eleven required children, among them an airline image, route and time texts, a price container
 * and price text. inflate creates the row and passes it to bind. bind resolves each id in
 * declaration order and builds the instance through the private constructor, or throws, naming the
 * first absent id. The fields are final and set once, so the binding always points at the views of
 * the row it was built from.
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

public final class LayoutFlightListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView airlineImageView;

  @NonNull
  public final TextView flightFrom;

  @NonNull
  public final TextView flightReturnTime;

  @NonNull
  public final TextView flightTime;

  @NonNull
  public final TextView flightTo;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nonRefundableTv;

  /**
   * Typed ImageView, so bind casts the view found under outbound_layout to ImageView; the layout
   * element with that id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView outboundLayout;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView saveMoneyTv;

  /**
   * Private, so rows are bound only through bind, which passes views it has already checked.
   */
  private LayoutFlightListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView airlineImageView, @NonNull TextView flightFrom,
      @NonNull TextView flightReturnTime, @NonNull TextView flightTime, @NonNull TextView flightTo,
      @NonNull View lineView, @NonNull TextView nonRefundableTv,
      @NonNull ImageView outboundLayout, @NonNull ConstraintLayout priceContainer,
      @NonNull TextView priceTextView, @NonNull TextView saveMoneyTv) {
    this.rootView = rootView;
    this.airlineImageView = airlineImageView;
    this.flightFrom = flightFrom;
    this.flightReturnTime = flightReturnTime;
    this.flightTime = flightTime;
    this.flightTo = flightTo;
    this.lineView = lineView;
    this.nonRefundableTv = nonRefundableTv;
    this.outboundLayout = outboundLayout;
    this.priceContainer = priceContainer;
    this.priceTextView = priceTextView;
    this.saveMoneyTv = saveMoneyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the row no parent layout params, so sizes set as match_parent on its
    // root have no parent to resolve against at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the row take the parent's layout params
    // without being added to it. bind always receives the row root, never the parent.
    View root = inflater.inflate(R.layout.layout_flight_list_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightListItemBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so it still names the failed lookup after any break.
    int id;
    missingId: {
      id = R.id.airline_image_view;
      // The result type is taken from the assignment, so a view with this id of another class
      // throws ClassCastException instead of returning null.
      ImageView airlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (airlineImageView == null) {
        break missingId;
      }

      id = R.id.flight_from;
      TextView flightFrom = ViewBindings.findChildViewById(rootView, id);
      if (flightFrom == null) {
        break missingId;
      }

      id = R.id.flight_return_time;
      TextView flightReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (flightReturnTime == null) {
        break missingId;
      }

      id = R.id.flight_time;
      TextView flightTime = ViewBindings.findChildViewById(rootView, id);
      if (flightTime == null) {
        break missingId;
      }

      id = R.id.flight_to;
      TextView flightTo = ViewBindings.findChildViewById(rootView, id);
      if (flightTo == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.non_refundable_tv;
      TextView nonRefundableTv = ViewBindings.findChildViewById(rootView, id);
      if (nonRefundableTv == null) {
        break missingId;
      }

      id = R.id.outbound_layout;
      ImageView outboundLayout = ViewBindings.findChildViewById(rootView, id);
      if (outboundLayout == null) {
        break missingId;
      }

      // This id is camel case in the layout, unlike the snake-case ids around it, so the layout
      // attribute and R.id.priceContainer must keep that spelling.
      id = R.id.priceContainer;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.save_money_tv;
      TextView saveMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // bind got a view that is not a ConstraintLayout.
      return new LayoutFlightListItemBinding((ConstraintLayout) rootView, airlineImageView,
          flightFrom, flightReturnTime, flightTime, flightTo, lineView, nonRefundableTv,
          outboundLayout, priceContainer, priceTextView, saveMoneyTv);
    }
    // Example: if flight_to is absent, the four earlier lookups pass, id stays at R.id.flight_to,
    // and the message ends with a name of the form package:id/flight_to. Only that first missing
    // id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
