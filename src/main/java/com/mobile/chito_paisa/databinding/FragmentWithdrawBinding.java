/*
 * Binds the fragment_withdraw layout, a ScrollView root, to thirteen typed fields: three image
 * views, a Button, three EditTextFormView inputs, two LinearLayouts, a RelativeLayout, a CardView,
 * a RecyclerView and a title. The inflate overloads create the tree and hand its root to bind.
 * bind resolves the thirteen IDs one at a time and builds an instance only if every one exists.
 * The class only holds references; filling the list or reacting to input is left to the code that
 * uses the fields.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView addContactIcon;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final LinearLayout contactGrp;

  @NonNull
  public final EditTextFormView layoutAgentET;

  @NonNull
  public final EditTextFormView layoutAmountET;

  @NonNull
  public final EditTextFormView layoutReceivingDistrictET;

  @NonNull
  public final RelativeLayout linearAgent;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView listContainer;

  @NonNull
  public final AppCompatImageView numberClearIcon;

  @NonNull
  public final AppCompatTextView titleSmall;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentWithdrawBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView addContactIcon, @NonNull AppCompatImageView backButton,
      @NonNull Button btnWithdraw, @NonNull LinearLayout contactGrp,
      @NonNull EditTextFormView layoutAgentET, @NonNull EditTextFormView layoutAmountET,
      @NonNull EditTextFormView layoutReceivingDistrictET, @NonNull RelativeLayout linearAgent,
      @NonNull LinearLayout linearLayout4, @NonNull RecyclerView list,
      @NonNull CardView listContainer, @NonNull AppCompatImageView numberClearIcon,
      @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.addContactIcon = addContactIcon;
    this.backButton = backButton;
    this.btnWithdraw = btnWithdraw;
    this.contactGrp = contactGrp;
    this.layoutAgentET = layoutAgentET;
    this.layoutAmountET = layoutAmountET;
    this.layoutReceivingDistrictET = layoutReceivingDistrictET;
    this.linearAgent = linearAgent;
    this.linearLayout4 = linearLayout4;
    this.list = list;
    this.listContainer = listContainer;
    this.numberClearIcon = numberClearIcon;
    this.titleSmall = titleSmall;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the root has
    // none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets LayoutInflater build layout params for it while still
    // returning the ScrollView root.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    // When attachToParent is true, the root is added as the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one exit: any null result breaks out of this block to the single
    // throw below.
    missingId: {
      id = R.id.addContactIcon;
      // A view that has this ID but is not an AppCompatImageView fails the implicit cast with
      // ClassCastException instead of taking the missing-view path.
      AppCompatImageView addContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (addContactIcon == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      // btnWithdraw is the app's Button class from the customview package, not
      // android.widget.Button.
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.contactGrp;
      LinearLayout contactGrp = ViewBindings.findChildViewById(rootView, id);
      if (contactGrp == null) {
        break missingId;
      }

      id = R.id.layout_agentET;
      EditTextFormView layoutAgentET = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentET == null) {
        break missingId;
      }

      id = R.id.layout_amountET;
      // The three EditTextFormView inputs are resolved one after another, agent, amount and then
      // receiving district, following the order of the fields.
      EditTextFormView layoutAmountET = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountET == null) {
        break missingId;
      }

      id = R.id.layout_receiving_districtET;
      EditTextFormView layoutReceivingDistrictET = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivingDistrictET == null) {
        break missingId;
      }

      id = R.id.linear_agent;
      RelativeLayout linearAgent = ViewBindings.findChildViewById(rootView, id);
      if (linearAgent == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listContainer;
      CardView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.numberClearIcon;
      AppCompatImageView numberClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberClearIcon == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // The thirteen views are passed in declaration order, matching the constructor's parameters
      // one to one.
      return new FragmentWithdrawBinding((ScrollView) rootView, addContactIcon, backButton,
          btnWithdraw, contactGrp, layoutAgentET, layoutAmountET, layoutReceivingDistrictET,
          linearAgent, linearLayout4, list, listContainer, numberClearIcon, titleSmall);
    }
    // Example: if only numberClearIcon is absent, eleven lookups succeed and id is
    // R.id.numberClearIcon here, so the message names numberClearIcon; titleSmall is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
