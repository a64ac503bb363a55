/*
 * Gives typed, non-null access to the seven views of contact_fetch_layout, whose root is a
 * LinearLayout. Callers get an instance from either inflate overload, which inflates and then
 * calls bind. They can also call bind directly on a tree already built. bind looks up each child
 * by ID in a fixed order and throws on the first absent one, so a returned binding always has
 * every field set. No state is shared beyond these final references.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.chito_paisa.R;

public final class ContactFetchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertView;

  @NonNull
  public final AppCompatTextView btnServiceProvider;

  @NonNull
  public final TextInputLayout contactFetchLayout;

  @NonNull
  public final ImageButton contactInputButton;

  @NonNull
  public final TextInputEditText contactInputContact;

  @NonNull
  public final ImageView operatorImage;

  @NonNull
  public final ImageButton selfContactButton;

  private ContactFetchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView alertView,
      @NonNull AppCompatTextView btnServiceProvider,
      @NonNull TextInputLayout contactFetchLayout, @NonNull ImageButton contactInputButton,
      @NonNull TextInputEditText contactInputContact, @NonNull ImageView operatorImage,
      @NonNull ImageButton selfContactButton) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.btnServiceProvider = btnServiceProvider;
    this.contactFetchLayout = contactFetchLayout;
    this.contactInputButton = contactInputButton;
    this.contactInputContact = contactInputContact;
    this.operatorImage = operatorImage;
    this.selfContactButton = selfContactButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFetchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither receives layout params from a parent nor attaches to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFetchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view manually gives the same result
    // as letting the inflater attach. The root still receives the parent's layout params; a null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.contact_fetch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFetchLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error message names the first view missing. For
    // example, if alertView and btn_service_provider are found but contact_fetch_layout is not,
    // the exception reports contact_fetch_layout and the later lookups never run.
    int id;
    missingId: {
      id = R.id.alertView;
      TextView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.btn_service_provider;
      // The lookup result is cast to the declared local type. A view with this ID of a type that
      // is not an AppCompatTextView throws a ClassCastException, not the NullPointerException
      // below.
      AppCompatTextView btnServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceProvider == null) {
        break missingId;
      }

      id = R.id.contact_fetch_layout;
      TextInputLayout contactFetchLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactFetchLayout == null) {
        break missingId;
      }

      id = R.id.contact_input_button;
      ImageButton contactInputButton = ViewBindings.findChildViewById(rootView, id);
      if (contactInputButton == null) {
        break missingId;
      }

      id = R.id.contact_input_contact;
      TextInputEditText contactInputContact = ViewBindings.findChildViewById(rootView, id);
      if (contactInputContact == null) {
        break missingId;
      }

      id = R.id.operatorImage;
      ImageView operatorImage = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage == null) {
        break missingId;
      }

      id = R.id.self_contact_button;
      ImageButton selfContactButton = ViewBindings.findChildViewById(rootView, id);
      if (selfContactButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null; the root must be a LinearLayout or
      // the cast throws.
      return new ContactFetchLayoutBinding((LinearLayout) rootView, alertView, btnServiceProvider,
          contactFetchLayout, contactInputButton, contactInputContact, operatorImage,
          selfContactButton);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
