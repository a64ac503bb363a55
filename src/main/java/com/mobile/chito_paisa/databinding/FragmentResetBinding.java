/*
 * Inflates or wraps the reset screen's layout, R.layout.fragment_reset, and holds typed references
 * to its seven named child views. Either inflate overload builds the view tree, optionally
 * attaches it to a parent, and then passes it to bind. bind resolves every id and either returns a
 * fully populated binding or throws, naming the first id it could not find. The binding keeps no
 * other state; getRoot returns the view the lookups were made against.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DateFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

/**
 * Every field is final and set only by the private constructor, and bind calls that constructor
 * only after all lookups succeed, so no field is ever null on an instance.
 */
public final class FragmentResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final DateFormView dobEt;

  @NonNull
  public final EditTextFormView layoutMobileEmailET;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView titleSmall;

  private FragmentResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnReset,
      @NonNull DateFormView dobEt, @NonNull EditTextFormView layoutMobileEmailET,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnReset = btnReset;
    this.dobEt = dobEt;
    this.layoutMobileEmailET = layoutMobileEmailET;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved into a container's
    // LayoutParams and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built for it. Attaching is left to the next
    // step because inflate with attachToRoot true would return the parent, while bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_reset, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the return below and reaches the throw
    // with id still holding the id that failed.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.dobEt;
      DateFormView dobEt = ViewBindings.findChildViewById(rootView, id);
      if (dobEt == null) {
        break missingId;
      }

      id = R.id.layout_mobile_emailET;
      EditTextFormView layoutMobileEmailET = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileEmailET == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentResetBinding((ConstraintLayout) rootView, backButton, btnReset, dobEt,
          layoutMobileEmailET, linearLayout, textView3, titleSmall);
    }
    // Lookups run in alphabetical order of field name. If both dobEt and titleSmall are missing,
    // id stops at R.id.dobEt, and the package:type/entry name gives a message ending in
    // ":id/dobEt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
