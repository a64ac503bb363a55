/*
 * Binds the QR payment form layout to typed references. This covers the merchant, agent, payment
 * type, amount and remarks field views, the merchant icon, the pay button, and the surrounding
 * containers and title. inflate builds the tree from R.layout.fragment_qr_payment, and bind
 * resolves fourteen required children by id before handing them and the ScrollView root to the
 * private constructor. The fields are final and filled once, and the binding gives no access to
 * the fields' contents beyond the view objects themselves. A single missing id makes bind throw
 * instead of returning a binding.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.mobile.chito_paisa.customview.EditTextFormView;
import com.mobile.chito_paisa.customview.ProfileImageView;

public final class FragmentQrPaymentBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind guarantees the ScrollView type by
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final EditTextFormView layoutAgentType;

  @NonNull
  public final AmountTextFormView layoutAmount;

  @NonNull
  public final EditTextFormView layoutMerchantAgentMobileNumber;

  @NonNull
  public final EditTextFormView layoutMerchantCode;

  @NonNull
  public final EditTextFormView layoutMerchantName;

  @NonNull
  public final EditTextFormView layoutPaymentType;

  @NonNull
  public final EditTextFormView layoutRemarks;

  @NonNull
  public final ProfileImageView merchantIcon;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout top;

  private FragmentQrPaymentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull ConstraintLayout container,
      @NonNull LinearLayout data, @NonNull EditTextFormView layoutAgentType,
      @NonNull AmountTextFormView layoutAmount,
      @NonNull EditTextFormView layoutMerchantAgentMobileNumber,
      @NonNull EditTextFormView layoutMerchantCode, @NonNull EditTextFormView layoutMerchantName,
      @NonNull EditTextFormView layoutPaymentType, @NonNull EditTextFormView layoutRemarks,
      @NonNull ProfileImageView merchantIcon, @NonNull Button payBtn,
      @NonNull AppCompatTextView title, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.data = data;
    this.layoutAgentType = layoutAgentType;
    this.layoutAmount = layoutAmount;
    this.layoutMerchantAgentMobileNumber = layoutMerchantAgentMobileNumber;
    this.layoutMerchantCode = layoutMerchantCode;
    this.layoutMerchantName = layoutMerchantName;
    this.layoutPaymentType = layoutPaymentType;
    this.layoutRemarks = layoutRemarks;
    this.merchantIcon = merchantIcon;
    this.payBtn = payBtn;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-based layout params are applied, and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; a supplied parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_qr_payment, parent, false);
    // addView on a null parent throws, so passing true here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each view is looked up in turn, and the first null ends the block. For example, if
    // back_button, container and data are found but layout_agent_type is not, id stays
    // R.id.layout_agent_type, and the exception reports only that view, whatever else is absent.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.layout_agent_type;
      EditTextFormView layoutAgentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentType == null) {
        break missingId;
      }

      // layout_amount must be an AmountTextFormView, unlike the other form fields, which are typed
      // as EditTextFormView.
      id = R.id.layout_amount;
      AmountTextFormView layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_merchant_agent_mobile_number;
      EditTextFormView layoutMerchantAgentMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantAgentMobileNumber == null) {
        break missingId;
      }

      id = R.id.layout_merchant_code;
      EditTextFormView layoutMerchantCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantCode == null) {
        break missingId;
      }

      id = R.id.layout_merchant_name;
      EditTextFormView layoutMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantName == null) {
        break missingId;
      }

      id = R.id.layout_payment_type;
      EditTextFormView layoutPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentType == null) {
        break missingId;
      }

      id = R.id.layout_remarks;
      EditTextFormView layoutRemarks = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarks == null) {
        break missingId;
      }

      id = R.id.merchantIcon;
      ProfileImageView merchantIcon = ViewBindings.findChildViewById(rootView, id);
      if (merchantIcon == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new FragmentQrPaymentBinding((ScrollView) rootView, backButton, container, data,
          layoutAgentType, layoutAmount, layoutMerchantAgentMobileNumber, layoutMerchantCode,
          layoutMerchantName, layoutPaymentType, layoutRemarks, merchantIcon, payBtn, title, top);
    }
    // Maps the id that failed to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
