/*
 * Binds the fragment_forceful_menu layout, whose root is a ScrollView, to typed final fields.
 * These cover two ConstraintLayout containers, several images and texts, and the login Button.
 * Callers inflate through either inflate overload, both of which finish in bind, or call bind on a
 * root they inflated themselves. bind finds each child in a fixed order and builds the instance
 * only when all of them are present, so no field is ever null. Otherwise it throws with the name
 * of the first id it could not find.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentForcefulMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; the constructor stores it as passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout changePassword;

  @NonNull
  public final ConstraintLayout changePin;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final AppCompatImageView imgPassword;

  @NonNull
  public final AppCompatImageView imgPin;

  @NonNull
  public final AppCompatImageView imgSuccessPassword;

  @NonNull
  public final AppCompatImageView imgSuccessPin;

  /**
   * This is the app's own customview.Button, not android.widget.Button, so a plain platform Button
   * under the login id would fail its assignment in bind.
   */
  @NonNull
  public final Button login;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView textPassword;

  @NonNull
  public final AppCompatTextView textPin;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The parameter order must match the call in bind. Many arguments share a type, so swapping two
   * images or texts would still compile but bind the wrong views.
   */
  private FragmentForcefulMenuBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout changePassword, @NonNull ConstraintLayout changePin,
      @NonNull AppCompatImageView illustration, @NonNull AppCompatImageView imgPassword,
      @NonNull AppCompatImageView imgPin, @NonNull AppCompatImageView imgSuccessPassword,
      @NonNull AppCompatImageView imgSuccessPin, @NonNull Button login,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView textPassword,
      @NonNull AppCompatTextView textPin, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.changePin = changePin;
    this.illustration = illustration;
    this.imgPassword = imgPassword;
    this.imgPin = imgPin;
    this.imgSuccessPassword = imgSuccessPassword;
    this.imgSuccessPin = imgSuccessPin;
    this.login = login;
    this.subtitle = subtitle;
    this.textPassword = textPassword;
    this.textPin = textPin;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForcefulMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForcefulMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the returned view as the
    // ScrollView root, which the cast in bind requires. With true, inflate would return the
    // parent.
    View root = inflater.inflate(R.layout.fragment_forceful_menu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ScrollView or a child has a different class than its field.
   */
  @NonNull
  public static FragmentForcefulMenuBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Leaving this block by break is the only path to the throw; the success path returns from
    // inside it.
    missingId: {
      id = R.id.change_password;
      ConstraintLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_pin;
      ConstraintLayout changePin = ViewBindings.findChildViewById(rootView, id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.illustration;
      AppCompatImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.img_password;
      AppCompatImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.img_pin;
      AppCompatImageView imgPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.img_success_password;
      AppCompatImageView imgSuccessPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessPassword == null) {
        break missingId;
      }

      id = R.id.img_success_pin;
      AppCompatImageView imgSuccessPin = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessPin == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_password;
      AppCompatTextView textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.text_pin;
      AppCompatTextView textPin = ViewBindings.findChildViewById(rootView, id);
      if (textPin == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after all twelve children are found, so a root of another type fails
      // here rather than at the first lookup.
      return new FragmentForcefulMenuBinding((ScrollView) rootView, changePassword, changePin,
          illustration, imgPassword, imgPin, imgSuccessPassword, imgSuccessPin, login, subtitle,
          textPassword, textPin, title);
    }
    // Example: if img_success_pin is the first id missing, earlier lookups pass, id is left at
    // R.id.img_success_pin, and its package:id/img_success_pin name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
