/*
 * Inflates the fragment_statement_land layout, or wraps a view already inflated from it, and
 * exposes only its ConstraintLayout root through getRoot; no child views are looked up or held.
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

public final class FragmentStatementLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentStatementLandBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statement_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementLandBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null; this check stops a binding from being built with
    // a null root. A non-null view of another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStatementLandBinding((ConstraintLayout) rootView);
  }
}
