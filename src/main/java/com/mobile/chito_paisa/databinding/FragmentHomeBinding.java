/*
 * Binds the views of the fragment_home layout, a CardView root holding twelve required children,
 * to typed fields. These include two RecyclerViews, a ViewPager2 with a DotsIndicator, a
 * SwipeRefreshLayout, a NestedScrollView, a ShimmerFrameLayout and several custom dashboard views.
 * Either inflate overload inflates the layout and passes the root to bind. bind resolves every
 * child by id in a fixed order and builds the binding only when none is null. The first absent id
 * ends the search in a NullPointerException carrying that id's resource name.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.DashboardCardView;
import com.mobile.chito_paisa.customview.DashboardSectionTitle;
import com.mobile.chito_paisa.customview.KycView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ViewPager2 cardsViewpager;

  @NonNull
  public final ConstraintLayout constraintUtility;

  @NonNull
  public final DashboardSectionTitle dashUtility;

  @NonNull
  public final DashboardCardView dashboardCardView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final KycView kycView;

  @NonNull
  public final NestedScrollView mainNestedScroll;

  @NonNull
  public final LinearLayout promotionalLayout;

  @NonNull
  public final RecyclerView recyclerViewLoadFund;

  @NonNull
  public final RecyclerView recyclerViewUtility;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ShimmerFrameLayout shimmerServices;

  /**
   * Private, so the only path to an instance is bind, which passes in twelve children it has
   * already found and checked against null.
   */
  private FragmentHomeBinding(@NonNull CardView rootView, @NonNull ViewPager2 cardsViewpager,
      @NonNull ConstraintLayout constraintUtility, @NonNull DashboardSectionTitle dashUtility,
      @NonNull DashboardCardView dashboardCardView, @NonNull DotsIndicator dotsIndicator,
      @NonNull KycView kycView, @NonNull NestedScrollView mainNestedScroll,
      @NonNull LinearLayout promotionalLayout, @NonNull RecyclerView recyclerViewLoadFund,
      @NonNull RecyclerView recyclerViewUtility, @NonNull SwipeRefreshLayout refresh,
      @NonNull ShimmerFrameLayout shimmerServices) {
    // Each field is final and assigned once, so a binding keeps pointing at the same view objects
    // for its whole life.
    this.rootView = rootView;
    this.cardsViewpager = cardsViewpager;
    this.constraintUtility = constraintUtility;
    this.dashUtility = dashUtility;
    this.dashboardCardView = dashboardCardView;
    this.dotsIndicator = dotsIndicator;
    this.kycView = kycView;
    this.mainNestedScroll = mainNestedScroll;
    this.promotionalLayout = promotionalLayout;
    this.recyclerViewLoadFund = recyclerViewLoadFund;
    this.recyclerViewUtility = recyclerViewUtility;
    this.refresh = refresh;
    this.shimmerServices = shimmerServices;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is deferred to addView below, which
    // throws a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null, the break leaves id set
    // to that view's id. With both kycView and refresh absent, kycView is checked first and is the
    // one reported.
    missingId: {
      // cards_viewpager is the first lookup, so if the root is some unrelated view with none of
      // these ids, the error names cards_viewpager.
      id = R.id.cards_viewpager;
      ViewPager2 cardsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cardsViewpager == null) {
        break missingId;
      }

      id = R.id.constraint_utility;
      ConstraintLayout constraintUtility = ViewBindings.findChildViewById(rootView, id);
      if (constraintUtility == null) {
        break missingId;
      }

      id = R.id.dash_utility;
      DashboardSectionTitle dashUtility = ViewBindings.findChildViewById(rootView, id);
      if (dashUtility == null) {
        break missingId;
      }

      id = R.id.dashboardCardView;
      DashboardCardView dashboardCardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardView == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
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

      id = R.id.promotional_layout;
      LinearLayout promotionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionalLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_load_fund;
      RecyclerView recyclerViewLoadFund = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLoadFund == null) {
        break missingId;
      }

      id = R.id.recyclerView_utility;
      RecyclerView recyclerViewUtility = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUtility == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.shimmer_services;
      ShimmerFrameLayout shimmerServices = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServices == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast to CardView throws
      // ClassCastException if the supplied root is of another type.
      return new FragmentHomeBinding((CardView) rootView, cardsViewpager, constraintUtility,
          dashUtility, dashboardCardView, dotsIndicator, kycView, mainNestedScroll,
          promotionalLayout, recyclerViewLoadFund, recyclerViewUtility, refresh, shimmerServices);
    }
    // getResourceName expands the failed numeric id into its full package:type/entry name, which
    // the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
