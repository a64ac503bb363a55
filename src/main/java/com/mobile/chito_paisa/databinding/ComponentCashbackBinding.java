/*
 * Gives typed access to component_cashback: a ConstraintLayout root, a RecyclerView, total label
 * and value text views, and a plain vMid view. inflate feeds bind, which checks the four children
 * in order and throws naming the first absent one. The parentLayout field is the root itself
 * rather than a child found by lookup.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class ComponentCashbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so parentLayout and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerViewCashBack;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView totalValue;

  @NonNull
  public final View vMid;

  private ComponentCashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView recyclerViewCashBack,
      @NonNull AppCompatTextView totalLabel, @NonNull AppCompatTextView totalValue,
      @NonNull View vMid) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.recyclerViewCashBack = recyclerViewCashBack;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.vMid = vMid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params, while the root stays detached until the optional addView
    // below.
    View root = inflater.inflate(R.layout.component_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCashbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the cast root instead of a lookup, because findChildViewById searches only
      // below rootView and would not return the root. This step can fail only with
      // ClassCastException, never with the missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // The order of checks decides which id is reported: recyclerViewCashBack, then total_label,
      // total_value and vMid.
      id = R.id.recyclerViewCashBack;
      RecyclerView recyclerViewCashBack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCashBack == null) {
        break missingId;
      }

      id = R.id.total_label;
      AppCompatTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_value;
      AppCompatTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.vMid;
      // Typed as View, so any widget with this id passes; only its absence breaks out.
      View vMid = ViewBindings.findChildViewById(rootView, id);
      if (vMid == null) {
        break missingId;
      }

      return new ComponentCashbackBinding((ConstraintLayout) rootView, parentLayout,
          recyclerViewCashBack, totalLabel, totalValue, vMid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
