/*
 * Binds the send/request screen's layout, R.layout.fragment_send_request, to twenty typed fields
 * covering its form inputs, radio buttons, switch, lists and labels. Both inflate overloads
 * produce the view tree and pass it to bind. bind looks up each required id under the root in turn
 * and constructs the binding only when all twenty are found; otherwise it throws with the resource
 * name of the first absent id. The object only holds references, and reading or changing view
 * state is left to whoever holds the binding.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DropdownFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

/**
 * Instances are immutable: the private constructor is reached only from bind after every lookup
 * has succeeded, so each public field is non-null.
 */
public final class FragmentSendRequestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AmountTextFormView layoutAmountET;

  @NonNull
  public final EditTextFormView layoutMobileET;

  @NonNull
  public final DropdownFormView layoutPurposeET;

  @NonNull
  public final EditTextFormView layoutRemarksET;

  @NonNull
  public final EditTextFormView layoutUsernameET;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView listContainer;

  @NonNull
  public final DropdownFormView pathaoRiderPaymentDropdown;

  /**
   * The group and the request and send radio buttons are separate required lookups, so each must
   * carry its own id in the layout.
   */
  @NonNull
  public final RadioGroup radioGroupSendRequest;

  @NonNull
  public final RecyclerView recyclerViewRidersPathaoPayment;

  @NonNull
  public final RadioButton request;

  @NonNull
  public final RadioButton send;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final AppCompatTextView userNameTextview;

  /**
   * Many parameters share a type: three EditTextFormView, three AppCompatTextView, two
   * DropdownFormView, two RecyclerView and two RadioButton. Swapping two same-typed arguments
   * would still compile but wire fields to the wrong views, so argument order must match this
   * list.
   */
  private FragmentSendRequestBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatImageView backButton,
      @NonNull Button btnSendRequest, @NonNull FrameLayout container,
      @NonNull AmountTextFormView layoutAmountET, @NonNull EditTextFormView layoutMobileET,
      @NonNull DropdownFormView layoutPurposeET, @NonNull EditTextFormView layoutRemarksET,
      @NonNull EditTextFormView layoutUsernameET, @NonNull LinearLayout linearLayout4,
      @NonNull RecyclerView list, @NonNull CardView listContainer,
      @NonNull DropdownFormView pathaoRiderPaymentDropdown,
      @NonNull RadioGroup radioGroupSendRequest,
      @NonNull RecyclerView recyclerViewRidersPathaoPayment, @NonNull RadioButton request,
      @NonNull RadioButton send, @NonNull SwitchCompat switchView,
      @NonNull AppCompatTextView titleSmall, @NonNull AppCompatTextView userNameTextview) {
    this.rootView = rootView;
    this.appCompatTextView3 = appCompatTextView3;
    this.backButton = backButton;
    this.btnSendRequest = btnSendRequest;
    this.container = container;
    this.layoutAmountET = layoutAmountET;
    this.layoutMobileET = layoutMobileET;
    this.layoutPurposeET = layoutPurposeET;
    this.layoutRemarksET = layoutRemarksET;
    this.layoutUsernameET = layoutUsernameET;
    this.linearLayout4 = linearLayout4;
    this.list = list;
    this.listContainer = listContainer;
    this.pathaoRiderPaymentDropdown = pathaoRiderPaymentDropdown;
    this.radioGroupSendRequest = radioGroupSendRequest;
    this.recyclerViewRidersPathaoPayment = recyclerViewRidersPathaoPayment;
    this.request = request;
    this.send = send;
    this.switchView = switchView;
    this.titleSmall = titleSmall;
    this.userNameTextview = userNameTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies LayoutParams here. Attaching happens in the next
    // step so that bind receives the layout root, not the parent that inflate would return with
    // attachToRoot true.
    View root = inflater.inflate(R.layout.fragment_send_request, parent, false);
    // Requires a non-null parent when true, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, which skips the return and leaves id set to the view
    // that was not found.
    missingId: {
      // Lookups follow alphabetical order of field name. When both list and send are missing, list
      // is found missing first and is the only one reported.
      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_send_request;
      Button btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_amountET;
      AmountTextFormView layoutAmountET = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountET == null) {
        break missingId;
      }

      id = R.id.layout_mobileET;
      EditTextFormView layoutMobileET = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileET == null) {
        break missingId;
      }

      id = R.id.layout_purposeET;
      DropdownFormView layoutPurposeET = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurposeET == null) {
        break missingId;
      }

      id = R.id.layout_remarksET;
      EditTextFormView layoutRemarksET = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarksET == null) {
        break missingId;
      }

      id = R.id.layout_usernameET;
      EditTextFormView layoutUsernameET = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsernameET == null) {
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

      id = R.id.pathaoRiderPaymentDropdown;
      DropdownFormView pathaoRiderPaymentDropdown = ViewBindings.findChildViewById(rootView, id);
      if (pathaoRiderPaymentDropdown == null) {
        break missingId;
      }

      id = R.id.radio_group_send_request;
      RadioGroup radioGroupSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSendRequest == null) {
        break missingId;
      }

      id = R.id.recyclerView_riders_pathao_payment;
      RecyclerView recyclerViewRidersPathaoPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRidersPathaoPayment == null) {
        break missingId;
      }

      id = R.id.request;
      RadioButton request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      id = R.id.send;
      RadioButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // If the view under this id is not a SwitchCompat, the generic lookup's implicit cast throws
      // ClassCastException here rather than yielding null.
      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty ids were found.
      id = R.id.user_name_textview;
      AppCompatTextView userNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextview == null) {
        break missingId;
      }

      // The ScrollView cast requires the layout's root element to be that class.
      return new FragmentSendRequestBinding((ScrollView) rootView, appCompatTextView3, backButton,
          btnSendRequest, container, layoutAmountET, layoutMobileET, layoutPurposeET,
          layoutRemarksET, layoutUsernameET, linearLayout4, list, listContainer,
          pathaoRiderPaymentDropdown, radioGroupSendRequest, recyclerViewRidersPathaoPayment,
          request, send, switchView, titleSmall, userNameTextview);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing send button
    // yields a message ending in ":id/send".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see some fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
