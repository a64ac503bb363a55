/*
 * Binds the home_recycler_offer_item layout, a ConstraintLayout root holding a DashboardOfferView,
 * to typed fields. bind finds the DashboardOfferView by ID and throws if it is missing.
 * offerMainView needs no lookup because it is the root view itself.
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
import com.mobile.chito_paisa.customview.DashboardOfferView;

public final class HomeRecyclerOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashboardOfferView dashboardOfferView;

  /**
   * Refers to the same object as rootView, the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout offerMainView;

  private HomeRecyclerOfferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardOfferView dashboardOfferView,
      @NonNull ConstraintLayout offerMainView) {
    this.rootView = rootView;
    this.dashboardOfferView = dashboardOfferView;
    this.offerMainView = offerMainView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_recycler_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerOfferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboardOfferView;
      // findChildViewById only searches beneath the root, which is why the root's own ID is not
      // looked up this way.
      DashboardOfferView dashboardOfferView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOfferView == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, so this step cannot fail with a missing
      // ID, only with ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout offerMainView = (ConstraintLayout) rootView;

      return new HomeRecyclerOfferItemBinding((ConstraintLayout) rootView, dashboardOfferView,
          offerMainView);
    }
    // Only R.id.dashboardOfferView can reach this point, so it is the only name the message can
    // carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
