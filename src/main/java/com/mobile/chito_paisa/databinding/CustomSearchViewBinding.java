/*
 * Wraps the custom_search_view layout, whose root is a FrameLayout holding six child views. Two
 * RelativeLayouts are bound, searchClosedView and searchOpenView. So are the open, close and
 * execute buttons and the EditText for input. inflate creates the tree and passes it to bind. bind
 * only returns once all six lookups succeed; otherwise it throws naming the first missing ID.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class CustomSearchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the view with this ID may be any View subclass without failing the
   * cast in bind; the same holds for the other two button fields.
   */
  @NonNull
  public final View closeSearchButton;

  @NonNull
  public final View executeSearchButton;

  @NonNull
  public final View openSearchButton;

  @NonNull
  public final RelativeLayout searchClosedView;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final RelativeLayout searchOpenView;

  private CustomSearchViewBinding(@NonNull FrameLayout rootView,
      @NonNull View closeSearchButton, @NonNull View executeSearchButton,
      @NonNull View openSearchButton, @NonNull RelativeLayout searchClosedView,
      @NonNull EditText searchInputText, @NonNull RelativeLayout searchOpenView) {
    this.rootView = rootView;
    this.closeSearchButton = closeSearchButton;
    this.executeSearchButton = executeSearchButton;
    this.openSearchButton = openSearchButton;
    this.searchClosedView = searchClosedView;
    this.searchInputText = searchInputText;
    this.searchOpenView = searchOpenView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens only through the addView
    // call below. That call needs a non-null parent when attachToParent is true, or it throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that came back null. For
    // example, a tree lacking search_input_text but holding the three buttons and
    // search_closed_view ends with id equal to R.id.search_input_text.
    int id;
    missingId: {
      id = R.id.close_search_button;
      View closeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchButton == null) {
        break missingId;
      }

      id = R.id.execute_search_button;
      View executeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (executeSearchButton == null) {
        break missingId;
      }

      id = R.id.open_search_button;
      View openSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (openSearchButton == null) {
        break missingId;
      }

      id = R.id.search_closed_view;
      RelativeLayout searchClosedView = ViewBindings.findChildViewById(rootView, id);
      if (searchClosedView == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      // The result is cast to EditText on assignment; a view with this ID of another type throws a
      // ClassCastException.
      EditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      id = R.id.search_open_view;
      RelativeLayout searchOpenView = ViewBindings.findChildViewById(rootView, id);
      if (searchOpenView == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root must be a FrameLayout or this cast
      // throws.
      return new CustomSearchViewBinding((FrameLayout) rootView, closeSearchButton,
          executeSearchButton, openSearchButton, searchClosedView, searchInputText,
          searchOpenView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
