/*
 * Binds the views of the fragment_insurance_form layout to typed fields: two EditTextFormViews, a
 * custom Button, a back image, a LinearLayout, a NestedScrollView and a title. inflate builds the
 * view tree from that layout and passes its root to bind. bind resolves seven children by id in a
 * fixed order and calls the private constructor only if none is null. Otherwise it throws a
 * NullPointerException naming the first absent id. A root that is not a ConstraintLayout fails at
 * the cast in bind.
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
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentInsuranceFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final EditTextFormView dobFormView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditTextFormView policyNumberFormView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleLarge;

  /**
   * Private, so instances exist only through bind, which has already found each view it passes in.
   */
  private FragmentInsuranceFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnPayment,
      @NonNull EditTextFormView dobFormView, @NonNull LinearLayout linear,
      @NonNull EditTextFormView policyNumberFormView, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView titleLarge) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnPayment = btnPayment;
    this.dobFormView = dobFormView;
    this.linear = linear;
    this.policyNumberFormView = policyNumberFormView;
    this.scrollView = scrollView;
    this.titleLarge = titleLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root suitable layout params. Attaching
    // happens only through addView below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_insurance_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceFormBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id. If
    // dobFormView and title_large are both absent, dobFormView comes first and is the one
    // reported.
    missingId: {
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

      id = R.id.dobFormView;
      EditTextFormView dobFormView = ViewBindings.findChildViewById(rootView, id);
      if (dobFormView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.policyNumberFormView;
      EditTextFormView policyNumberFormView = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberFormView == null) {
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

      // Reached only after all seven lookups return a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentInsuranceFormBinding((ConstraintLayout) rootView, backButton, btnPayment,
          dobFormView, linear, policyNumberFormView, scrollView, titleLarge);
    }
    // Runs only after a break, so id is the first id that could not be resolved. getResourceName
    // spells it out as package:type/entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
