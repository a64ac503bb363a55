/*
 * Binds the home_recycler_top_item layout, a ConstraintLayout root with one DashboardCardView
 * child, to a typed field. Views come from inflate or from a root given to bind, which finds the
 * DashboardCardView by ID and only then builds the binding.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.DashboardCardView;

public final class HomeRecyclerTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null on every instance, because bind throws before construction when the lookup returns
   * null.
   */
  @NonNull
  public final DashboardCardView dashboardCardView;

  private HomeRecyclerTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardCardView dashboardCardView) {
    this.rootView = rootView;
    this.dashboardCardView = dashboardCardView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.home_recycler_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerTopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboardCardView;
      DashboardCardView dashboardCardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardView == null) {
        break missingId;
      }

      return new HomeRecyclerTopItemBinding((ConstraintLayout) rootView, dashboardCardView);
    }
    // Example: a root whose children lack dashboardCardView gives a message ending in a name in
    // the package:id/dashboardCardView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
