/*
 * Gives typed access to the layout_cable_car_passenger_type layout, rooted in a NestedScrollView
 * that holds a RecyclerView, a price row, a submit button and two TextViews. inflate creates the
 * tree and bind finds all six children by id, throwing on the first one absent. Code holding an
 * instance can therefore read any field without null checks. getRoot hands back the scroll view
 * for attaching or setting as content.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

public final class LayoutCableCarPassengerTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View normalView;

  @NonNull
  public final RecyclerView passengerTypeRecyclerView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView typeTv;

  private LayoutCableCarPassengerTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull View normalView, @NonNull RecyclerView passengerTypeRecyclerView,
      @NonNull LinearLayout priceLayout, @NonNull Button submitButton,
      @NonNull TextView totalPriceTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.normalView = normalView;
    this.passengerTypeRecyclerView = passengerTypeRecyclerView;
    this.priceLayout = priceLayout;
    this.submitButton = submitButton;
    this.totalPriceTv = totalPriceTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCableCarPassengerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCableCarPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false applies the parent's layout params without attaching;
    // the manual addView keeps the attach under the flag's control.
    View root = inflater.inflate(R.layout.layout_cable_car_passenger_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCableCarPassengerTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view's name.
    int id;
    // The six lookups do not depend on each other; their order only decides which id is reported
    // when more than one is absent.
    missingId: {
      id = R.id.normal_view;
      View normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.passenger_type_recycler_view;
      RecyclerView passengerTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // The result must be the app's customview Button; a view of another class under
      // submit_button throws ClassCastException when it is assigned.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is cast only here, once every child exists; a root that is not a NestedScrollView
      // throws ClassCastException.
      return new LayoutCableCarPassengerTypeBinding((NestedScrollView) rootView, normalView,
          passengerTypeRecyclerView, priceLayout, submitButton, totalPriceTv, typeTv);
    }
    // For example, if only type_tv is absent, the first five lookups pass, id is R.id.type_tv, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
