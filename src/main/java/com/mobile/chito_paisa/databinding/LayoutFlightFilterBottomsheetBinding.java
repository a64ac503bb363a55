/*
 * Binds the flight filter bottom sheet to final fields for direct access. Its NestedScrollView
 * root holds two recycler lists, a RangeSlider, five text views, a divider-style view and a
 * proceed button. Both inflate overloads end in bind, which checks each required id in a fixed
 * order. It either builds the object through the private constructor or throws, naming the first
 * id it cannot find. rootLayout is the root itself, not a looked-up child, so it and getRoot
 * return the same view.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

public final class LayoutFlightFilterBottomsheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView airlinesRecyclerView;

  @NonNull
  public final TextView airlinesTv;

  @NonNull
  public final TextView clearFilter;

  @NonNull
  public final View normalView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final Button proceedButton;

  /**
   * Same object as the private rootView; bind fills both from the one root view.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final RangeSlider sliderView;

  @NonNull
  public final RecyclerView timeRecyclerView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so bind is the only path to an instance, and it passes only views it has found.
   */
  private LayoutFlightFilterBottomsheetBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView airlinesRecyclerView, @NonNull TextView airlinesTv,
      @NonNull TextView clearFilter, @NonNull View normalView, @NonNull TextView priceTv,
      @NonNull Button proceedButton, @NonNull NestedScrollView rootLayout,
      @NonNull RangeSlider sliderView, @NonNull RecyclerView timeRecyclerView,
      @NonNull TextView timeTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.airlinesRecyclerView = airlinesRecyclerView;
    this.airlinesTv = airlinesTv;
    this.clearFilter = clearFilter;
    this.normalView = normalView;
    this.priceTv = priceTv;
    this.proceedButton = proceedButton;
    this.rootLayout = rootLayout;
    this.sliderView = sliderView;
    this.timeRecyclerView = timeRecyclerView;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no parent layout params and stays unattached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_flight_filter_bottomsheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightFilterBottomsheetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.airlines_recycler_view;
      // The result type comes from the assignment, so a view with this id of another class throws
      // ClassCastException here instead of yielding null.
      RecyclerView airlinesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (airlinesRecyclerView == null) {
        break missingId;
      }

      id = R.id.airlines_tv;
      TextView airlinesTv = ViewBindings.findChildViewById(rootView, id);
      if (airlinesTv == null) {
        break missingId;
      }

      id = R.id.clear_filter;
      TextView clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.normal_view;
      View normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // Not looked up: the root is reused, and the cast fails with ClassCastException if bind was
      // given a view that is not a NestedScrollView.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.slider_view;
      RangeSlider sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.time_recycler_view;
      RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new LayoutFlightFilterBottomsheetBinding((NestedScrollView) rootView,
          airlinesRecyclerView, airlinesTv, clearFilter, normalView, priceTv, proceedButton,
          rootLayout, sliderView, timeRecyclerView, timeTv, typeTv);
    }
    // Example: if clear_filter is absent, the two earlier lookups pass, id stays at
    // R.id.clear_filter, and the message ends with a name of the form package:id/clear_filter.
    // Later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
