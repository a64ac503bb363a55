/*
 * Wraps the fragment_catalog_service layout, whose FrameLayout root has no bound children, so the
 * binding holds only the root. inflate routes the inflated tree through bind, which null-checks
 * and casts it.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.chito_paisa.R;

public final class FragmentCatalogServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCatalogServiceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only, and the flag decides whether addView
    // attaches the root.
    View root = inflater.inflate(R.layout.fragment_catalog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogServiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here, and nothing else is
    // checked.
    return new FragmentCatalogServiceBinding((FrameLayout) rootView);
  }
}
