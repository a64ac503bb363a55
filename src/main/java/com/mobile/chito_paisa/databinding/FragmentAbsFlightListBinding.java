/*
 * Wraps the fragment_abs_flight_list layout, whose root is itself a RecyclerView with no bound
 * children, so bind only checks and casts the view it is given.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.chito_paisa.R;

/**
 * A view binding implementation for {@code fragment_abs_flight_list.xml} layout file.
 */
public final class FragmentAbsFlightListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentAbsFlightListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsFlightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens separately in the next step.
    View root = inflater.inflate(R.layout.fragment_abs_flight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsFlightListBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException naming rootView. A
    // non-null view of another type fails instead at the cast below, with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAbsFlightListBinding((RecyclerView) rootView);
  }
}
