/*
 * Binds the layout_active_device_log_item layout, whose LinearLayout root holds nine required
 * children found by id, plus one field that is the root itself. inflate builds the view tree and
 * hands it to bind, which checks the children one by one and stops at the first absent one.
 * getRoot returns the same root that bind received. Every field is final, so an instance never
 * changes after bind returns it.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class LayoutActiveDeviceLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final AppCompatImageView deleteOption;

  @NonNull
  public final LinearLayout imageTitleHolder;

  @NonNull
  public final AppCompatImageView imgDeviceType;

  @NonNull
  public final AppCompatTextView lastLoggedIn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatImageView primaryDeviceImageview;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; it
   * stores the references exactly as given.
   */
  private LayoutActiveDeviceLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull AppCompatImageView deleteOption,
      @NonNull LinearLayout imageTitleHolder, @NonNull AppCompatImageView imgDeviceType,
      @NonNull AppCompatTextView lastLoggedIn, @NonNull LinearLayout mainLayout,
      @NonNull AppCompatImageView primaryDeviceImageview, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.deleteOption = deleteOption;
    this.imageTitleHolder = imageTitleHolder;
    this.imgDeviceType = imgDeviceType;
    this.lastLoggedIn = lastLoggedIn;
    this.mainLayout = mainLayout;
    this.primaryDeviceImageview = primaryDeviceImageview;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveDeviceLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent-derived layout params and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveDeviceLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; false stops the inflater from attaching, so
    // the attach happens once, below, when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_active_device_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveDeviceLogItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view's name.
    int id;
    // Lookups run in the order below and the first null jumps out of this block, so when several
    // views are missing only the earliest one in this order is reported.
    missingId: {
      id = R.id.background_layout;
      // ViewBindings.findChildViewById searches beneath rootView, so an id on the root itself
      // would not match here.
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.delete_option;
      AppCompatImageView deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.image_title_holder;
      LinearLayout imageTitleHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleHolder == null) {
        break missingId;
      }

      id = R.id.img_device_type;
      AppCompatImageView imgDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceType == null) {
        break missingId;
      }

      id = R.id.last_logged_in;
      AppCompatTextView lastLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (lastLoggedIn == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.primary_device_imageview;
      AppCompatImageView primaryDeviceImageview = ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceImageview == null) {
        break missingId;
      }

      // This cast has no null check. A root of another type throws ClassCastException here, after
      // the first seven lookups have already passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutActiveDeviceLogItemBinding((LinearLayout) rootView, backgroundLayout,
          deleteOption, imageTitleHolder, imgDeviceType, lastLoggedIn, mainLayout,
          primaryDeviceImageview, rootLayout, subTitle, title);
    }
    // getResourceName turns the stored int back into a name. For example, a missing delete_option
    // gives a message ending in id/delete_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
