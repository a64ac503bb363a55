/*
 * Gives typed access to the views of the fragment_data_pack_form layout, which has a
 * ConstraintLayout root, so callers use fields such as phoneNumber or btnProceed instead of
 * looking views up by id. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each of the seven required children and calls the private constructor only when all
 * of them are present; otherwise it throws. Every field is final and set once, so an instance
 * stays tied to the one view tree it was bound from.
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
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentDataPackFormBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to ConstraintLayout,
   * so a root of another type throws ClassCastException even when every child was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final AmountTextFormView packageAmount;

  @NonNull
  public final EditTextFormView packageInfo;

  @NonNull
  public final EditTextFormView phoneNumber;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final ConstraintLayout topView;

  private FragmentDataPackFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnProceed,
      @NonNull AmountTextFormView packageAmount, @NonNull EditTextFormView packageInfo,
      @NonNull EditTextFormView phoneNumber, @NonNull AppCompatTextView titleSmall,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnProceed = btnProceed;
    this.packageAmount = packageAmount;
    this.packageInfo = packageInfo;
    this.phoneNumber = phoneNumber;
    this.titleSmall = titleSmall;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPackFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataPackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // attaching by hand afterwards keeps root as the returned view. attachToParent may be true
    // only with a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_data_pack_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataPackFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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

      id = R.id.packageAmount;
      AmountTextFormView packageAmount = ViewBindings.findChildViewById(rootView, id);
      if (packageAmount == null) {
        break missingId;
      }

      id = R.id.packageInfo;
      EditTextFormView packageInfo = ViewBindings.findChildViewById(rootView, id);
      if (packageInfo == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditTextFormView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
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

      return new FragmentDataPackFormBinding((ConstraintLayout) rootView, backButton, btnProceed,
          packageAmount, packageInfo, phoneNumber, titleSmall, topView);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, if
    // packageAmount is absent, id is R.id.packageAmount, packageInfo and the later ids are never
    // checked, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
