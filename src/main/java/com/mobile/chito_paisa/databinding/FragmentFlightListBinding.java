/*
 * Gives typed access to the fragment_flight_list layout: a ConstraintLayout root, a RecyclerView,
 * and an included toolbar that is wrapped in its own FlightToolbarBinding. inflate creates the
 * tree and bind finds both children by id. If either id is absent, bind throws a
 * NullPointerException naming it. The toolbar is not exposed as a raw view but through its nested
 * binding.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FragmentFlightListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView flightListRecyclerView;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view found under the
   * flight_toolbar id.
   */
  @NonNull
  public final FlightToolbarBinding flightToolbar;

  private FragmentFlightListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView flightListRecyclerView, @NonNull FlightToolbarBinding flightToolbar) {
    this.rootView = rootView;
    this.flightListRecyclerView = flightListRecyclerView;
    this.flightToolbar = flightToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand when asked, so the returned
   * binding's root is always this layout's ConstraintLayout.
   */
  @NonNull
  public static FragmentFlightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flight_list_recycler_view;
      RecyclerView flightListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flightListRecyclerView == null) {
        break missingId;
      }

      id = R.id.flight_toolbar;
      // Looked up as a plain View, because it only serves as the root passed to
      // FlightToolbarBinding.bind below.
      View flightToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to be non-null. Any check of the toolbar's own
      // children happens inside FlightToolbarBinding.bind, outside this labeled block.
      FlightToolbarBinding binding_flightToolbar = FlightToolbarBinding.bind(flightToolbar);

      // Throws a ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentFlightListBinding((ConstraintLayout) rootView, flightListRecyclerView,
          binding_flightToolbar);
    }
    // id still holds the id that failed, either flight_list_recycler_view or flight_toolbar,
    // depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
