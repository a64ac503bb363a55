/*
 * Binds the fragment_detail_base layout, a LinearLayout root whose ten required descendants
 * include toolbarLL, a NestedScrollView, two LinearLayout form holders, a CardView, a
 * RecyclerView, a CashbackView and a confirm Button. The two inflate overloads build the tree and
 * call bind. bind resolves each child in field order and passes all ten to the private
 * constructor. If any child is missing, bind throws before an object exists, so code holding an
 * instance can use every field without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.CashbackView;

public final class FragmentDetailBaseBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CashbackView cashback;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CardView detailCardView;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final LinearLayout formHolder;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout subFormHolder;

  @NonNull
  public final AppCompatTextView titleLarge;

  @NonNull
  public final LinearLayout toolbarLL;

  /**
   * Takes the root plus the ten children in the same order bind finds them. Only bind calls it, so
   * each argument has already been checked for null.
   */
  private FragmentDetailBaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CashbackView cashback,
      @NonNull Button confirmButton, @NonNull CardView detailCardView,
      @NonNull RecyclerView detailRecyclerView, @NonNull LinearLayout formHolder,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout subFormHolder,
      @NonNull AppCompatTextView titleLarge, @NonNull LinearLayout toolbarLL) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cashback = cashback;
    this.confirmButton = confirmButton;
    this.detailCardView = detailCardView;
    this.detailRecyclerView = detailRecyclerView;
    this.formHolder = formHolder;
    this.scrollView = scrollView;
    this.subFormHolder = subFormHolder;
    this.titleLarge = titleLarge;
    this.toolbarLL = toolbarLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root, not the parent, is what bind receives. The
    // explicit addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_detail_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the later lookups and the
    // constructor. Control cannot fall off the end, because the block finishes with a return.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cashback;
      CashbackView cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.detailCardView;
      CardView detailCardView = ViewBindings.findChildViewById(rootView, id);
      if (detailCardView == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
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

      id = R.id.title_large;
      AppCompatTextView titleLarge = ViewBindings.findChildViewById(rootView, id);
      if (titleLarge == null) {
        break missingId;
      }

      id = R.id.toolbarLL;
      LinearLayout toolbarLL = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLL == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentDetailBaseBinding((LinearLayout) rootView, backButton, cashback,
          confirmButton, detailCardView, detailRecyclerView, formHolder, scrollView, subFormHolder,
          titleLarge, toolbarLL);
    }
    // For example, a layout lacking sub_form_holder stops at that lookup, so title_large and
    // toolbarLL are not checked and the exception names sub_form_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
