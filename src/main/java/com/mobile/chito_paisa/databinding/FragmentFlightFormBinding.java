/*
 * Gives typed references to the views of the fragment_flight_form layout, whose root is a
 * LinearLayout. It holds eleven required children, among them a TabLayout, a ViewPager2, a
 * RadioGroup with two RadioButtons, and a NestedScrollView. inflate builds the tree and bind
 * resolves every child by id in a fixed order. Any absent id aborts with a NullPointerException
 * that names it. This class only stores references and wires no listeners, adapters or tab
 * mediators, so the caller must connect the TabLayout to the ViewPager2 and react to the
 * RadioGroup.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.chito_paisa.R;

public final class FragmentFlightFormBinding implements ViewBinding {
  /**
   * The LinearLayout root of the layout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ViewPager2 flightViewpager;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RadioButton oneWay;

  @NonNull
  public final RadioButton roundTrip;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed only as View, so any widget with the test_edit id satisfies the lookup. Callers must
   * cast it themselves before using anything beyond the View API.
   */
  @NonNull
  public final View testEdit;

  @NonNull
  public final AppCompatTextView titleLarge;

  @NonNull
  public final LinearLayout tripTypeOptionView;

  /**
   * The RadioGroup that holds the oneWay and roundTrip buttons, each of which is also bound on its
   * own.
   */
  @NonNull
  public final RadioGroup tripTypeRG;

  /**
   * Only bind calls this, once all eleven children have been found.
   */
  private FragmentFlightFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ViewPager2 flightViewpager,
      @NonNull LinearLayout linear, @NonNull RadioButton oneWay, @NonNull RadioButton roundTrip,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout, @NonNull View testEdit,
      @NonNull AppCompatTextView titleLarge, @NonNull LinearLayout tripTypeOptionView,
      @NonNull RadioGroup tripTypeRG) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flightViewpager = flightViewpager;
    this.linear = linear;
    this.oneWay = oneWay;
    this.roundTrip = roundTrip;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.testEdit = testEdit;
    this.titleLarge = titleLarge;
    this.tripTypeOptionView = tripTypeOptionView;
    this.tripTypeRG = tripTypeRG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned root is this layout's LinearLayout. The
    // parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_flight_form, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return with id naming the view that was not found. Falling
    // through to the return means every child exists.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flight_viewpager;
      ViewPager2 flightViewpager = ViewBindings.findChildViewById(rootView, id);
      if (flightViewpager == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.oneWay;
      RadioButton oneWay = ViewBindings.findChildViewById(rootView, id);
      if (oneWay == null) {
        break missingId;
      }

      id = R.id.roundTrip;
      RadioButton roundTrip = ViewBindings.findChildViewById(rootView, id);
      if (roundTrip == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.test_edit;
      // The lookup returns View, so no cast can fail for this id, unlike the typed lookups around
      // it.
      View testEdit = ViewBindings.findChildViewById(rootView, id);
      if (testEdit == null) {
        break missingId;
      }

      id = R.id.title_large;
      AppCompatTextView titleLarge = ViewBindings.findChildViewById(rootView, id);
      if (titleLarge == null) {
        break missingId;
      }

      id = R.id.tripTypeOptionView;
      LinearLayout tripTypeOptionView = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeOptionView == null) {
        break missingId;
      }

      id = R.id.tripTypeRG;
      RadioGroup tripTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeRG == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a LinearLayout.
      return new FragmentFlightFormBinding((LinearLayout) rootView, backButton, flightViewpager,
          linear, oneWay, roundTrip, scrollView, tabLayout, testEdit, titleLarge, tripTypeOptionView,
          tripTypeRG);
    }
    // For example, if tripTypeRG alone is missing, the ten earlier lookups succeed and the message
    // ends with id/tripTypeRG.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
