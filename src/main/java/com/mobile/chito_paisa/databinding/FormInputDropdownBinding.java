/*
 * Binds form_input_dropdown, whose root is a Material TextInputLayout holding one
 * MaterialAutoCompleteTextView. bind requires only that child, so it throws directly, and it
 * exposes the root again as textInputLayout.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.chito_paisa.R;

public final class FormInputDropdownBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView textInputAutocomplete;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FormInputDropdownBinding(@NonNull TextInputLayout rootView,
      @NonNull MaterialAutoCompleteTextView textInputAutocomplete,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputAutocomplete = textInputAutocomplete;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.form_input_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputDropdownBinding bind(@NonNull View rootView) {
    // This is the only lookup; a missing text_input_autocomplete throws immediately with its
    // resource name.
    MaterialAutoCompleteTextView textInputAutocomplete = ViewBindings.findChildViewById(rootView, R.id.text_input_autocomplete);
    if (textInputAutocomplete == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.text_input_autocomplete)));
    }

    // Here textInputLayout is the root cast, unlike FormInputEdittextBinding where it is a child
    // lookup. A non-TextInputLayout root throws ClassCastException.
    TextInputLayout textInputLayout = (TextInputLayout) rootView;

    // The same root object fills both rootView and textInputLayout.
    return new FormInputDropdownBinding((TextInputLayout) rootView, textInputAutocomplete,
        textInputLayout);
  }
}
