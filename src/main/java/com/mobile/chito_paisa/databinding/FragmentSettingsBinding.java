/*
 * Inflates the fragment_settings layout, or wraps a view already inflated from it, and exposes its
 * six required child views, two of them RecyclerViews, through public final fields. Each inflate
 * overload routes through bind, which checks every view before calling the private constructor, so
 * no instance exists with a missing field. The root must be a ScrollView; any other type fails at
 * the cast in bind.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView bottomListSettings;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final RecyclerView topListSettings;

  @NonNull
  public final View view;

  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatImageView backButton,
      @NonNull RecyclerView bottomListSettings, @NonNull AppCompatTextView titleSmall,
      @NonNull RecyclerView topListSettings, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.backButton = backButton;
    this.bottomListSettings = bottomListSettings;
    this.titleSmall = titleSmall;
    this.topListSettings = topListSettings;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from a container, and the caller must
    // add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomList_settings;
      RecyclerView bottomListSettings = ViewBindings.findChildViewById(rootView, id);
      if (bottomListSettings == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.topList_settings;
      RecyclerView topListSettings = ViewBindings.findChildViewById(rootView, id);
      if (topListSettings == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ScrollView) rootView, appCompatTextView2, backButton,
          bottomListSettings, titleSmall, topListSettings, view);
    }
    // Turns the numeric ID into its resource name for the exception message. Only the first
    // missing view in lookup order is named, so appCompatTextView2 is reported ahead of any later
    // absence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
