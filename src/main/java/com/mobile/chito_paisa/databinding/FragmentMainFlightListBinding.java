/*
 * Binds the flight-list layout, rooted in a ConstraintLayout, to its child views. Three included
 * sub-layouts are stored as their own binding objects instead of raw views. inflate builds the
 * tree from R.layout.fragment_main_flight_list and calls bind. bind looks up each child by ID in
 * order and passes the views found for flight_toolbar, selected_flight_list and travel_information
 * to the matching binding class's bind. It then constructs the holder. frameLayout is not a
 * separate child but the root itself. The first absent ID ends in a NullPointerException naming
 * it.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.EmptyViewLayout;

public final class FragmentMainFlightListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout found by the ID container; it is distinct from the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyViewLayout flightEmptyView;

  /**
   * A nested binding built from the view with ID flight_toolbar, so callers reach that
   * sub-layout's views through this object.
   */
  @NonNull
  public final FlightToolbarNewBinding flightToolbar;

  @NonNull
  public final TextView flightTv;

  /**
   * The same object as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ConstraintLayout nonEmptyView;

  @NonNull
  public final ConstraintLayout selectedFlightLayout;

  /**
   * A nested binding wrapping the view with ID selected_flight_list, not the view itself.
   */
  @NonNull
  public final LayoutFlightListItemBinding selectedFlightList;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding wrapping the view with ID travel_information.
   */
  @NonNull
  public final TravelInformationCardBinding travelInformation;

  private FragmentMainFlightListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull EmptyViewLayout flightEmptyView,
      @NonNull FlightToolbarNewBinding flightToolbar, @NonNull TextView flightTv,
      @NonNull ConstraintLayout frameLayout, @NonNull ConstraintLayout nonEmptyView,
      @NonNull ConstraintLayout selectedFlightLayout,
      @NonNull LayoutFlightListItemBinding selectedFlightList, @NonNull TabLayout tabLayout,
      @NonNull TravelInformationCardBinding travelInformation) {
    this.rootView = rootView;
    this.container = container;
    this.flightEmptyView = flightEmptyView;
    this.flightToolbar = flightToolbar;
    this.flightTv = flightTv;
    this.frameLayout = frameLayout;
    this.nonEmptyView = nonEmptyView;
    this.selectedFlightLayout = selectedFlightLayout;
    this.selectedFlightList = selectedFlightList;
    this.tabLayout = tabLayout;
    this.travelInformation = travelInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFlightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so that bind receives
    // this layout's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_flight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFlightListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the ID just tried, so later IDs in the order are
    // not checked.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flight_empty_view;
      EmptyViewLayout flightEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flightEmptyView == null) {
        break missingId;
      }

      id = R.id.flight_toolbar;
      // Looked up as a plain View because only the binding built from it is stored.
      View flightToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightToolbar == null) {
        break missingId;
      }
      // Runs before the flight_tv lookup, so the toolbar sub-layout is bound before the remaining
      // children of this layout are checked.
      FlightToolbarNewBinding bindingFlightToolbar = FlightToolbarNewBinding.bind(flightToolbar);

      id = R.id.flight_tv;
      TextView flightTv = ViewBindings.findChildViewById(rootView, id);
      if (flightTv == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so it has no null check and can never trigger
      // the missing-ID path. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.non_empty_view;
      ConstraintLayout nonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (nonEmptyView == null) {
        break missingId;
      }

      id = R.id.selected_flight_layout;
      ConstraintLayout selectedFlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlightLayout == null) {
        break missingId;
      }

      id = R.id.selected_flight_list;
      // Also fetched as a plain View; it is handed to LayoutFlightListItemBinding.bind, and that
      // binding is what gets stored.
      View selectedFlightList = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlightList == null) {
        break missingId;
      }
      LayoutFlightListItemBinding bindingSelectedFlightList = LayoutFlightListItemBinding.bind(selectedFlightList);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.travel_information;
      View travelInformation = ViewBindings.findChildViewById(rootView, id);
      if (travelInformation == null) {
        break missingId;
      }
      // The last lookup. Once it succeeds, every required ID has resolved and the holder can be
      // built.
      TravelInformationCardBinding bindingTravelInformation = TravelInformationCardBinding.bind(travelInformation);

      // rootView and frameLayout receive the same view, so either field reaches the root.
      return new FragmentMainFlightListBinding((ConstraintLayout) rootView, container,
          flightEmptyView, bindingFlightToolbar, flightTv, frameLayout, nonEmptyView,
          selectedFlightLayout, bindingSelectedFlightList, tabLayout, bindingTravelInformation);
    }
    // Reached only through a break. The message names the first missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
