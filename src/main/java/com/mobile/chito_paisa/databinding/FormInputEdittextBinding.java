/*
 * Binds form_input_edittext, a LinearLayout root containing an extra layout, a right-side
 * RelativeLayout, a TextInputLayout and a TextInputEditText. Unlike the dropdown and DSL bindings,
 * the TextInputLayout here is a child found by ID, not the root. bind checks the four children in
 * order and reports the first one missing.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.chito_paisa.R;

public final class FormInputEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final TextInputEditText textInputEdittext;

  @NonNull
  public final TextInputLayout textInputLayout;

  private FormInputEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout extraLayout, @NonNull RelativeLayout rightContainer,
      @NonNull TextInputEditText textInputEdittext, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.extraLayout = extraLayout;
    this.rightContainer = rightContainer;
    this.textInputEdittext = textInputEdittext;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.form_input_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each child is searched under the root's whole subtree, so a view nested deeper, such as an
      // edit text inside its input layout, is still found from rootView.
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, R.id.extra_layout);
      if (extraLayout == null) {
        id = R.id.extra_layout;
        break missingId;
      }

      RelativeLayout rightContainer = ViewBindings.findChildViewById(rootView, R.id.right_container);
      if (rightContainer == null) {
        id = R.id.right_container;
        break missingId;
      }

      // Found directly from the root, not through textInputLayout, so its lookup does not depend
      // on textInputLayout succeeding first.
      TextInputEditText textInputEdittext = ViewBindings.findChildViewById(rootView, R.id.text_input_edittext);
      if (textInputEdittext == null) {
        id = R.id.text_input_edittext;
        break missingId;
      }

      // The TextInputLayout is checked last. If both the edit text and the layout are missing,
      // only text_input_edittext is reported.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.text_input_layout);
      if (textInputLayout == null) {
        id = R.id.text_input_layout;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FormInputEdittextBinding((LinearLayout) rootView, extraLayout, rightContainer,
          textInputEdittext, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
