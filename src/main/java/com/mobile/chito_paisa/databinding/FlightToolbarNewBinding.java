/*
 * Binds flight_toolbar_new, a ConstraintLayout toolbar with a back button, extra holder, filter
 * icon and small title. It uses the same R.id constants as the matching views in
 * FlightToolbarBinding but reads the flight_toolbar_new layout. bind checks the four children in
 * order, and the toolbar field is the root itself.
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

public final class FlightToolbarNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout extraHolder;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final TextView titleSmall;

  @NonNull
  public final ConstraintLayout toolbar;

  private FlightToolbarNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout extraHolder,
      @NonNull ImageView filter, @NonNull TextView titleSmall,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.extraHolder = extraHolder;
    this.filter = filter;
    this.titleSmall = titleSmall;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.flight_toolbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightToolbarNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // IDs are resolved only among the descendants of this inflated root, so the same ID in
      // another layout does not interfere.
      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        id = R.id.back_button;
        break missingId;
      }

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

      TextView titleSmall = ViewBindings.findChildViewById(rootView, R.id.title_small);
      if (titleSmall == null) {
        id = R.id.title_small;
        break missingId;
      }

      // A cast of the root, not a lookup, so it cannot be missing; it throws ClassCastException
      // only if the root is not a ConstraintLayout.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      // rootView and toolbar receive the same object.
      return new FlightToolbarNewBinding((ConstraintLayout) rootView, backButton, extraHolder,
          filter, titleSmall, toolbar);
    }
    // Any of the four breaks ends here, with the missing ID rendered by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
