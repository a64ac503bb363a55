/*
 * Binds the views of the fragment_government_revenue layout to typed public fields, including an
 * EditTextFormView, an AmountTextFormView and a custom Button. inflate builds the tree from that
 * layout and passes its root to bind. bind finds seven children by id in a fixed order and calls
 * the private constructor only if all of them exist. Otherwise it throws a NullPointerException
 * that names the first absent id. The root itself must be a ConstraintLayout, because bind casts
 * it to one.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentGovernmentRevenueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final EditTextFormView ebpNumber;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final AmountTextFormView voucherAmountView;

  /**
   * Private, so instances only come from bind, after every view passed in has been found.
   */
  private FragmentGovernmentRevenueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull EditTextFormView ebpNumber,
      @NonNull TextView instruction, @NonNull Button submitButton,
      @NonNull AppCompatTextView titleSmall, @NonNull ConstraintLayout topView,
      @NonNull AmountTextFormView voucherAmountView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ebpNumber = ebpNumber;
    this.instruction = instruction;
    this.submitButton = submitButton;
    this.titleSmall = titleSmall;
    this.topView = topView;
    this.voucherAmountView = voucherAmountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovernmentRevenueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root is left unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovernmentRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to size layout params and never attaches here. The optional
    // addView below does that, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_government_revenue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovernmentRevenueBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any failed lookup jumps past the return to the
    // error code below, carrying the id it was looking for in id.
    missingId: {
      // back_button is checked first, so a layout lacking both it and submit_button reports
      // back_button.
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ebp_number;
      EditTextFormView ebpNumber = ViewBindings.findChildViewById(rootView, id);
      if (ebpNumber == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.voucher_amount_view;
      AmountTextFormView voucherAmountView = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmountView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // type, even when every child is present.
      return new FragmentGovernmentRevenueBinding((ConstraintLayout) rootView, backButton,
          ebpNumber, instruction, submitButton, titleSmall, topView, voucherAmountView);
    }
    // Only reached through a break, so id always holds the first id that findChildViewById could
    // not resolve. getResourceName renders it as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
