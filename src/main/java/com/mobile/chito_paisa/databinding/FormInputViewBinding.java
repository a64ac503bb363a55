/*
 * Binds form_input_view, a LinearLayout root with a label, a FrameLayout input container and an
 * error TextView. inflate creates the tree and bind checks the children in field order, not layout
 * order: error first, then input_container, then label. The first missing ID stops binding with a
 * NullPointerException.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FormInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final TextView label;

  private FormInputViewBinding(@NonNull LinearLayout rootView, @NonNull TextView error,
      @NonNull FrameLayout inputContainer, @NonNull TextView label) {
    this.rootView = rootView;
    this.error = error;
    this.inputContainer = inputContainer;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.form_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The error view is checked before the label, so a layout missing both reports only error.
      TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
      if (error == null) {
        id = R.id.error;
        break missingId;
      }

      // Typed as FrameLayout; a different class under input_container fails with
      // ClassCastException instead of the missing-view message.
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, R.id.input_container);
      if (inputContainer == null) {
        id = R.id.input_container;
        break missingId;
      }

      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }

      // Reached only after all three lookups pass; the root must be a LinearLayout or the cast
      // throws.
      return new FormInputViewBinding((LinearLayout) rootView, error, inputContainer, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
