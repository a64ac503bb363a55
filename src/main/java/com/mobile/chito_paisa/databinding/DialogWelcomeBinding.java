/*
 * Binds the dialog_welcome layout, rooted in a ConstraintLayout, to four typed child views: an
 * image, the app's custom Button, a RecyclerView and a text view. inflate builds the tree
 * detached, optionally adds it to a parent, and passes it to bind. bind resolves every child by ID
 * in declaration order and stops at the first one that is absent. Callers reach the root through
 * getRoot and the children through public final fields, all fixed at construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

public final class DialogWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final Button btn;

  @NonNull
  public final RecyclerView settings;

  @NonNull
  public final AppCompatTextView welcomeText;

  private DialogWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Button btn,
      @NonNull RecyclerView settings, @NonNull AppCompatTextView welcomeText) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btn = btn;
    this.settings = settings;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView);
      if (appCompatImageView == null) {
        id = R.id.appCompatImageView;
        break missingId;
      }

      // The type here is the project's customview Button, not android.widget.Button. Because the
      // generic lookup is cast at assignment, a view of another class under this ID throws
      // ClassCastException.
      Button btn = ViewBindings.findChildViewById(rootView, R.id.btn);
      if (btn == null) {
        id = R.id.btn;
        break missingId;
      }

      RecyclerView settings = ViewBindings.findChildViewById(rootView, R.id.settings);
      if (settings == null) {
        id = R.id.settings;
        break missingId;
      }

      // The field is camel-cased while the layout ID stays snake_case (welcome_text), so renaming
      // the ID in XML breaks this lookup, not the field.
      AppCompatTextView welcomeText = ViewBindings.findChildViewById(rootView, R.id.welcome_text);
      if (welcomeText == null) {
        id = R.id.welcome_text;
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new DialogWelcomeBinding((ConstraintLayout) rootView, appCompatImageView, btn, settings,
          welcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
