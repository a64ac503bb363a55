/*
 * Binds the load screen layout, rooted in a ScrollView, to eight required child views: a back
 * button, a load button, amount and remarks form views, a LinearLayout, a list with its container,
 * and a small title. inflate builds the tree from R.layout.fragment_load_main and hands the root
 * to bind. bind looks up the eight IDs in order and calls the private constructor only after all
 * of them resolve, so every public field is non-null and never reassigned. The first absent ID
 * ends in a NullPointerException that names it.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentLoadMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final AmountTextFormView layoutAmountET;

  @NonNull
  public final EditTextFormView layoutRemarksET;

  /**
   * Found by its own ID inside the root, so it is a separate view from the ScrollView root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Bound from its own ID, separate from list, so the layout must provide both for bind to
   * succeed.
   */
  @NonNull
  public final CardView listContainer;

  @NonNull
  public final AppCompatTextView titleSmall;

  private FragmentLoadMainBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnLoad,
      @NonNull AmountTextFormView layoutAmountET, @NonNull EditTextFormView layoutRemarksET,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView list,
      @NonNull CardView listContainer, @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnLoad = btnLoad;
    this.layoutAmountET = layoutAmountET;
    this.layoutRemarksET = layoutRemarksET;
    this.linearLayout = linearLayout;
    this.list = list;
    this.listContainer = listContainer;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below so that bind always
    // gets this layout's root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_load_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either succeeds or breaks with id set to the failing ID. For example, if
    // layout_remarksET is absent, back_button, btn_load and layout_amountET resolve, id ends as
    // R.id.layout_remarksET, and the four later lookups never run.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_load;
      Button btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.layout_amountET;
      AmountTextFormView layoutAmountET = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountET == null) {
        break missingId;
      }

      id = R.id.layout_remarksET;
      EditTextFormView layoutRemarksET = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarksET == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ScrollView throws
      // ClassCastException after all eight lookups have passed.
      return new FragmentLoadMainBinding((ScrollView) rootView, backButton, btnLoad, layoutAmountET,
          layoutRemarksET, linearLayout, list, listContainer, titleSmall);
    }
    // Reached only from a break. The message holds the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
