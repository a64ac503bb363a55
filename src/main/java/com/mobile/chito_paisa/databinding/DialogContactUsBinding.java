/*
 * Binds the dialog_contact_us layout, whose root is a FrameLayout, to typed fields. inflate builds
 * the view tree and hands it to bind, which finds each required child by ID, wraps the
 * contact-list child in its own nested binding, and then constructs the instance. The root is held
 * twice: as the private rootView returned by getRoot and as the public root field, both the same
 * object. Binding fails fast with a NullPointerException that names the first absent ID.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComponentContactUsBottomSheetBinding contactUsListView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout topLineDash;

  private DialogContactUsBinding(@NonNull FrameLayout rootView,
      @NonNull ComponentContactUsBottomSheetBinding contactUsListView, @NonNull FrameLayout root,
      @NonNull RelativeLayout topLineDash) {
    this.rootView = rootView;
    this.contactUsListView = contactUsListView;
    this.root = root;
    this.topLineDash = topLineDash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form with no parent, so the returned root gets no layout params from a parent.
   */
  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the add happens below. Parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      View contactUsListView = ViewBindings.findChildViewById(rootView, R.id.contactUsListView);
      if (contactUsListView == null) {
        id = R.id.contactUsListView;
        break missingId;
      }
      // Wraps the found child in its own binding, so callers reach its inner views through
      // contactUsListView instead of looking them up again.
      ComponentContactUsBottomSheetBinding binding_contactUsListView = ComponentContactUsBottomSheetBinding.bind(contactUsListView);

      // This is a cast, not a lookup: the root itself becomes the root field, and a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      RelativeLayout topLineDash = ViewBindings.findChildViewById(rootView, R.id.topLineDash);
      if (topLineDash == null) {
        id = R.id.topLineDash;
        break missingId;
      }

      return new DialogContactUsBinding((FrameLayout) rootView, binding_contactUsListView, root,
          topLineDash);
    }
    // Turns the integer ID into its resource name, so the message names the view instead of giving
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
