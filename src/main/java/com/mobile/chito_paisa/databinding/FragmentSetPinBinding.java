/*
 * Inflates the fragment_set_pin layout, or wraps a view already inflated from it, and holds its
 * seven required child views in public final fields so callers skip repeated lookups. Both inflate
 * overloads end in bind, the only caller of the private constructor, so every instance has all
 * fields filled. bind throws a NullPointerException naming the first ID it cannot find, and a root
 * that is not a ConstraintLayout fails at the cast.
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

public final class FragmentSetPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnSetPin;

  @NonNull
  public final EditTextFormView layoutConfirmPinET;

  @NonNull
  public final EditTextFormView layoutPinET;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView titleSmall;

  private FragmentSetPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnSetPin,
      @NonNull EditTextFormView layoutConfirmPinET, @NonNull EditTextFormView layoutPinET,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSetPin = btnSetPin;
    this.layoutConfirmPinET = layoutConfirmPinET;
    this.layoutPinET = layoutPinET;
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
  public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when attachToParent is true, so bind receives the
    // layout's own root rather than the parent. The parent is still passed so the root's layout
    // params can be built from it, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_set_pin, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPinBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, once a lookup breaks out, it still holds the ID
    // that failed for the message below.
    int id;
    // A missing view breaks out of this block to the throw, and only a full set of views reaches
    // the return. Lookups run in a fixed order, so if both back_button and btn_set_pin are absent,
    // only back_button is reported.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_set_pin;
      Button btnSetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPin == null) {
        break missingId;
      }

      id = R.id.layout_confirm_pinET;
      EditTextFormView layoutConfirmPinET = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPinET == null) {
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

      return new FragmentSetPinBinding((ConstraintLayout) rootView, backButton, btnSetPin,
          layoutConfirmPinET, layoutPinET, linearLayout, textView3, titleSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
