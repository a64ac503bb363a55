/*
 * Gives typed access to component_detail_bill: a ConstraintLayout root with label and value text
 * views for balance, cashback, service charge and total, several LinearLayouts, two RecyclerViews,
 * and the v1, v2 and vMid views. The inflate overloads build the tree and defer to bind. bind
 * resolves seventeen children one after another and only then calls the private constructor, so a
 * returned binding holds every view. A missing child stops the search at once and is reported by
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class ComponentDetailBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared, looked up and passed to the constructor in the same sorted order of their
   * ids.
   */
  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView cashbackLabel;

  @NonNull
  public final TextView cashbackValue;

  @NonNull
  public final LinearLayout cashbackView;

  @NonNull
  public final LinearLayout dueDetailContainer;

  @NonNull
  public final LinearLayout labelBill;

  @NonNull
  public final RecyclerView recyclerViewBillDetail;

  @NonNull
  public final RecyclerView recyclerViewDueBill;

  @NonNull
  public final TextView serviceChargeValue;

  @NonNull
  public final LinearLayout serviceChargeView;

  @NonNull
  public final TextView servicechargeLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vMid;

  /**
   * Argument order must match the field list. Neighbouring parameters of the same type, such as
   * the two RecyclerViews, would be swapped without any error if reordered, since their types
   * cannot tell them apart.
   */
  private ComponentDetailBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceLabel, @NonNull TextView balanceValue,
      @NonNull TextView cashbackLabel, @NonNull TextView cashbackValue,
      @NonNull LinearLayout cashbackView, @NonNull LinearLayout dueDetailContainer,
      @NonNull LinearLayout labelBill, @NonNull RecyclerView recyclerViewBillDetail,
      @NonNull RecyclerView recyclerViewDueBill, @NonNull TextView serviceChargeValue,
      @NonNull LinearLayout serviceChargeView, @NonNull TextView servicechargeLabel,
      @NonNull TextView totalLabel, @NonNull TextView totalValue, @NonNull View v1, @NonNull View v2,
      @NonNull View vMid) {
    this.rootView = rootView;
    this.balanceLabel = balanceLabel;
    this.balanceValue = balanceValue;
    this.cashbackLabel = cashbackLabel;
    this.cashbackValue = cashbackValue;
    this.cashbackView = cashbackView;
    this.dueDetailContainer = dueDetailContainer;
    this.labelBill = labelBill;
    this.recyclerViewBillDetail = recyclerViewBillDetail;
    this.recyclerViewDueBill = recyclerViewDueBill;
    this.serviceChargeValue = serviceChargeValue;
    this.serviceChargeView = serviceChargeView;
    this.servicechargeLabel = servicechargeLabel;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.v1 = v1;
    this.v2 = v2;
    this.vMid = vMid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDetailBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDetailBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.component_detail_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDetailBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup so the error path can name it. If balance_label exists
    // but balance_value does not, the second step breaks, the message names balance_value, and the
    // remaining fifteen lookups never run.
    missingId: {
      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.cashback_label;
      TextView cashbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackLabel == null) {
        break missingId;
      }

      id = R.id.cashback_value;
      TextView cashbackValue = ViewBindings.findChildViewById(rootView, id);
      if (cashbackValue == null) {
        break missingId;
      }

      // cashback_view, due_detail_container and label_bill are typed as LinearLayout, so each must
      // be that class or a subclass. Any other type throws ClassCastException on assignment rather
      // than taking the missing-view path.
      id = R.id.cashback_view;
      LinearLayout cashbackView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackView == null) {
        break missingId;
      }

      id = R.id.due_detail_container;
      LinearLayout dueDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDetailContainer == null) {
        break missingId;
      }

      id = R.id.label_bill;
      LinearLayout labelBill = ViewBindings.findChildViewById(rootView, id);
      if (labelBill == null) {
        break missingId;
      }

      // The two RecyclerView ids differ only in their suffix and are checked separately. A layout
      // with just one of them fails at whichever one is absent.
      id = R.id.recyclerViewBillDetail;
      RecyclerView recyclerViewBillDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBillDetail == null) {
        break missingId;
      }

      id = R.id.recyclerViewDueBill;
      RecyclerView recyclerViewDueBill = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDueBill == null) {
        break missingId;
      }

      id = R.id.service_charge_value;
      TextView serviceChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceChargeValue == null) {
        break missingId;
      }

      id = R.id.service_charge_view;
      LinearLayout serviceChargeView = ViewBindings.findChildViewById(rootView, id);
      if (serviceChargeView == null) {
        break missingId;
      }

      id = R.id.servicecharge_label;
      TextView servicechargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (servicechargeLabel == null) {
        break missingId;
      }

      // total_label, total_value and vMid also appear in component_cashback. Lookups search only
      // below this binding's own root, so views with the same id in another layout never satisfy
      // them.
      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // v1, v2 and vMid are typed as plain View, so any widget with these ids passes; only absence
      // stops binding.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.vMid;
      View vMid = ViewBindings.findChildViewById(rootView, id);
      if (vMid == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here even after
      // every child was found.
      return new ComponentDetailBillBinding((ConstraintLayout) rootView, balanceLabel, balanceValue,
          cashbackLabel, cashbackValue, cashbackView, dueDetailContainer, labelBill,
          recyclerViewBillDetail, recyclerViewDueBill, serviceChargeValue, serviceChargeView,
          servicechargeLabel, totalLabel, totalValue, v1, v2, vMid);
    }
    // Reached only through a break, so id is always the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
