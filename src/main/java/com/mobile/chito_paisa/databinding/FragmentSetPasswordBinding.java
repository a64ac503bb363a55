/*
 * Binds R.layout.fragment_set_password to sixteen typed fields. These are the two password inputs,
 * the submit and back controls, three text views, four LinearLayout and AppCompatImageView pairs
 * named one to four, and one further LinearLayout. inflate builds the tree, optionally attaches
 * it, then calls bind. bind resolves each id in turn and returns a complete binding or throws
 * naming the first id it could not find. No other state is kept; the binding only hands out view
 * references.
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

/**
 * All fields are final and assigned only through the private constructor, which bind reaches only
 * when every lookup returned a view.
 */
public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnSetPassword;

  @NonNull
  public final AppCompatImageView fourImage;

  @NonNull
  public final LinearLayout fourth;

  @NonNull
  public final EditTextFormView layoutConfirmPasswordET;

  @NonNull
  public final EditTextFormView layoutPasswordET;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final AppCompatImageView oneImage;

  /**
   * textVie3 and textView3 are distinct ids, and both are required lookups.
   */
  @NonNull
  public final AppCompatTextView textVie3;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final AppCompatImageView threeImage;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final AppCompatImageView twoImage;

  /**
   * Five LinearLayout, five AppCompatImageView, three AppCompatTextView and two EditTextFormView
   * parameters share types. Argument order must match the call in bind exactly, since a swap of
   * same-typed arguments compiles but binds the wrong views.
   */
  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnSetPassword,
      @NonNull AppCompatImageView fourImage, @NonNull LinearLayout fourth,
      @NonNull EditTextFormView layoutConfirmPasswordET,
      @NonNull EditTextFormView layoutPasswordET, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout one, @NonNull AppCompatImageView oneImage,
      @NonNull AppCompatTextView textVie3, @NonNull AppCompatTextView textView3,
      @NonNull LinearLayout three, @NonNull AppCompatImageView threeImage,
      @NonNull AppCompatTextView titleSmall, @NonNull LinearLayout two,
      @NonNull AppCompatImageView twoImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSetPassword = btnSetPassword;
    this.fourImage = fourImage;
    this.fourth = fourth;
    this.layoutConfirmPasswordET = layoutConfirmPasswordET;
    this.layoutPasswordET = layoutPasswordET;
    this.linearLayout = linearLayout;
    this.one = one;
    this.oneImage = oneImage;
    this.textVie3 = textVie3;
    this.textView3 = textView3;
    this.three = three;
    this.threeImage = threeImage;
    this.titleSmall = titleSmall;
    this.two = two;
    this.twoImage = twoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container LayoutParams and stays detached until the caller
    // adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs; passing
    // the parent still lets LayoutParams be generated for it.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, with id still naming the view that was
    // not found.
    missingId: {
      // Lookups run in alphabetical order of field name. If fourth and twoImage are both missing,
      // id stops at R.id.fourth and twoImage is never checked.
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_set_password;
      Button btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.fourImage;
      AppCompatImageView fourImage = ViewBindings.findChildViewById(rootView, id);
      if (fourImage == null) {
        break missingId;
      }

      id = R.id.fourth;
      LinearLayout fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.layout_confirm_passwordET;
      EditTextFormView layoutConfirmPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPasswordET == null) {
        break missingId;
      }

      id = R.id.layout_passwordET;
      EditTextFormView layoutPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordET == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneImage;
      AppCompatImageView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.textVie3;
      AppCompatTextView textVie3 = ViewBindings.findChildViewById(rootView, id);
      if (textVie3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.threeImage;
      AppCompatImageView threeImage = ViewBindings.findChildViewById(rootView, id);
      if (threeImage == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.twoImage;
      AppCompatImageView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all sixteen lookups succeeded.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, backButton, btnSetPassword,
          fourImage, fourth, layoutConfirmPasswordET, layoutPasswordET, linearLayout, one,
          oneImage, textVie3, textView3, three, threeImage, titleSmall, two, twoImage);
    }
    // The name comes back as package:id/entry, so a missing confirm field gives a message ending
    // in ":id/layout_confirm_passwordET".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with any field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
