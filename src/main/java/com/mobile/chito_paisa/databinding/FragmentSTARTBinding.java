/*
 * Holds typed references to five children of the start screen's layout,
 * R.layout.fragment_s_t_a_r_t, built either by inflating it or by binding an existing tree.
 * Inflation optionally attaches the new root to a parent and then always goes through bind. bind
 * returns a binding only when every id resolves, and otherwise throws naming the first one that is
 * missing.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

public final class FragmentSTARTBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final Button skip;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentSTARTBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull LinearLayout layoutDots, @NonNull Button skip, @NonNull View view,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btn = btn;
    this.layoutDots = layoutDots;
    this.skip = skip;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSTARTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSTARTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields LayoutParams for that parent while still
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_s_t_a_r_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSTARTBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. If skip and viewpager are both absent, id
      // stops at R.id.skip and only that id is reported.
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any widget class under this id satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentSTARTBinding((ConstraintLayout) rootView, btn, layoutDots, skip, view,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
