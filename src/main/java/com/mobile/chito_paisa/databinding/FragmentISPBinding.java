/*
 * Binds the views of the fragment_i_s_p layout to typed fields: two EditTextFormViews, an
 * AmountTextFormView, a custom Button, plus a scroll view, a LinearLayout and a title. inflate
 * creates the tree from that layout and passes its root to bind. bind looks up eight children by
 * id in a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first id that failed. The root must be a ConstraintLayout, since
 * bind casts to it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentISPBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot and typed as ConstraintLayout to match the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountTextFormView amount;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditTextFormView phone;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleLarge;

  @NonNull
  public final EditTextFormView username;

  /**
   * Private, so every instance is built by bind after each of the eight views has been found.
   */
  private FragmentISPBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountTextFormView amount, @NonNull AppCompatImageView backButton,
      @NonNull Button btnPayment, @NonNull LinearLayout linear, @NonNull EditTextFormView phone,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView titleLarge,
      @NonNull EditTextFormView username) {
    this.rootView = rootView;
    this.amount = amount;
    this.backButton = backButton;
    this.btnPayment = btnPayment;
    this.linear = linear;
    this.phone = phone;
    this.scrollView = scrollView;
    this.titleLarge = titleLarge;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentISPBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent-based layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentISPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflate time and done afterwards by addView, so the root is
    // added only when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_i_s_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentISPBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id in id first, so a break leaves id naming the view that was not
    // found. Because amount is checked before every other child, a root with none of these ids
    // reports amount.
    missingId: {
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

      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.phone;
      EditTextFormView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_large;
      AppCompatTextView titleLarge = ViewBindings.findChildViewById(rootView, id);
      if (titleLarge == null) {
        break missingId;
      }

      id = R.id.username;
      EditTextFormView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new FragmentISPBinding((ConstraintLayout) rootView, amount, backButton, btnPayment,
          linear, phone, scrollView, titleLarge, username);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
