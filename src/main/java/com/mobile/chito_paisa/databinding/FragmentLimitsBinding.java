/*
 * Binds the transaction-limits layout, whose root is a LinearLayout, to a back button, a small
 * title and a RecyclerView. Either inflate overload builds the tree from R.layout.fragment_limits
 * and then calls bind. bind resolves the three children by ID in a fixed order and builds the
 * holder only when all three are present. It fails on the first one that is absent.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FragmentLimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final RecyclerView transactionLimitRecycler;

  private FragmentLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView titleSmall,
      @NonNull RecyclerView transactionLimitRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleSmall = titleSmall;
    this.transactionLimitRecycler = transactionLimitRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params derived from the
    // parent while returning the root itself, which bind needs. If attaching is requested, it
    // follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run back_button, then title_small, then transaction_limit_recycler. A break
    // leaves id on the one that failed, for the message below.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.transaction_limit_recycler;
      RecyclerView transactionLimitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionLimitRecycler == null) {
        break missingId;
      }

      // The root cast must succeed, so bind accepts only a LinearLayout root.
      return new FragmentLimitsBinding((LinearLayout) rootView, backButton, titleSmall,
          transactionLimitRecycler);
    }
    // Reached only through a break. The thrown NullPointerException carries the readable resource
    // name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
