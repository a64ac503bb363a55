/*
 * Gives the antivirus form screen typed, final references to its root and six child views: an
 * amount field, a plan dropdown, a back button, an action button, a title and an inner layout.
 * inflate creates the fragment_antivirus_form tree and hands it to bind, which resolves every
 * child by id. bind then either constructs the holder or throws for the first absent id. Nothing
 * is looked up later, so after bind returns every field is non-null.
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
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DSLFormView;

public final class FragmentAntivirusFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountTextFormView antivirusAmount;

  @NonNull
  public final DSLFormView antivirusPlanDropDown;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btn;

  @NonNull
  public final AppCompatTextView titleSmall;

  /**
   * A nested ConstraintLayout found by id below the root; it is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout topView;

  private FragmentAntivirusFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountTextFormView antivirusAmount,
      @NonNull DSLFormView antivirusPlanDropDown, @NonNull AppCompatImageView backButton,
      @NonNull Button btn, @NonNull AppCompatTextView titleSmall,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.antivirusAmount = antivirusAmount;
    this.antivirusPlanDropDown = antivirusPlanDropDown;
    this.backButton = backButton;
    this.btn = btn;
    this.titleSmall = titleSmall;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntivirusFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntivirusFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_antivirus_form, parent, false);
    // When true, parent must be non-null, or addView throws; the view is added only after
    // inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntivirusFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, only the earliest in this
      // sequence is named in the exception.
      id = R.id.antivirusAmount;
      AmountTextFormView antivirusAmount = ViewBindings.findChildViewById(rootView, id);
      if (antivirusAmount == null) {
        break missingId;
      }

      id = R.id.antivirusPlanDropDown;
      DSLFormView antivirusPlanDropDown = ViewBindings.findChildViewById(rootView, id);
      if (antivirusPlanDropDown == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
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

      // Reached only when all six lookups succeeded; the cast requires the bound root to be a
      // ConstraintLayout.
      return new FragmentAntivirusFormBinding((ConstraintLayout) rootView, antivirusAmount,
          antivirusPlanDropDown, backButton, btn, titleSmall, topView);
    }
    // Example: antivirusAmount and antivirusPlanDropDown exist but back_button does not, so the
    // break leaves id at R.id.back_button and getResourceName turns it into the full name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
