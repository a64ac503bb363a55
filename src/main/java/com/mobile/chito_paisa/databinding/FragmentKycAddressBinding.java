/*
 * Binds the views of the fragment_kyc_address layout to typed, final fields, so a fragment can
 * reach each widget without doing its own lookups. A caller either passes a LayoutInflater to
 * inflate, which inflates the layout and then delegates to bind, or passes an already-inflated
 * root straight to bind. bind resolves all seventeen child views in a fixed order and builds the
 * holder only after every lookup has succeeded, so an instance never carries a null field. The
 * root must be a ConstraintLayout, and getRoot returns that same root view.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DSLFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentKycAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button is the imported com.mobile.chito_paisa.customview.Button, not the platform widget of
   * the same simple name.
   */
  @NonNull
  public final Button btnKycAddress;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final DSLFormView layoutDistrictET;

  @NonNull
  public final DSLFormView layoutMunicipalityET;

  @NonNull
  public final DSLFormView layoutProvinceET;

  @NonNull
  public final EditTextFormView layoutStreetET;

  /**
   * The five layoutTemp fields for district, municipality, province, street and ward use the same
   * widget types as their non-Temp counterparts: DSLFormView for the first three and
   * EditTextFormView for street and ward.
   */
  @NonNull
  public final DSLFormView layoutTempDistrictET;

  @NonNull
  public final DSLFormView layoutTempMunicipalityET;

  @NonNull
  public final DSLFormView layoutTempProvinceET;

  @NonNull
  public final EditTextFormView layoutTempStreetET;

  @NonNull
  public final EditTextFormView layoutTempWardET;

  @NonNull
  public final EditTextFormView layoutWardET;

  @NonNull
  public final LinearLayout linearTemp;

  @NonNull
  public final TextView myTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tempTitleTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references.
   */
  private FragmentKycAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnKycAddress,
      @NonNull CheckBox checkbox, @NonNull DSLFormView layoutDistrictET,
      @NonNull DSLFormView layoutMunicipalityET, @NonNull DSLFormView layoutProvinceET,
      @NonNull EditTextFormView layoutStreetET, @NonNull DSLFormView layoutTempDistrictET,
      @NonNull DSLFormView layoutTempMunicipalityET, @NonNull DSLFormView layoutTempProvinceET,
      @NonNull EditTextFormView layoutTempStreetET, @NonNull EditTextFormView layoutTempWardET,
      @NonNull EditTextFormView layoutWardET, @NonNull LinearLayout linearTemp,
      @NonNull TextView myTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tempTitleTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.btnKycAddress = btnKycAddress;
    this.checkbox = checkbox;
    this.layoutDistrictET = layoutDistrictET;
    this.layoutMunicipalityET = layoutMunicipalityET;
    this.layoutProvinceET = layoutProvinceET;
    this.layoutStreetET = layoutStreetET;
    this.layoutTempDistrictET = layoutTempDistrictET;
    this.layoutTempMunicipalityET = layoutTempMunicipalityET;
    this.layoutTempProvinceET = layoutTempProvinceET;
    this.layoutTempStreetET = layoutTempStreetET;
    this.layoutTempWardET = layoutTempWardET;
    this.layoutWardET = layoutWardET;
    this.linearTemp = linearTemp;
    this.myTextView = myTextView;
    this.relativeLayout = relativeLayout;
    this.tempTitleTV = tempTitleTV;
    this.titleTV = titleTV;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the concrete layout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, no container is available to build
   * layout parameters for the root, and the view stays detached.
   */
  @NonNull
  public static FragmentKycAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attaching is always done by hand below, so the inflater itself never adds the view.
    View root = inflater.inflate(R.layout.fragment_kyc_address, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    // The view is added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks to the same error path below; reaching the return at the end of
    // the block means all seventeen lookups succeeded.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // Lookups follow alphabetical ID order, so if both my_text_view and titleTV are absent, id
      // ends up as R.id.my_text_view.
      id = R.id.btn_kyc_address;
      // findChildViewById is generic, so its result is cast to the local's type on assignment. A
      // view with this ID but of another class throws ClassCastException here rather than yielding
      // null.
      Button btnKycAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnKycAddress == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layout_districtET;
      DSLFormView layoutDistrictET = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistrictET == null) {
        break missingId;
      }

      id = R.id.layout_municipalityET;
      DSLFormView layoutMunicipalityET = ViewBindings.findChildViewById(rootView, id);
      if (layoutMunicipalityET == null) {
        break missingId;
      }

      id = R.id.layout_provinceET;
      DSLFormView layoutProvinceET = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvinceET == null) {
        break missingId;
      }

      id = R.id.layout_streetET;
      EditTextFormView layoutStreetET = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreetET == null) {
        break missingId;
      }

      id = R.id.layout_temp_districtET;
      DSLFormView layoutTempDistrictET = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempDistrictET == null) {
        break missingId;
      }

      id = R.id.layout_temp_municipalityET;
      DSLFormView layoutTempMunicipalityET = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempMunicipalityET == null) {
        break missingId;
      }

      id = R.id.layout_temp_provinceET;
      DSLFormView layoutTempProvinceET = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempProvinceET == null) {
        break missingId;
      }

      id = R.id.layout_temp_streetET;
      EditTextFormView layoutTempStreetET = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempStreetET == null) {
        break missingId;
      }

      id = R.id.layout_temp_wardET;
      EditTextFormView layoutTempWardET = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempWardET == null) {
        break missingId;
      }

      id = R.id.layout_wardET;
      EditTextFormView layoutWardET = ViewBindings.findChildViewById(rootView, id);
      if (layoutWardET == null) {
        break missingId;
      }

      id = R.id.linear_temp;
      LinearLayout linearTemp = ViewBindings.findChildViewById(rootView, id);
      if (linearTemp == null) {
        break missingId;
      }

      id = R.id.my_text_view;
      TextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.temp_titleTV;
      TextView tempTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (tempTitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentKycAddressBinding((ConstraintLayout) rootView, btnKycAddress, checkbox,
          layoutDistrictET, layoutMunicipalityET, layoutProvinceET, layoutStreetET,
          layoutTempDistrictET, layoutTempMunicipalityET, layoutTempProvinceET, layoutTempStreetET,
          layoutTempWardET, layoutWardET, linearTemp, myTextView, relativeLayout, tempTitleTV,
          titleTV);
    }
    // Reached only through a break. getResourceName expands the numeric ID into its
    // package:type/entry name, so a missing checkbox gives a name ending in id/checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding; IDs after the
    // failed one are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
