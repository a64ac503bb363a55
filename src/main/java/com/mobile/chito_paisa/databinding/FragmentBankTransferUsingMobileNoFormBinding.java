/*
 * Holds typed references to the eight child views of the
 * fragment_bank_transfer_using_mobile_no_form layout, rooted in a ScrollView. This transfer form
 * has a mobile number input where the other bank transfer bindings have account holder, account
 * number and bank picker fields. It shares their amount, purpose, remarks, button, title and inner
 * layout ids. inflate creates the tree and passes its root to bind, which checks each id in turn
 * and either builds the holder or throws for the first one missing.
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
import com.mobile.chito_paisa.customview.DropdownFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentBankTransferUsingMobileNoFormBinding implements ViewBinding {
  /**
   * Must be a ScrollView, because bind casts the inflated root to that class before constructing
   * the holder.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AmountTextFormView amount;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnBankTransfer;

  /**
   * The one field this binding has that the other bank transfer bindings lack, looked up by
   * R.id.mobile_number.
   */
  @NonNull
  public final EditTextFormView mobileNumber;

  @NonNull
  public final DropdownFormView purpose;

  @NonNull
  public final EditTextFormView remarks;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Called only from bind once all eight views are found, so every final field is non-null from
   * construction on.
   */
  private FragmentBankTransferUsingMobileNoFormBinding(@NonNull ScrollView rootView,
      @NonNull AmountTextFormView amount, @NonNull AppCompatImageView backButton,
      @NonNull Button btnBankTransfer, @NonNull EditTextFormView mobileNumber,
      @NonNull DropdownFormView purpose, @NonNull EditTextFormView remarks,
      @NonNull AppCompatTextView titleSmall, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.amount = amount;
    this.backButton = backButton;
    this.btnBankTransfer = btnBankTransfer;
    this.mobileNumber = mobileNumber;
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
  public static FragmentBankTransferUsingMobileNoFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTransferUsingMobileNoFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params, and any attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_bank_transfer_using_mobile_no_form, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankTransferUsingMobileNoFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The amount lookup runs first here, unlike the other bank transfer bindings; if it fails,
      // no other id is checked.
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

      id = R.id.btn_bank_transfer;
      Button btnBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnBankTransfer == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      EditTextFormView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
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

      // All eight locals are non-null here; a root that is not a ScrollView makes the cast throw
      // ClassCastException.
      return new FragmentBankTransferUsingMobileNoFormBinding((ScrollView) rootView, amount,
          backButton, btnBankTransfer, mobileNumber, purpose, remarks, titleSmall, topView);
    }
    // Example: amount, back_button and btn_bank_transfer are found but mobile_number is not, so id
    // holds R.id.mobile_number and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
