/*
 * Binds the fragment_water_form layout, a ConstraintLayout root, to typed fields for six children:
 * a back image, a proceed Button, a DSLFormView, an EditTextFormView, a small title and a nested
 * ConstraintLayout. Views are created by the inflate overloads or supplied to bind. bind must find
 * all six before any instance exists, and the first absent ID becomes a NullPointerException that
 * names it.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DSLFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentWaterFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final DSLFormView counter;

  @NonNull
  public final EditTextFormView customerId;

  @NonNull
  public final AppCompatTextView titleSmall;

  /**
   * topView is a ConstraintLayout found inside the root, not the root itself, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout topView;

  private FragmentWaterFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnProceed,
      @NonNull DSLFormView counter, @NonNull EditTextFormView customerId,
      @NonNull AppCompatTextView titleSmall, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnProceed = btnProceed;
    this.counter = counter;
    this.customerId = customerId;
    this.titleSmall = titleSmall;
    this.topView = topView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView returns the layout root, which bind
    // needs, instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_water_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared; when more than one view is missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.counter;
      // counter and customerId are bound as the app's own view classes, so a plain view carrying
      // either ID fails the implicit cast with ClassCastException.
      DSLFormView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.customer_id;
      EditTextFormView customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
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

      // Every local is non-null at this point, which the @NonNull marks on the fields rely on.
      return new FragmentWaterFormBinding((ConstraintLayout) rootView, backButton, btnProceed,
          counter, customerId, titleSmall, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
