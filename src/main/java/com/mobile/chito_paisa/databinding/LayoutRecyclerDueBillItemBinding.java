/*
 * Gives typed references to six children of the layout_recycler_due_bill_item layout: four
 * TextViews, a LinearLayout and a plain View. The root is a ConstraintLayout. inflate builds the
 * tree detached and passes its root to bind. bind resolves each child by ID in declaration order
 * and constructs the binding only when all six are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class LayoutRecyclerDueBillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bill;

  @NonNull
  public final TextView due;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final TextView status;

  /**
   * Typed as View rather than a subclass, so only base View operations are available through this
   * field without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private LayoutRecyclerDueBillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView bill, @NonNull TextView due,
      @NonNull LinearLayout layoutAmount, @NonNull TextView status, @NonNull View view) {
    this.rootView = rootView;
    this.amount = amount;
    this.bill = bill;
    this.due = due;
    this.layoutAmount = layoutAmount;
    this.status = status;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerDueBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerDueBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the ConstraintLayout root as the return value, so bind receives the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.layout_recycler_due_bill_item, parent, false);
    // Attachment is done by hand, so a null parent combined with attachToParent true would fail at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerDueBillItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The order of these checks sets which ID is reported when several are missing. For example,
    // with both status and view absent, the error names status because it is checked first.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bill;
      TextView bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.due;
      TextView due = ViewBindings.findChildViewById(rootView, id);
      if (due == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The generic lookup returns any View with this ID, so no type mismatch can occur for this
      // child.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutRecyclerDueBillItemBinding((ConstraintLayout) rootView, amount, bill, due,
          layoutAmount, status, view);
    }
    // id holds the last assigned ID, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
