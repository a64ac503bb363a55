/*
 * Binds the home_recycler_kyc_item layout, a ConstraintLayout root with a single KycView child, so
 * the KycView can be reached through a typed field. inflate creates the tree and bind finds the
 * one child by ID, throwing a NullPointerException that names the kycView ID if it is absent.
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
import com.mobile.chito_paisa.customview.KycView;

public final class HomeRecyclerKycItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KycView kycView;

  private HomeRecyclerKycItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KycView kycView) {
    this.rootView = rootView;
    this.kycView = kycView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerKycItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerKycItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attaching inflate would return the parent rather than the root, so attaching is done by
    // addView below instead of by this call.
    View root = inflater.inflate(R.layout.home_recycler_kyc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerKycItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kycView;
      KycView kycView = ViewBindings.findChildViewById(rootView, id);
      if (kycView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new HomeRecyclerKycItemBinding((ConstraintLayout) rootView, kycView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
