/*
 * Binds the fragment_utilities_grid layout, whose root is a LinearLayout, to typed fields for a
 * back image, a RecyclerView, a NestedScrollView and a large title. The inflate overloads create
 * the view tree and pass its root to bind. bind resolves the four children in order and throws on
 * the first one missing. Nothing in the class fills the RecyclerView or sets listeners, so callers
 * do that through the public fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FragmentUtilitiesGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView recyclerViewUtilities;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleLarge;

  private FragmentUtilitiesGridBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull RecyclerView recyclerViewUtilities,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView titleLarge) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerViewUtilities = recyclerViewUtilities;
    this.scrollView = scrollView;
    this.titleLarge = titleLarge;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtilitiesGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is for callers with no parent: the root gets no parent layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtilitiesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_utilities_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUtilitiesGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      // Each result is assigned to its declared type, so a view with this ID but of another class
      // fails with ClassCastException instead of returning null.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewUtilities;
      RecyclerView recyclerViewUtilities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUtilities == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_large;
      AppCompatTextView titleLarge = ViewBindings.findChildViewById(rootView, id);
      if (titleLarge == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast to LinearLayout fails if bind is
      // given a root of another type.
      return new FragmentUtilitiesGridBinding((LinearLayout) rootView, backButton,
          recyclerViewUtilities, scrollView, titleLarge);
    }
    // id names the lookup that failed, e.g. R.id.scrollView when back_button and
    // recyclerViewUtilities were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
