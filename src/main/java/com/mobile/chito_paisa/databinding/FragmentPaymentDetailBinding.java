/*
 * Binds the payment detail layout to typed widget references. Either inflate method builds the
 * view tree from R.layout.fragment_payment_detail and hands its root to bind. bind looks up
 * sixteen required child views by id and passes them, with the root cast to ScrollView, to the
 * private constructor. Callers then reach widgets through the public final fields and the whole
 * tree through getRoot. Lookups happen once, in bind, so a view swapped into the tree later is not
 * reflected in these fields.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public final class FragmentPaymentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; the cast in bind
   * means it is always a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView billDetail;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final AppCompatTextView cashBackTV;

  @NonNull
  public final EditTextFormView layoutPlanET;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCard;

  @NonNull
  public final CardView listCard;

  @NonNull
  public final LinearLayout listPlan;

  @NonNull
  public final CheckBox packageOption;

  @NonNull
  public final AppCompatTextView planAmount;

  @NonNull
  public final AppCompatTextView planIdEt;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView titleDetail;

  @NonNull
  public final AppCompatTextView titleTranDetail;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private FragmentPaymentDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView billDetail,
      @NonNull Button btnCancel, @NonNull Button btnProceed, @NonNull AppCompatTextView cashBackTV,
      @NonNull EditTextFormView layoutPlanET, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearCard, @NonNull CardView listCard, @NonNull LinearLayout listPlan,
      @NonNull CheckBox packageOption, @NonNull AppCompatTextView planAmount,
      @NonNull AppCompatTextView planIdEt, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatTextView titleDetail, @NonNull AppCompatTextView titleTranDetail) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.billDetail = billDetail;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.cashBackTV = cashBackTV;
    this.layoutPlanET = layoutPlanET;
    this.linearBottom = linearBottom;
    this.linearCard = linearCard;
    this.listCard = listCard;
    this.listPlan = listPlan;
    this.packageOption = packageOption;
    this.planAmount = planAmount;
    this.planIdEt = planIdEt;
    this.recyclerview = recyclerview;
    this.titleDetail = titleDetail;
    this.titleTranDetail = titleTranDetail;
  }

  /**
   * Overrides the ViewBinding method with the narrower ScrollView return type, so callers need no
   * cast to use scrolling methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than the parent; a non-null parent is still used to create matching layout params.
    View root = inflater.inflate(R.layout.fragment_payment_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first view not found. For example, if
    // back_button and bill_detail exist but btn_cancel does not, the break leaves id equal to
    // R.id.btn_cancel, and only that id is reported even if later views are also missing.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bill_detail;
      AppCompatTextView billDetail = ViewBindings.findChildViewById(rootView, id);
      if (billDetail == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cashBackTV;
      AppCompatTextView cashBackTV = ViewBindings.findChildViewById(rootView, id);
      if (cashBackTV == null) {
        break missingId;
      }

      id = R.id.layout_planET;
      EditTextFormView layoutPlanET = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanET == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_card;
      LinearLayout linearCard = ViewBindings.findChildViewById(rootView, id);
      if (linearCard == null) {
        break missingId;
      }

      id = R.id.listCard;
      CardView listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.list_plan;
      LinearLayout listPlan = ViewBindings.findChildViewById(rootView, id);
      if (listPlan == null) {
        break missingId;
      }

      id = R.id.package_option;
      CheckBox packageOption = ViewBindings.findChildViewById(rootView, id);
      if (packageOption == null) {
        break missingId;
      }

      id = R.id.plan_amount;
      AppCompatTextView planAmount = ViewBindings.findChildViewById(rootView, id);
      if (planAmount == null) {
        break missingId;
      }

      id = R.id.plan_id_et;
      AppCompatTextView planIdEt = ViewBindings.findChildViewById(rootView, id);
      if (planIdEt == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_detail;
      AppCompatTextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      id = R.id.title_tran_detail;
      AppCompatTextView titleTranDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleTranDetail == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root element is not a ScrollView.
      return new FragmentPaymentDetailBinding((ScrollView) rootView, backButton, billDetail,
          btnCancel, btnProceed, cashBackTV, layoutPlanET, linearBottom, linearCard, listCard,
          listPlan, packageOption, planAmount, planIdEt, recyclerview, titleDetail,
          titleTranDetail);
    }
    // Turns the numeric id left by the break into its resource name, in package:type/entry form,
    // so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always ends in this exception; bind never returns a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
