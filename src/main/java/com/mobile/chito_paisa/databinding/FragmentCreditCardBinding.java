/*
 * Binds R.layout.fragment_credit_card, giving typed access to four custom form views
 * (AmountTextFormView, DSLFormView, CreditCardTextFormView and EditTextFormView), a button, a back
 * button and a small title under a LinearLayout root. inflate expands the layout detached,
 * attaches it to a parent only on request, and passes the root to bind. bind resolves the seven
 * children by ID in a fixed order and throws on the first one that is absent, so a returned
 * binding holds every field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.CreditCardTextFormView;
import com.mobile.chito_paisa.customview.DSLFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentCreditCardBinding implements ViewBinding {
  /**
   * Root; must be a LinearLayout, because bind casts its argument to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountTextFormView amount;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * The lookup takes its type from this field, so the view under R.id.bankName must be a
   * DSLFormView or assignment throws ClassCastException.
   */
  @NonNull
  public final DSLFormView bankName;

  @NonNull
  public final Button btn;

  /**
   * The binding only holds this reference and applies no formatting or validation itself.
   */
  @NonNull
  public final CreditCardTextFormView cardNumber;

  @NonNull
  public final EditTextFormView ownerName;

  @NonNull
  public final AppCompatTextView titleSmall;

  /**
   * Private constructor, reached only from bind after every lookup has succeeded.
   */
  private FragmentCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull AmountTextFormView amount, @NonNull AppCompatImageView backButton,
      @NonNull DSLFormView bankName, @NonNull Button btn,
      @NonNull CreditCardTextFormView cardNumber, @NonNull EditTextFormView ownerName,
      @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.amount = amount;
    this.backButton = backButton;
    this.bankName = bankName;
    this.btn = btn;
    this.cardNumber = cardNumber;
    this.ownerName = ownerName;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardBinding bind(@NonNull View rootView) {
    // ID of the current lookup, declared outside the labeled block so the error path can read it.
    int id;
    missingId: {
      // Lookups run in this order; if both amount and btn are missing, amount is the one reported,
      // because it is checked first.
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

      id = R.id.bankName;
      DSLFormView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      CreditCardTextFormView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.ownerName;
      EditTextFormView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned views.
      return new FragmentCreditCardBinding((LinearLayout) rootView, amount, backButton, bankName,
          btn, cardNumber, ownerName, titleSmall);
    }
    // For example, a layout lacking ownerName yields a message ending in id/ownerName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
