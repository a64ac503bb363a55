/*
 * Binds the views of the fragment_new_device_verification layout to typed fields, so callers reach
 * the back button, PIN entry, OTP timer, resend and verify views without their own lookups. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up eleven child
 * views by id in a fixed order, then either builds the object from all of them or throws an error
 * naming the first id it did not find. Every field is final and set once in the private
 * constructor, so an instance holds a full set of non-null views from one inflated root.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.PinView;

@SuppressWarnings("ALL")
public final class FragmentNewDeviceVerificationBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and reached only through getRoot, whose return
   * type narrows View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout formHolderLayout;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView noteTv;

  @NonNull
  public final ConstraintLayout noteView;

  @NonNull
  public final ConstraintLayout otpTimerLayout;

  @NonNull
  public final AppCompatTextView otpTimerTv;

  @NonNull
  public final PinView pinET;

  @NonNull
  public final AppCompatTextView resendBtn;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final Button verifyBtn;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private FragmentNewDeviceVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout formHolderLayout,
      @NonNull ScrollView nestedScrollView, @NonNull AppCompatTextView noteTv,
      @NonNull ConstraintLayout noteView, @NonNull ConstraintLayout otpTimerLayout,
      @NonNull AppCompatTextView otpTimerTv, @NonNull PinView pinET,
      @NonNull AppCompatTextView resendBtn, @NonNull AppCompatTextView titleSmall,
      @NonNull Button verifyBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.formHolderLayout = formHolderLayout;
    this.nestedScrollView = nestedScrollView;
    this.noteTv = noteTv;
    this.noteView = noteView;
    this.otpTimerLayout = otpTimerLayout;
    this.otpTimerTv = otpTimerTv;
    this.pinET = pinET;
    this.resendBtn = resendBtn;
    this.titleSmall = titleSmall;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays unattached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentNewDeviceVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDeviceVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only supplies the layout parameters for the root, and
    // attaching happens through addView below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_device_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDeviceVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent the message names the
    // earliest one. For example, with back_button present and form_holder_layout absent, id still
    // holds R.id.form_holder_layout when the break happens.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.form_holder_layout;
      LinearLayout formHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (formHolderLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.note_tv;
      AppCompatTextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.note_view;
      ConstraintLayout noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.otp_timer_layout;
      ConstraintLayout otpTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpTimerLayout == null) {
        break missingId;
      }

      id = R.id.otp_timer_tv;
      AppCompatTextView otpTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (otpTimerTv == null) {
        break missingId;
      }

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

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentNewDeviceVerificationBinding((ConstraintLayout) rootView, backButton,
          formHolderLayout, nestedScrollView, noteTv, noteView, otpTimerLayout, otpTimerTv, pinET,
          resendBtn, titleSmall, verifyBtn);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
