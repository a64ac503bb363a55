/*
 * Gives typed references to the four children of the layout_recycler_cashback_bill_item layout,
 * whose root is a ConstraintLayout. The inflate overloads build the tree detached, optionally add
 * it to a parent, and then call bind. bind resolves amount, barrier, line_view and title in that
 * order and fails with the first missing ID. The resulting object only holds views; it sets no
 * text or state on them.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class LayoutRecyclerCashbackBillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  /**
   * The Barrier is a ConstraintLayout helper with no drawing of its own, yet bind still treats it
   * as required.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView lineView;

  @NonNull
  public final AppCompatTextView title;

  private LayoutRecyclerCashbackBillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amount, @NonNull Barrier barrier,
      @NonNull AppCompatImageView lineView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.barrier = barrier;
    this.lineView = lineView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerCashbackBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerCashbackBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is ignored here and handled below, so the inflater always returns the
    // ConstraintLayout root, which bind then casts.
    View root = inflater.inflate(R.layout.layout_recycler_cashback_bill_item, parent, false);
    // The caller must supply a non-null parent when requesting attachment, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerCashbackBillItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Breaking out of this labelled block skips the return and goes straight to the error path,
    // with id holding the ID that was just looked up.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.line_view;
      AppCompatImageView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups must have succeeded to reach this point, and rootView must be a
      // ConstraintLayout or the cast throws.
      return new LayoutRecyclerCashbackBillItemBinding((ConstraintLayout) rootView, amount, barrier,
          lineView, title);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
