/*
 * Gives typed references to the views of the layout_passenger_type_item layout: two CardView
 * buttons, an EditText, and three TextViews under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID in a fixed order and builds the instance
 * through the private constructor. If any child cannot be found, no binding is created and a
 * NullPointerException names the missing ID. Holders that reuse item views can keep one instance
 * per view and read its final fields repeatedly.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class LayoutPassengerTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addBtn;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final EditText passengerNumber;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CardView subtractBtn;

  @NonNull
  public final TextView title;

  private LayoutPassengerTypeItemBinding(@NonNull LinearLayout rootView, @NonNull CardView addBtn,
      @NonNull TextView amountView, @NonNull EditText passengerNumber, @NonNull TextView subtitle,
      @NonNull CardView subtractBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.amountView = amountView;
    this.passengerNumber = passengerNumber;
    this.subtitle = subtitle;
    this.subtractBtn = subtractBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPassengerTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPassengerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false means the returned View is the LinearLayout
    // root, not parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.layout_passenger_type_item, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPassengerTypeItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // child that failed. For example, with passenger_number absent, add_btn and amount_view
    // succeed and the error names passenger_number.
    missingId: {
      id = R.id.add_btn;
      CardView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.amount_view;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.passenger_number;
      EditText passengerNumber = ViewBindings.findChildViewById(rootView, id);
      if (passengerNumber == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtract_btn;
      CardView subtractBtn = ViewBindings.findChildViewById(rootView, id);
      if (subtractBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here, after all child lookups have passed.
      return new LayoutPassengerTypeItemBinding((LinearLayout) rootView, addBtn, amountView,
          passengerNumber, subtitle, subtractBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
