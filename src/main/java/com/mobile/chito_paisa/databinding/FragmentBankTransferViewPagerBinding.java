/*
 * Binds the fragment_bank_transfer_view_pager layout to typed fields. inflate builds the view
 * tree, bind looks up five required children under its LinearLayout root, and the private
 * constructor stores them together with the root. bind either returns a complete binding or
 * throws, so the public fields are never null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.chito_paisa.R;

public final class FragmentBankTransferViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ViewPager2 cableCarViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final ConstraintLayout topView;

  private FragmentBankTransferViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ViewPager2 cableCarViewpager,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView titleSmall,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cableCarViewpager = cableCarViewpager;
    this.tabLayout = tabLayout;
    this.titleSmall = titleSmall;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankTransferViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTransferViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and both paths
    // return through bind.
    View root = inflater.inflate(R.layout.fragment_bank_transfer_view_pager, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankTransferViewPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in order and stop at the first missing child. For example, if tab_layout is
    // absent, id holds R.id.tab_layout at the break, so the message names it even though
    // back_button and cableCarViewpager were found.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cableCarViewpager;
      ViewPager2 cableCarViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cableCarViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBankTransferViewPagerBinding((LinearLayout) rootView, backButton,
          cableCarViewpager, tabLayout, titleSmall, topView);
    }
    // This is reached only through a break, and getResourceName turns the id into its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
