/*
 * Gives typed access to the fragment_details_base layout, a LinearLayout root holding seven
 * required views: back_button, a DetailBillCardViewCurved, two LinearLayout form holders, a
 * NestedScrollView, a submit Button and the AppCompatTextView titleLarge. inflate builds the tree
 * and hands its root to bind, which checks each child before constructing the binding. Fields are
 * therefore never null once an instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.billdetail.DetailBillCardViewCurved;

public final class FragmentDetailsBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout, so another root type throws
   * ClassCastException after the child checks pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final DetailBillCardViewCurved detailCard;

  @NonNull
  public final LinearLayout formHolder;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout subFormHolder;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatTextView titleLarge;

  /**
   * Private, so bind is the only route to an instance; it stores the arguments unchanged in final
   * fields.
   */
  private FragmentDetailsBaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull DetailBillCardViewCurved detailCard,
      @NonNull LinearLayout formHolder, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout subFormHolder, @NonNull Button submitButton,
      @NonNull AppCompatTextView titleLarge) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detailCard = detailCard;
    this.formHolder = formHolder;
    this.scrollView = scrollView;
    this.subFormHolder = subFormHolder;
    this.submitButton = submitButton;
    this.titleLarge = titleLarge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, leaving the caller to
    // place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflater's return value. When attachToParent is true,
    // addView attaches it afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_details_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Checks run back_button, detail_card, form_holder, scrollView, sub_form_holder,
    // submit_button, title_large. findChildViewById searches only below rootView, so the root's
    // own id is never matched.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detail_card;
      DetailBillCardViewCurved detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.form_holder;
      LinearLayout formHolder = ViewBindings.findChildViewById(rootView, id);
      if (formHolder == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_form_holder;
      LinearLayout subFormHolder = ViewBindings.findChildViewById(rootView, id);
      if (subFormHolder == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_large;
      AppCompatTextView titleLarge = ViewBindings.findChildViewById(rootView, id);
      if (titleLarge == null) {
        break missingId;
      }

      return new FragmentDetailsBaseBinding((LinearLayout) rootView, backButton, detailCard,
          formHolder, scrollView, subFormHolder, submitButton, titleLarge);
    }
    // Example: a layout without submit_button leaves id at R.id.submit_button, title_large is
    // never looked up, and the exception message names submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
