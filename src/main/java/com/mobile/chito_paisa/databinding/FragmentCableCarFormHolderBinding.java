/*
 * Binds the fragment_cable_car_form_holder layout, a LinearLayout root holding a back button,
 * title, top bar, tab strip and ViewPager2, to typed fields. inflate produces the tree and always
 * routes it through bind, which resolves the five children in a fixed order and builds the binding
 * through the private constructor. A binding is returned only when every child exists; otherwise
 * bind throws.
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

public final class FragmentCableCarFormHolderBinding implements ViewBinding {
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

  private FragmentCableCarFormHolderBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCableCarFormHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form passes no parent, so the root gets no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCableCarFormHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cable_car_form_holder, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCableCarFormHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // For example, a missing title_small leaves id equal to R.id.title_small when the block is
    // left, and topView is never looked up.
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

      // Every lookup passed. The layout root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentCableCarFormHolderBinding((LinearLayout) rootView, backButton,
          cableCarViewpager, tabLayout, titleSmall, topView);
    }
    // getResourceName gives the id's package:type/name string, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
