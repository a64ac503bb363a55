/*
 * Binds the fragment_register layout, a ScrollView-rooted form, to final fields. The fields cover
 * three EditTextFormView fields, a DateFormView, a RadioGroup with three RadioButtons, a CheckBox,
 * a register Button of the app's own class, several text views and two container layouts. inflate
 * creates the view tree and hands it to bind, which looks up eighteen children by ID in a fixed
 * order. If every lookup succeeds, bind builds the holder. The first null ends the search and
 * throws a NullPointerException that carries that view's resource name. No field refers to the
 * root apart from rootView.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DateFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * A ScrollView, so getRoot returns ScrollView and bind requires the layout's root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView bottomActivation;

  @NonNull
  public final AppCompatTextView bottomSignin;

  /**
   * The app's customview Button, not the platform widget; the cast in bind needs this exact class
   * or a subclass.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final DateFormView dobEt;

  @NonNull
  public final EditTextFormView layoutEmailET;

  @NonNull
  public final EditTextFormView layoutFullnameET;

  @NonNull
  public final EditTextFormView layoutMobileET;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView myTextView;

  /**
   * The three radio buttons and their group are each looked up by ID from rootView, not through
   * the RadioGroup, so each needs its own ID in the layout.
   */
  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioButton radioButtonOthers;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView titleSmall;

  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView bottomActivation,
      @NonNull AppCompatTextView bottomSignin, @NonNull Button btnRegister,
      @NonNull CheckBox checkbox, @NonNull DateFormView dobEt,
      @NonNull EditTextFormView layoutEmailET, @NonNull EditTextFormView layoutFullnameET,
      @NonNull EditTextFormView layoutMobileET, @NonNull LinearLayout linearLayout,
      @NonNull TextView myTextView, @NonNull RadioButton radioButtonFemale,
      @NonNull RadioButton radioButtonMale, @NonNull RadioButton radioButtonOthers,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout relativeLayout,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomActivation = bottomActivation;
    this.bottomSignin = bottomSignin;
    this.btnRegister = btnRegister;
    this.checkbox = checkbox;
    this.dobEt = dobEt;
    this.layoutEmailET = layoutEmailET;
    this.layoutFullnameET = layoutFullnameET;
    this.layoutMobileET = layoutMobileET;
    this.linearLayout = linearLayout;
    this.myTextView = myTextView;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioButtonOthers = radioButtonOthers;
    this.radioGroup = radioGroup;
    this.relativeLayout = relativeLayout;
    this.textView3 = textView3;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view; the parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the first missing view can be reported.
    int id;
    // Eighteen checks follow the same pattern, and id is set before each lookup so the error path
    // below can name the failing view. For example, with checkbox present and dobEt missing, the
    // block is left at dobEt and the later views are never searched.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_activation;
      AppCompatTextView bottomActivation = ViewBindings.findChildViewById(rootView, id);
      if (bottomActivation == null) {
        break missingId;
      }

      id = R.id.bottom_signin;
      AppCompatTextView bottomSignin = ViewBindings.findChildViewById(rootView, id);
      if (bottomSignin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      // If a view with this ID is not the app's Button, the assignment throws ClassCastException
      // rather than reaching the missing-view error.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dobEt;
      DateFormView dobEt = ViewBindings.findChildViewById(rootView, id);
      if (dobEt == null) {
        break missingId;
      }

      id = R.id.layout_emailET;
      EditTextFormView layoutEmailET = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailET == null) {
        break missingId;
      }

      id = R.id.layout_fullnameET;
      EditTextFormView layoutFullnameET = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullnameET == null) {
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

      id = R.id.my_text_view;
      TextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      // Only the first missing radio button is reported: if female and male are both absent, the
      // message names the female button's ID.
      id = R.id.radio_button_female;
      RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radio_button_male;
      RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.radio_button_others;
      RadioButton radioButtonOthers = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOthers == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      // The ScrollView cast happens only after all eighteen lookups succeed. So an incomplete
      // layout reports its missing ID even if its root type is also wrong.
      return new FragmentRegisterBinding((ScrollView) rootView, backButton, bottomActivation,
          bottomSignin, btnRegister, checkbox, dobEt, layoutEmailET, layoutFullnameET,
          layoutMobileET, linearLayout, myTextView, radioButtonFemale, radioButtonMale,
          radioButtonOthers, radioGroup, relativeLayout, textView3, titleSmall);
    }
    // The ID left in id is the one whose lookup returned null. getResourceName turns it into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
