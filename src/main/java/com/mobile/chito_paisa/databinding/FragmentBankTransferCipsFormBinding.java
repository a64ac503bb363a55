/*
 * Holds typed references to the ten child views of the fragment_bank_transfer_cips_form layout,
 * whose top element is a ScrollView. Form code can read and set the account holder, account
 * number, amount, bank picker, purpose and remarks fields and the transfer button without
 * searching the tree. Its fields and ids match FragmentBankTransferFormBinding; only the inflated
 * layout differs. inflate feeds the new root to bind, which resolves each id and either constructs
 * the holder or throws for the first id it cannot find.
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

public final class FragmentBankTransferCipsFormBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; a layout with another top
   * element would fail there.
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
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private FragmentBankTransferCipsFormBinding(@NonNull ScrollView rootView,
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
    // Returns the ScrollView itself, the view a fragment would hand back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentBankTransferCipsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTransferCipsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_bank_transfer_cips_form, parent, false);
    // Attaching happens only here and only on request; a null parent with a true flag throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankTransferCipsFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The first lookup; if account_holder_name is absent, the block exits at once and the
      // remaining nine ids are never checked.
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

      // Every local is non-null at this point; the cast throws ClassCastException if the root is
      // not a ScrollView.
      return new FragmentBankTransferCipsFormBinding((ScrollView) rootView, accountHolderName,
          accountNumber, amount, backButton, bankDslView, btnBankTransfer, purpose, remarks,
          titleSmall, topView);
    }
    // Example: the first eight views are found but title_small is missing, so id was last set to
    // R.id.title_small and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
