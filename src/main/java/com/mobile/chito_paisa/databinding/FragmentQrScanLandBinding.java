/*
 * Inflates or wraps the fragment_qr_scan_land layout and exposes its root ConstraintLayout and the
 * ViewFlipper inside it as final fields. Both inflate overloads lead into bind, which checks that
 * the flipper exists before it builds the holder, so every holder has both views set.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FragmentQrScanLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both fields from the one root view.
   */
  @NonNull
  public final ConstraintLayout mLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentQrScanLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.mLayout = mLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScanLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScanLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below lets the parent still supply layout parameters while
    // the flag decides attachment. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_qr_scan_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScanLandBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    ConstraintLayout mLayout = (ConstraintLayout) rootView;

    ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, R.id.viewFlipper);
    if (viewFlipper == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewFlipper);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentQrScanLandBinding((ConstraintLayout) rootView, mLayout, viewFlipper);
  }
}
