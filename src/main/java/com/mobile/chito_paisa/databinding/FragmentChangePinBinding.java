/*
 * Binds R.layout.fragment_change_pin to eight typed child-view fields under a LinearLayout root.
 * inflate expands the layout detached, attaches it to a parent only when asked, and then passes
 * the root to bind, which resolves the children by ID one at a time. A null lookup aborts the
 * sequence and throws with that ID's resource name, so a returned binding always has every field
 * set.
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
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentChangePinBinding implements ViewBinding {
  /**
   * Layout root; bind casts its argument to LinearLayout, so the layout's top element must be of
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnChangePin;

  @NonNull
  public final EditTextFormView layoutConfirmPinET;

  @NonNull
  public final EditTextFormView layoutPasswordET;

  @NonNull
  public final EditTextFormView layoutPinET;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView titleSmall;

  /**
   * topView is a ConstraintLayout, unlike the LinearLayout root; the generic lookup takes its type
   * from the receiving variable, so a view of another class under R.id.topView throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final ConstraintLayout topView;

  private FragmentChangePinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnChangePin,
      @NonNull EditTextFormView layoutConfirmPinET, @NonNull EditTextFormView layoutPasswordET,
      @NonNull EditTextFormView layoutPinET, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView titleSmall, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnChangePin = btnChangePin;
    this.layoutConfirmPinET = layoutConfirmPinET;
    this.layoutPasswordET = layoutPasswordET;
    this.layoutPinET = layoutPinET;
    this.linearLayout = linearLayout;
    this.titleSmall = titleSmall;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent.
   */
  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that the inflater returns the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePinBinding bind(@NonNull View rootView) {
    // Tracks the most recent ID looked up; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_change_pin;
      Button btnChangePin = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePin == null) {
        break missingId;
      }

      id = R.id.layout_confirm_pinET;
      EditTextFormView layoutConfirmPinET = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPinET == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so reusing the layout_passwordET ID name in other
      // layouts does not interfere.
      id = R.id.layout_passwordET;
      EditTextFormView layoutPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordET == null) {
        break missingId;
      }

      id = R.id.layout_pinET;
      EditTextFormView layoutPinET = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinET == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // Built only after all eight lookups have succeeded.
      return new FragmentChangePinBinding((LinearLayout) rootView, backButton, btnChangePin,
          layoutConfirmPinET, layoutPasswordET, layoutPinET, linearLayout, titleSmall, topView);
    }
    // Converts the numeric ID into its resource name for the message; for example, an absent
    // topView gives a message ending in id/topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
