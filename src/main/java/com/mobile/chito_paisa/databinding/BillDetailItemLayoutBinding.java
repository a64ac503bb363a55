/*
 * Gives typed access to the views of bill_detail_item_layout: a ConstraintLayout root holding
 * line_view, linear_layout, the payable text, payable_amount_layout and payable_amount_textview.
 * The inflate overloads build the tree and pass its root to bind. bind resolves all five children
 * before constructing the binding, so a returned instance never holds a null field.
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

public final class BillDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView payable;

  @NonNull
  public final LinearLayout payableAmountLayout;

  @NonNull
  public final TextView payableAmountTextview;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private BillDetailItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout linearLayout, @NonNull TextView payable,
      @NonNull LinearLayout payableAmountLayout, @NonNull TextView payableAmountTextview) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.linearLayout = linearLayout;
    this.payable = payable;
    this.payableAmountLayout = payableAmountLayout;
    this.payableAmountTextview = payableAmountTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. addView below attaches the
    // root only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bill_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillDetailItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null ends the search. If payable and
    // payable_amount_textview are both absent, only payable is reported, because the break happens
    // before the later id is assigned.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.payable;
      // The generic result is cast to TextView on assignment, so a view with this id but another
      // type throws ClassCastException rather than breaking out.
      TextView payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
        break missingId;
      }

      id = R.id.payable_amount_layout;
      LinearLayout payableAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (payableAmountLayout == null) {
        break missingId;
      }

      id = R.id.payable_amount_textview;
      TextView payableAmountTextview = ViewBindings.findChildViewById(rootView, id);
      if (payableAmountTextview == null) {
        break missingId;
      }

      return new BillDetailItemLayoutBinding((ConstraintLayout) rootView, lineView, linearLayout,
          payable, payableAmountLayout, payableAmountTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
