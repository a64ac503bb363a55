/*
 * Gives typed, non-null references to the views of the fragment_electricity layout, so callers
 * need no id lookups of their own. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id in the order of the fields and stops at the
 * first one that is absent. On success it stores the ConstraintLayout root and seven children in
 * final fields that are never reassigned.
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

public final class FragmentElectricityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditTextFormView layoutConsumerId;

  @NonNull
  public final DSLFormView layoutCounter;

  @NonNull
  public final EditTextFormView layoutScNumber;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView titleSmall;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentElectricityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btn,
      @NonNull EditTextFormView layoutConsumerId, @NonNull DSLFormView layoutCounter,
      @NonNull EditTextFormView layoutScNumber, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btn = btn;
    this.layoutConsumerId = layoutConsumerId;
    this.layoutCounter = layoutCounter;
    this.layoutScNumber = layoutScNumber;
    this.textView11 = textView11;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectricityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root, and the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent is only used to build
    // layout params, and the root is added by hand below, so root stays the layout's own top view
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_electricity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectricityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block while id still holds the id that was searched
    // for, so the code after the block can name the missing view. Reaching the return means all
    // seven lookups succeeded.
    missingId: {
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

      id = R.id.layout_consumer_id;
      EditTextFormView layoutConsumerId = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsumerId == null) {
        break missingId;
      }

      id = R.id.layout_counter;
      DSLFormView layoutCounter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounter == null) {
        break missingId;
      }

      id = R.id.layout_sc_number;
      EditTextFormView layoutScNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutScNumber == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Calling bind on another view
      // type that contains these ids throws a ClassCastException here.
      return new FragmentElectricityBinding((ConstraintLayout) rootView, backButton, btn,
          layoutConsumerId, layoutCounter, layoutScNumber, textView11, titleSmall);
    }
    // Example: if only btn is missing, back_button has already been found, id equals R.id.btn, and
    // getResourceName yields a package:id/btn style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
