/*
 * Holds typed references to the views of the flight-detail recycler layout, whose root is a
 * ConstraintLayout, after checking that each required child exists. The inflate overloads inflate
 * the layout and hand its root to bind. bind walks the ids one at a time and either calls the
 * private constructor or throws on the first one missing. The selected flight card is the one
 * child exposed as a nested binding object instead of a plain view. Its inner views are therefore
 * reached through selectedFlightLayout.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class LayoutFlightDetailRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final ImageView dropdownImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView saveMoneyTv;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final TextView seeLess;

  @NonNull
  public final ConstraintLayout seeLessLayout;

  /**
   * Holds a binding object built in bind from the view with id selected_flight_layout, rather than
   * that view itself.
   */
  @NonNull
  public final TravelInformationCardBinding selectedFlightLayout;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private LayoutFlightDetailRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailRecyclerView, @NonNull ImageView dropdownImage,
      @NonNull View lineView, @NonNull TextView saveMoneyTv,
      @NonNull ConstraintLayout secondaryLayout, @NonNull TextView seeLess,
      @NonNull ConstraintLayout seeLessLayout,
      @NonNull TravelInformationCardBinding selectedFlightLayout, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.detailRecyclerView = detailRecyclerView;
    this.dropdownImage = dropdownImage;
    this.lineView = lineView;
    this.saveMoneyTv = saveMoneyTv;
    this.secondaryLayout = secondaryLayout;
    this.seeLess = seeLess;
    this.seeLessLayout = seeLessLayout;
    this.selectedFlightLayout = selectedFlightLayout;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment; the caller adds getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives this layout's root; attaching happens
    // only through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_flight_detail_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightDetailRecyclerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      id = R.id.detail_recycler_view;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.dropdown_image;
      ImageView dropdownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImage == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.save_money_tv;
      TextView saveMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyTv == null) {
        break missingId;
      }

      id = R.id.secondary_layout;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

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

      id = R.id.selected_flight_layout;
      // Fetched as a plain View, since only its presence is checked here; its typed children are
      // resolved by the nested bind on the next line.
      View selectedFlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlightLayout == null) {
        break missingId;
      }
      // This nested bind runs before type_tv is checked, so if it throws, that exception surfaces
      // instead of a report about type_tv.
      TravelInformationCardBinding binding_selectedFlightLayout = TravelInformationCardBinding.bind(selectedFlightLayout);

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; the cast throws ClassCastException if bind
      // got a view that is not a ConstraintLayout.
      return new LayoutFlightDetailRecyclerBinding((ConstraintLayout) rootView, detailRecyclerView,
          dropdownImage, lineView, saveMoneyTv, secondaryLayout, seeLess, seeLessLayout,
          binding_selectedFlightLayout, typeTv);
    }
    // Example: with save_money_tv absent, the three earlier lookups pass, id stays at
    // R.id.save_money_tv, and the message ends with a name of the form package:id/save_money_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
