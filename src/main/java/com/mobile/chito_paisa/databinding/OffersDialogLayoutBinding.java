/*
 * Gives typed access to the close icon, the ViewPager2 of offers and its TabLayout, resolved once
 * when the binding is made. inflate builds the layout and hands its root to bind. bind returns a
 * binding only when all three views are present, and otherwise throws with the name of the one it
 * missed.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.mobile.chito_paisa.R;

/**
 * Holds the close icon, the offer pager and its tab dots of R.layout.offers_dialog_layout.
 */
public final class OffersDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TabLayout intoTabLayout;

  private OffersDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull ViewPager2 viewPager2, @NonNull TabLayout intoTabLayout) {
    this.rootView = rootView;
    this.close = close;
    this.viewPager2 = viewPager2;
    this.intoTabLayout = intoTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does, and it throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.offers_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early with id naming that view, skipping the return.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.intoTabLayout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OffersDialogLayoutBinding((LinearLayout) rootView, close, viewPager2, intoTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
