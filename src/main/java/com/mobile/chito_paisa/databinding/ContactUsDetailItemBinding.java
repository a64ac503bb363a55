/*
 * Binds the contact_us_detail_item layout: a ConstraintLayout root holding two AppCompatTextViews,
 * event and item. inflate builds the tree and delegates to bind. bind looks up both children and
 * throws, naming the absent ID, if either is not found.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class ContactUsDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView event;

  @NonNull
  public final AppCompatTextView item;

  private ContactUsDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView event, @NonNull AppCompatTextView item) {
    this.rootView = rootView;
    this.event = event;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is handled by the check below, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_us_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsDetailItemBinding bind(@NonNull View rootView) {
    // Holds the ID last searched for. If event is found but item is not, the message names item.
    int id;
    missingId: {
      id = R.id.event;
      AppCompatTextView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.item;
      AppCompatTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ContactUsDetailItemBinding((ConstraintLayout) rootView, event, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
