/*
 * Binds the fragment_cable_car_form layout, which has an amount field, four text form fields, a
 * note area and a submit button under a LinearLayout root. inflate builds the tree and hands it to
 * bind, which looks up each of the eight required children by id and passes them with the root to
 * the private constructor. The result is either a binding with every field set or a
 * NullPointerException naming the first child that could not be found.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentCableCarFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountTextFormView amountViewEt;

  @NonNull
  public final EditTextFormView contactEt;

  @NonNull
  public final EditTextFormView emailEt;

  @NonNull
  public final EditTextFormView fullNameEt;

  @NonNull
  public final RelativeLayout noteLayout;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditTextFormView travelerEt;

  private FragmentCableCarFormBinding(@NonNull LinearLayout rootView,
      @NonNull AmountTextFormView amountViewEt, @NonNull EditTextFormView contactEt,
      @NonNull EditTextFormView emailEt, @NonNull EditTextFormView fullNameEt,
      @NonNull RelativeLayout noteLayout, @NonNull TextView noteTextView,
      @NonNull Button submitButton, @NonNull EditTextFormView travelerEt) {
    this.rootView = rootView;
    this.amountViewEt = amountViewEt;
    this.contactEt = contactEt;
    this.emailEt = emailEt;
    this.fullNameEt = fullNameEt;
    this.noteLayout = noteLayout;
    this.noteTextView = noteTextView;
    this.submitButton = submitButton;
    this.travelerEt = travelerEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCableCarFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCableCarFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching happens below so that the result still goes through bind.
    View root = inflater.inflate(R.layout.fragment_cable_car_form, parent, false);
    // A true flag with a null parent fails on addView, so callers that want the root attached must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCableCarFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // For example, with email_et absent, amount_view_et and contact_et are found and the third
    // lookup returns null. The message then names R.id.email_et, and the five children after it
    // are never searched.
    missingId: {
      id = R.id.amount_view_et;
      AmountTextFormView amountViewEt = ViewBindings.findChildViewById(rootView, id);
      if (amountViewEt == null) {
        break missingId;
      }

      id = R.id.contact_et;
      EditTextFormView contactEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditTextFormView emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.full_name_et;
      EditTextFormView fullNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEt == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      RelativeLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.traveler_et;
      EditTextFormView travelerEt = ViewBindings.findChildViewById(rootView, id);
      if (travelerEt == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded, and the cast needs the layout root
      // to be a LinearLayout.
      return new FragmentCableCarFormBinding((LinearLayout) rootView, amountViewEt, contactEt,
          emailEt, fullNameEt, noteLayout, noteTextView, submitButton, travelerEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
