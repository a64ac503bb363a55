/*
 * Inflates the fragment_single_utility_parent layout, or wraps a view already inflated from it,
 * and exposes only its root; this binding holds no child view fields. bind does no child lookups:
 * it rejects a null view and casts any other view to ConstraintLayout.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.chito_paisa.R;

public final class FragmentSingleUtilityParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSingleUtilityParentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleUtilityParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleUtilityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_utility_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleUtilityParentBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold a null root; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSingleUtilityParentBinding((ConstraintLayout) rootView);
  }
}
