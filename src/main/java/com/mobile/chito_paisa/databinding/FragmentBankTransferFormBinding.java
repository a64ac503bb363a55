/*
 * Holds typed references to the ten child views of the fragment_bank_transfer_form layout, which
 * has a ScrollView at its top. The fields are the account holder and account number inputs, the
 * amount, a bank picker, a purpose dropdown, remarks, the transfer button, a back button, a title
 * and an inner layout. It uses the same ids and field types as FragmentBankTransferCipsFormBinding
 * but inflates a different layout resource. inflate passes the new root to bind, which either
 * builds the holder or throws for the first absent id.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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
import com.mobile.chito_paisa.customview.DSLFormView;
import com.mobile.chito_paisa.customview.DropdownFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentBankTransferFormBinding implements ViewBinding {
  /**
   * The cast in bind decides this type, so the layout's outermost element must stay a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditTextFormView accountHolderName;

  @NonNull
  public final EditTextFormView accountNumber;

  @NonNull
  public final AmountTextFormView amount;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Resolved with the same R.id.bankDslView as in the CIPS form binding, since both layouts share
   * the id set.
   */
  @NonNull
  public final DSLFormView bankDslView;

  @NonNull
  public final Button btnBankTransfer;

  @NonNull
  public final DropdownFormView purpose;

  @NonNull
  public final EditTextFormView remarks;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private; bind is its one caller and passes only views that were actually found.
   */
  private FragmentBankTransferFormBinding(@NonNull ScrollView rootView,
      @NonNull EditTextFormView accountHolderName, @NonNull EditTextFormView accountNumber,
      @NonNull AmountTextFormView amount, @NonNull AppCompatImageView backButton,
      @NonNull DSLFormView bankDslView, @NonNull Button btnBankTransfer,
      @NonNull DropdownFormView purpose, @NonNull EditTextFormView remarks,
      @NonNull AppCompatTextView titleSmall, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.backButton = backButton;
    this.bankDslView = bankDslView;
    this.btnBankTransfer = btnBankTransfer;
    this.purpose = purpose;
    this.remarks = remarks;
    this.titleSmall = titleSmall;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankTransferFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTransferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use parent for layout params, but attachToRoot stays false; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_bank_transfer_form, parent, false);
    // When true, parent is required: a null parent here throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankTransferFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label gives a single exit for every failed lookup; reaching the end of the block
    // normally means all ten were found.
    missingId: {
      id = R.id.account_holder_name;
      EditTextFormView accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.account_number;
      EditTextFormView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount;
      AmountTextFormView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bankDslView;
      DSLFormView bankDslView = ViewBindings.findChildViewById(rootView, id);
      if (bankDslView == null) {
        break missingId;
      }

      id = R.id.btn_bank_transfer;
      Button btnBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnBankTransfer == null) {
        break missingId;
      }

      id = R.id.purpose;
      DropdownFormView purpose = ViewBindings.findChildViewById(rootView, id);
      if (purpose == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditTextFormView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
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

      // The cast to ScrollView throws ClassCastException if bind receives a root of another type.
      return new FragmentBankTransferFormBinding((ScrollView) rootView, accountHolderName,
          accountNumber, amount, backButton, bankDslView, btnBankTransfer, purpose, remarks,
          titleSmall, topView);
    }
    // Example: if account_number is absent, the block breaks right after the second lookup with id
    // equal to R.id.account_number, and the message names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
