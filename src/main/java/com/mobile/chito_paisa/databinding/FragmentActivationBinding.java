/*
 * Binds fragment_activation, whose root is a ScrollView, to sixteen typed child views, among them
 * Button, EditTextFormView and PinView from the app's customview package. Either inflate overload
 * builds the tree and calls bind. bind looks up every child by id in a fixed order and, at the
 * first absent id, throws a NullPointerException naming it. Only bind reaches the private
 * constructor, so a returned binding never holds a null field.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;
import com.mobile.chito_paisa.customview.PinView;

/**
 * A view binding implementation for {@code fragment_activation.xml} layout file.
 */
public final class FragmentActivationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * This is the app's own customview Button, not android.widget.Button. The view with id btn must
   * be of that class.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final AppCompatTextView countdown;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final EditTextFormView layoutActivationET;

  @NonNull
  public final EditTextFormView layoutMobileET;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView noActivation;

  @NonNull
  public final PinView pinET;

  @NonNull
  public final AppCompatTextView resendBtn;

  @NonNull
  public final RelativeLayout resendBtnCV;

  @NonNull
  public final AppCompatTextView resendMessage;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final AppCompatTextView verificationHeader;

  @NonNull
  public final AppCompatTextView verificationText;

  /**
   * Private, so instances come only from bind; it stores the already-checked views without further
   * checks.
   */
  private FragmentActivationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btn,
      @NonNull AppCompatTextView countdown, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatImageView imageView, @NonNull EditTextFormView layoutActivationET,
      @NonNull EditTextFormView layoutMobileET, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView noActivation, @NonNull PinView pinET,
      @NonNull AppCompatTextView resendBtn, @NonNull RelativeLayout resendBtnCV,
      @NonNull AppCompatTextView resendMessage, @NonNull AppCompatTextView titleSmall,
      @NonNull AppCompatTextView verificationHeader, @NonNull AppCompatTextView verificationText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btn = btn;
    this.countdown = countdown;
    this.headerText = headerText;
    this.imageView = imageView;
    this.layoutActivationET = layoutActivationET;
    this.layoutMobileET = layoutMobileET;
    this.linearLayout = linearLayout;
    this.noActivation = noActivation;
    this.pinET = pinET;
    this.resendBtn = resendBtn;
    this.resendBtnCV = resendBtnCV;
    this.resendMessage = resendMessage;
    this.titleSmall = titleSmall;
    this.verificationHeader = verificationHeader;
    this.verificationText = verificationText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here and done by hand afterwards. This way inflate returns the
    // layout's own ScrollView rather than parent, which is the view bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_activation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView that contains all sixteen ids. Otherwise either the missing-id
   * exception or the final cast ends the call.
   */
  @NonNull
  public static FragmentActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the code after the labelled block can report which one
    // came back null.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Assigning to a typed local checks the found view's class at this point. A view of another
      // class under btn ends bind with a ClassCastException rather than the missing-id error.
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.countdown;
      AppCompatTextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_activationET;
      EditTextFormView layoutActivationET = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivationET == null) {
        break missingId;
      }

      id = R.id.layout_mobileET;
      EditTextFormView layoutMobileET = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileET == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.no_activation;
      AppCompatTextView noActivation = ViewBindings.findChildViewById(rootView, id);
      if (noActivation == null) {
        break missingId;
      }

      // The same typed check applies here: the view under pinET must be a customview PinView.
      id = R.id.pinET;
      PinView pinET = ViewBindings.findChildViewById(rootView, id);
      if (pinET == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      AppCompatTextView resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.resendBtnCV;
      RelativeLayout resendBtnCV = ViewBindings.findChildViewById(rootView, id);
      if (resendBtnCV == null) {
        break missingId;
      }

      id = R.id.resendMessage;
      AppCompatTextView resendMessage = ViewBindings.findChildViewById(rootView, id);
      if (resendMessage == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.verification_header;
      AppCompatTextView verificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (verificationHeader == null) {
        break missingId;
      }

      id = R.id.verification_text;
      AppCompatTextView verificationText = ViewBindings.findChildViewById(rootView, id);
      if (verificationText == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out; the ScrollView cast happens here, last.
      return new FragmentActivationBinding((ScrollView) rootView, backButton, btn, countdown,
          headerText, imageView, layoutActivationET, layoutMobileET, linearLayout, noActivation,
          pinET, resendBtn, resendBtnCV, resendMessage, titleSmall, verificationHeader,
          verificationText);
    }
    // For example, if every view before pinET is found and pinET is not, id is R.id.pinET here.
    // The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
