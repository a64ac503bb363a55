/*
 * Binds the profile layout, rooted in a CardView, to typed references for its back button, profile
 * info and KYC views, scroll container, two section titles, two RecyclerViews and other children.
 * inflate builds the tree from R.layout.fragment_profile, and bind resolves all eleven children by
 * id before calling the private constructor. The resulting fields are final, so the binding
 * reflects the tree as it was at bind time. A missing child makes bind throw rather than return a
 * binding with null fields.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.mobile.chito_paisa.customview.CustomProfileInfo;
import com.mobile.chito_paisa.customview.DashboardSectionTitle;
import com.mobile.chito_paisa.customview.KycView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a CardView; bind casts the passed-in view to that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CustomProfileInfo customProfile;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final KycView kycView;

  @NonNull
  public final NestedScrollView mainNestedScroll;

  @NonNull
  public final RecyclerView recyclerViewAccount;

  @NonNull
  public final RecyclerView recyclerViewGeneral;

  @NonNull
  public final DashboardSectionTitle titleAccount;

  @NonNull
  public final DashboardSectionTitle titleGeneral;

  @NonNull
  public final AppCompatTextView titleSmall;

  /**
   * Typed only as View, so any widget class carrying R.id.view satisfies the lookup in bind.
   */
  @NonNull
  public final View view;

  private FragmentProfileBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView backButton, @NonNull CustomProfileInfo customProfile,
      @NonNull FrameLayout frameLayout, @NonNull KycView kycView,
      @NonNull NestedScrollView mainNestedScroll, @NonNull RecyclerView recyclerViewAccount,
      @NonNull RecyclerView recyclerViewGeneral, @NonNull DashboardSectionTitle titleAccount,
      @NonNull DashboardSectionTitle titleGeneral, @NonNull AppCompatTextView titleSmall,
      @NonNull View view) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.customProfile = customProfile;
    this.frameLayout = frameLayout;
    this.kycView = kycView;
    this.mainNestedScroll = mainNestedScroll;
    this.recyclerViewAccount = recyclerViewAccount;
    this.recyclerViewGeneral = recyclerViewGeneral;
    this.titleAccount = titleAccount;
    this.titleGeneral = titleGeneral;
    this.titleSmall = titleSmall;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, not the parent;
    // attachment, if requested, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow a fixed order, and the first failure wins. For example, if back_button,
    // customProfile and frameLayout are found but kycView is not, id still holds R.id.kycView
    // after the break, and the exception names kycView alone.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.customProfile;
      CustomProfileInfo customProfile = ViewBindings.findChildViewById(rootView, id);
      if (customProfile == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.kycView;
      KycView kycView = ViewBindings.findChildViewById(rootView, id);
      if (kycView == null) {
        break missingId;
      }

      id = R.id.main_nested_scroll;
      NestedScrollView mainNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainNestedScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView_account;
      RecyclerView recyclerViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView_general;
      RecyclerView recyclerViewGeneral = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGeneral == null) {
        break missingId;
      }

      id = R.id.title_account;
      DashboardSectionTitle titleAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAccount == null) {
        break missingId;
      }

      id = R.id.title_general;
      DashboardSectionTitle titleGeneral = ViewBindings.findChildViewById(rootView, id);
      if (titleGeneral == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null; the cast throws
      // ClassCastException if the root element is not a CardView.
      return new FragmentProfileBinding((CardView) rootView, backButton, customProfile, frameLayout,
          kycView, mainNestedScroll, recyclerViewAccount, recyclerViewGeneral, titleAccount,
          titleGeneral, titleSmall, view);
    }
    // Resolves the id left by the break into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
