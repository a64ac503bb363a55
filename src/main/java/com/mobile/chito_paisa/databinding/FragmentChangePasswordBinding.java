/*
 * Wraps the inflated change-password layout so callers reach its sixteen child views through typed
 * final fields instead of repeated lookups. Either inflate overload expands
 * R.layout.fragment_change_password without letting the inflater attach it, adds it to a parent
 * only on request, and hands the root to bind. bind resolves every child by resource ID in a fixed
 * order. The first lookup that returns null stops the sequence and raises an exception naming that
 * ID, so an instance exists only when every view was found. All fields are assigned once in the
 * private constructor and cannot change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final AppCompatImageView fourImage;

  @NonNull
  public final LinearLayout fourth;

  @NonNull
  public final EditTextFormView layoutConfirmPasswordET;

  @NonNull
  public final EditTextFormView layoutOldpasswordET;

  @NonNull
  public final EditTextFormView layoutPasswordET;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final AppCompatImageView oneImage;

  @NonNull
  public final AppCompatTextView textVie3;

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
   * Private so that instances come only from bind, after each of the sixteen lookups has
   * succeeded.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnChangePassword,
      @NonNull AppCompatImageView fourImage, @NonNull LinearLayout fourth,
      @NonNull EditTextFormView layoutConfirmPasswordET,
      @NonNull EditTextFormView layoutOldpasswordET, @NonNull EditTextFormView layoutPasswordET,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout one,
      @NonNull AppCompatImageView oneImage, @NonNull AppCompatTextView textVie3,
      @NonNull LinearLayout three, @NonNull AppCompatImageView threeImage,
      @NonNull AppCompatTextView titleSmall, @NonNull LinearLayout two,
      @NonNull AppCompatImageView twoImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnChangePassword = btnChangePassword;
    this.fourImage = fourImage;
    this.fourth = fourth;
    this.layoutConfirmPasswordET = layoutConfirmPasswordET;
    this.layoutOldpasswordET = layoutOldpasswordET;
    this.layoutPasswordET = layoutPasswordET;
    this.linearLayout = linearLayout;
    this.one = one;
    this.oneImage = oneImage;
    this.textVie3 = textVie3;
    this.three = three;
    this.threeImage = threeImage;
    this.titleSmall = titleSmall;
    this.two = two;
    this.twoImage = twoImage;
  }

  /**
   * Returns the view passed to bind, which for either inflate overload is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, because LayoutInflater returns the parent rather
    // than the layout root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // parent is dereferenced when attaching, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the labeled block can report which
    // view was absent.
    int id;
    // Labeled block: any failed lookup breaks out to the error path, and the block otherwise ends
    // in a return, so the lines after it run only on failure.
    missingId: {
      id = R.id.back_button;
      // Searches the descendants of rootView for this ID; a null result triggers the break with id
      // still set to R.id.back_button.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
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

      id = R.id.layout_oldpasswordET;
      EditTextFormView layoutOldpasswordET = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldpasswordET == null) {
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

      // Reached only when all sixteen lookups returned non-null views.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, backButton,
          btnChangePassword, fourImage, fourth, layoutConfirmPasswordET, layoutOldpasswordET,
          layoutPasswordET, linearLayout, one, oneImage, textVie3, three, threeImage, titleSmall,
          two, twoImage);
    }
    // getResourceName turns the numeric ID into its package:type/name form; for example, a missing
    // title_small gives a message ending in id/title_small.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required view at bind time, instead of leaving a null in a
    // field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
