/*
 * Binds the fragment_forceful_password layout, whose root is a LinearLayout, to typed final
 * fields. These cover three EditTextFormView inputs, a save Button, header views, and the
 * containers one, two, three and fourth with their matching image views. Both inflate overloads
 * inflate the layout and hand the root to bind, which may also be called on a root inflated
 * elsewhere. bind looks up all children in a fixed order and calls the private constructor only
 * after every lookup succeeds, so each field is non-null. On the first missing id, it throws
 * instead.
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

public final class FragmentForcefulPasswordBinding implements ViewBinding {
  /**
   * Handed out by getRoot, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView fourImage;

  @NonNull
  public final LinearLayout fourth;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Like the other two password fields, this is the app's EditTextFormView; the field name drops
   * the underscore of its id, layout_confirmPasswordET.
   */
  @NonNull
  public final EditTextFormView layoutConfirmPasswordET;

  @NonNull
  public final EditTextFormView layoutNewPasswordET;

  @NonNull
  public final EditTextFormView layoutOldPasswordET;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final AppCompatImageView oneImage;

  /**
   * The app's customview.Button; a view of another class under saveChangeBtn makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button saveChangeBtn;

  /**
   * Named exactly as its id textVie3, which bind uses for the lookup.
   */
  @NonNull
  public final AppCompatTextView textVie3;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final AppCompatImageView threeImage;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final AppCompatImageView twoImage;

  /**
   * The argument order must match the call at the end of bind. Several parameters share a type
   * (four LinearLayouts, five image views), so a swapped pair would compile and silently bind the
   * wrong views.
   */
  private FragmentForcefulPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView fourImage,
      @NonNull LinearLayout fourth, @NonNull ConstraintLayout header,
      @NonNull EditTextFormView layoutConfirmPasswordET,
      @NonNull EditTextFormView layoutNewPasswordET, @NonNull EditTextFormView layoutOldPasswordET,
      @NonNull LinearLayout one, @NonNull AppCompatImageView oneImage, @NonNull Button saveChangeBtn,
      @NonNull AppCompatTextView textVie3, @NonNull LinearLayout three,
      @NonNull AppCompatImageView threeImage, @NonNull AppCompatTextView toolbarTitle,
      @NonNull LinearLayout two, @NonNull AppCompatImageView twoImage) {
    this.rootView = rootView;
    this.back = back;
    this.fourImage = fourImage;
    this.fourth = fourth;
    this.header = header;
    this.layoutConfirmPasswordET = layoutConfirmPasswordET;
    this.layoutNewPasswordET = layoutNewPasswordET;
    this.layoutOldPasswordET = layoutOldPasswordET;
    this.one = one;
    this.oneImage = oneImage;
    this.saveChangeBtn = saveChangeBtn;
    this.textVie3 = textVie3;
    this.three = three;
    this.threeImage = threeImage;
    this.toolbarTitle = toolbarTitle;
    this.two = two;
    this.twoImage = twoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForcefulPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from its layout_ attributes and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForcefulPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not the parent, which
    // bind requires. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_forceful_password, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first id in lookup order that is not found, and
   * ClassCastException when rootView is not a LinearLayout or a child is of a different class than
   * its field.
   */
  @NonNull
  public static FragmentForcefulPasswordBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    // Falling out of this block happens only through a break, because the success path returns
    // inside it.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_confirmPasswordET;
      EditTextFormView layoutConfirmPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPasswordET == null) {
        break missingId;
      }

      id = R.id.layout_newPasswordET;
      EditTextFormView layoutNewPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPasswordET == null) {
        break missingId;
      }

      id = R.id.layout_oldPasswordET;
      EditTextFormView layoutOldPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPasswordET == null) {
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

      id = R.id.saveChangeBtn;
      Button saveChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveChangeBtn == null) {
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

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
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

      // The cast to LinearLayout happens only after all sixteen children are found. A root of
      // another type therefore passes every lookup and then fails here.
      return new FragmentForcefulPasswordBinding((LinearLayout) rootView, back, fourImage, fourth,
          header, layoutConfirmPasswordET, layoutNewPasswordET, layoutOldPasswordET, one, oneImage,
          saveChangeBtn, textVie3, three, threeImage, toolbarTitle, two, twoImage);
    }
    // Example: with threeImage absent, id is left at R.id.threeImage after the earlier lookups
    // pass, and getResourceName yields a package:id/threeImage name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
