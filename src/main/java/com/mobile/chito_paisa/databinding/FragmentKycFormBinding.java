/*
 * Binds the fragment_kyc_form layout, rooted at a ConstraintLayout, to fourteen typed fields.
 * Eight are EditTextFormView fields, two are DropdownFormView fields, and the rest are a
 * DateFormView, a RadioGroup, an AppCompatTextView title and a custom Button. inflate inflates the
 * layout and delegates to bind, which resolves every child in sequence. bind builds the holder
 * only after all fourteen lookups succeed; otherwise it throws with the name of the first ID it
 * could not find.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DateFormView;
import com.mobile.chito_paisa.customview.DropdownFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentKycFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The imported customview.Button, not the platform widget.
   */
  @NonNull
  public final Button btnKycForm;

  /**
   * dobEt is the only DateFormView in this layout.
   */
  @NonNull
  public final DateFormView dobEt;

  /**
   * The eight EditTextFormView fields are email, spouse and six name fields: first, middle, last,
   * father's, mother's and grandfather's.
   */
  @NonNull
  public final EditTextFormView layoutEmailET;

  @NonNull
  public final EditTextFormView layoutFathersnameET;

  @NonNull
  public final EditTextFormView layoutFirstnameET;

  @NonNull
  public final EditTextFormView layoutGrandfathersnameET;

  @NonNull
  public final EditTextFormView layoutLastnameET;

  @NonNull
  public final EditTextFormView layoutMiddlenameET;

  @NonNull
  public final EditTextFormView layoutMothersnameET;

  /**
   * layoutOccupationET and maritalET are the only DropdownFormView fields.
   */
  @NonNull
  public final DropdownFormView layoutOccupationET;

  @NonNull
  public final EditTextFormView layoutSpouseET;

  @NonNull
  public final DropdownFormView maritalET;

  /**
   * A platform RadioGroup, looked up like the custom views, so its ID must exist in the layout as
   * well.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed AppCompatTextView, so the titleTV view in this layout must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Private; only bind constructs instances, after it has checked each child for null.
   */
  private FragmentKycFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnKycForm,
      @NonNull DateFormView dobEt, @NonNull EditTextFormView layoutEmailET,
      @NonNull EditTextFormView layoutFathersnameET, @NonNull EditTextFormView layoutFirstnameET,
      @NonNull EditTextFormView layoutGrandfathersnameET,
      @NonNull EditTextFormView layoutLastnameET, @NonNull EditTextFormView layoutMiddlenameET,
      @NonNull EditTextFormView layoutMothersnameET,
      @NonNull DropdownFormView layoutOccupationET, @NonNull EditTextFormView layoutSpouseET,
      @NonNull DropdownFormView maritalET, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.btnKycForm = btnKycForm;
    this.dobEt = dobEt;
    this.layoutEmailET = layoutEmailET;
    this.layoutFathersnameET = layoutFathersnameET;
    this.layoutFirstnameET = layoutFirstnameET;
    this.layoutGrandfathersnameET = layoutGrandfathersnameET;
    this.layoutLastnameET = layoutLastnameET;
    this.layoutMiddlenameET = layoutMiddlenameET;
    this.layoutMothersnameET = layoutMothersnameET;
    this.layoutOccupationET = layoutOccupationET;
    this.layoutSpouseET = layoutSpouseET;
    this.maritalET = maritalET;
    this.radioGroup = radioGroup;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_kyc_form, parent, false);
    // Requires a non-null parent, since addView is called on it directly. The view is attached
    // before bind, so a failing bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives all fourteen lookups one shared exit; falling through to the return
    // means every child was found.
    missingId: {
      // Each step sets id before its lookup, so after a break id names the failed child. If
      // btn_kyc_form and radio_group are both absent, only btn_kyc_form is reported.
      id = R.id.btn_kyc_form;
      Button btnKycForm = ViewBindings.findChildViewById(rootView, id);
      if (btnKycForm == null) {
        break missingId;
      }

      id = R.id.dobEt;
      // The generic result is cast to DateFormView on assignment; a view of another class with
      // this ID throws ClassCastException here.
      DateFormView dobEt = ViewBindings.findChildViewById(rootView, id);
      if (dobEt == null) {
        break missingId;
      }

      id = R.id.layout_emailET;
      EditTextFormView layoutEmailET = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailET == null) {
        break missingId;
      }

      id = R.id.layout_fathersnameET;
      EditTextFormView layoutFathersnameET = ViewBindings.findChildViewById(rootView, id);
      if (layoutFathersnameET == null) {
        break missingId;
      }

      id = R.id.layout_firstnameET;
      EditTextFormView layoutFirstnameET = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstnameET == null) {
        break missingId;
      }

      id = R.id.layout_grandfathersnameET;
      EditTextFormView layoutGrandfathersnameET = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrandfathersnameET == null) {
        break missingId;
      }

      id = R.id.layout_lastnameET;
      EditTextFormView layoutLastnameET = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastnameET == null) {
        break missingId;
      }

      id = R.id.layout_middlenameET;
      EditTextFormView layoutMiddlenameET = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddlenameET == null) {
        break missingId;
      }

      id = R.id.layout_mothersnameET;
      EditTextFormView layoutMothersnameET = ViewBindings.findChildViewById(rootView, id);
      if (layoutMothersnameET == null) {
        break missingId;
      }

      id = R.id.layout_occupationET;
      DropdownFormView layoutOccupationET = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccupationET == null) {
        break missingId;
      }

      id = R.id.layout_spouseET;
      EditTextFormView layoutSpouseET = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseET == null) {
        break missingId;
      }

      id = R.id.maritalET;
      DropdownFormView maritalET = ViewBindings.findChildViewById(rootView, id);
      if (maritalET == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all fourteen
      // lookups have passed.
      return new FragmentKycFormBinding((ConstraintLayout) rootView, btnKycForm, dobEt,
          layoutEmailET, layoutFathersnameET, layoutFirstnameET, layoutGrandfathersnameET,
          layoutLastnameET, layoutMiddlenameET, layoutMothersnameET, layoutOccupationET,
          layoutSpouseET, maritalET, radioGroup, titleTV);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops at the first missing view with a NullPointerException; the remaining IDs are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
