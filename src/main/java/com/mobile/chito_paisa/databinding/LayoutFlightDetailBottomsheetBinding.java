/*
 * Wraps the inflated flight-detail bottom sheet in an object with final references to its root
 * scroll view and twelve of its descendants, so callers can reach them without repeated lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * id in a fixed order. It then either builds the instance through the private constructor or
 * throws, naming the first id it could not find. The root is exposed twice: privately as rootView
 * for getRoot, and publicly as rootLayout. Both point at the same object.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.CashbackView;

public final class LayoutFlightDetailBottomsheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cashback;

  @NonNull
  public final CashbackView cashbackLayout;

  @NonNull
  public final ImageView dropdownImage;

  @NonNull
  public final ViewPager2 flightDetailRecyclerView;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final View lineView;

  @NonNull
  public final View normalView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final Button proceedButton;

  /**
   * bind does not look this up by id; it assigns the root view cast to NestedScrollView, so this
   * is the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final TextView seeLess;

  @NonNull
  public final ConstraintLayout seeLessLayout;

  @NonNull
  public final TextView totalPriceTv;

  /**
   * Private, so bind is the only way to get an instance; it receives views that bind has already
   * checked for null, and it only stores them.
   */
  private LayoutFlightDetailBottomsheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cashback, @NonNull CashbackView cashbackLayout,
      @NonNull ImageView dropdownImage, @NonNull ViewPager2 flightDetailRecyclerView,
      @NonNull LinearLayout layoutDots, @NonNull View lineView, @NonNull View normalView,
      @NonNull LinearLayout priceLayout, @NonNull Button proceedButton,
      @NonNull NestedScrollView rootLayout, @NonNull TextView seeLess,
      @NonNull ConstraintLayout seeLessLayout, @NonNull TextView totalPriceTv) {
    this.rootView = rootView;
    this.cashback = cashback;
    this.cashbackLayout = cashbackLayout;
    this.dropdownImage = dropdownImage;
    this.flightDetailRecyclerView = flightDetailRecyclerView;
    this.layoutDots = layoutDots;
    this.lineView = lineView;
    this.normalView = normalView;
    this.priceLayout = priceLayout;
    this.proceedButton = proceedButton;
    this.rootLayout = rootLayout;
    this.seeLess = seeLess;
    this.seeLessLayout = seeLessLayout;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is attached nowhere;
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutFlightDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Adding the view is left to the explicit addView below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_flight_detail_bottomsheet, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightDetailBottomsheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed, which the message below reports.
    int id;
    missingId: {
      id = R.id.cashback;
      // findChildViewById searches the root's children and their subtrees, and takes its result
      // type from the assignment. A view with this id but of another class therefore fails with
      // ClassCastException rather than returning null.
      LinearLayout cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.id.cashback_layout;
      CashbackView cashbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashbackLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_image;
      ImageView dropdownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImage == null) {
        break missingId;
      }

      id = R.id.flight_detail_recycler_view;
      ViewPager2 flightDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.normal_view;
      View normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, and the cast throws ClassCastException if bind is
      // given a view that is not a NestedScrollView.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.see_less;
      TextView seeLess = ViewBindings.findChildViewById(rootView, id);
      if (seeLess == null) {
        break missingId;
      }

      id = R.id.see_less_layout;
      ConstraintLayout seeLessLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeLessLayout == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new LayoutFlightDetailBottomsheetBinding((NestedScrollView) rootView, cashback,
          cashbackLayout, dropdownImage, flightDetailRecyclerView, layoutDots, lineView, normalView,
          priceLayout, proceedButton, rootLayout, seeLess, seeLessLayout, totalPriceTv);
    }
    // Example: if price_layout is absent, the seven earlier lookups pass, id is left at
    // R.id.price_layout, and the message ends with a name of the form package:id/price_layout.
    // Only the first missing view is reported, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
