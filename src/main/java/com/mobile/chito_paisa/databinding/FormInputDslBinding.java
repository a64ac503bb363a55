/*
 * Binds form_input_dsl, a TextInputLayout root holding the dsl_text_area TextInputEditText. bind
 * checks that single child, throws directly if it is missing, and stores the root both as rootView
 * and as textInputLayout.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.chito_paisa.R;

public final class FormInputDslBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText dslTextArea;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FormInputDslBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText dslTextArea, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.dslTextArea = dslTextArea;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputDslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputDslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the manual addView requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.form_input_dsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputDslBinding bind(@NonNull View rootView) {
    // The single required lookup; a failure reports dsl_text_area by resource name.
    TextInputEditText dslTextArea = ViewBindings.findChildViewById(rootView, R.id.dsl_text_area);
    if (dslTextArea == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.dsl_text_area)));
    }

    // Cast, not lookup: the root is the layout field, so both fields point at one view.
    TextInputLayout textInputLayout = (TextInputLayout) rootView;

    return new FormInputDslBinding((TextInputLayout) rootView, dslTextArea, textInputLayout);
  }
}
