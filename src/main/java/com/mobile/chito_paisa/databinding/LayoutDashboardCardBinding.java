/*
 * Binds the layout_dashboard_card layout: a ConstraintLayout root with twelve required children,
 * including text views, image icons, a notification badge and two of the app's own custom view
 * types. Instances come only from inflate or bind. bind checks each id in sequence and throws on
 * the first one not found, so every public field is non-null once construction returns. getRoot
 * exposes the root for attaching to a parent or using as screen content.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.DashCardBackground;
import com.mobile.chito_paisa.customview.ProfileImageView;

public final class LayoutDashboardCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView balance;

  /**
   * Typed with the app's DashCardBackground class; a view of another class under this id fails
   * when bind assigns it.
   */
  @NonNull
  public final DashCardBackground dashboardCardBackground;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatImageView notification;

  /**
   * Declared as TextView rather than AppCompatTextView, so only TextView members are available
   * through this field.
   */
  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatImageView toggle;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Takes the root plus twelve children, all already confirmed non-null by bind, and stores them
   * without further checks.
   */
  private LayoutDashboardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView balance, @NonNull DashCardBackground dashboardCardBackground,
      @NonNull RelativeLayout layout, @NonNull LinearLayout linearLayout2,
      @NonNull AppCompatImageView notification, @NonNull TextView notificationBadge,
      @NonNull LinearLayout notificationLayout, @NonNull AppCompatTextView phone,
      @NonNull ProfileImageView profileImage, @NonNull AppCompatImageView search,
      @NonNull AppCompatImageView toggle, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.balance = balance;
    this.dashboardCardBackground = dashboardCardBackground;
    this.layout = layout;
    this.linearLayout2 = linearLayout2;
    this.notification = notification;
    this.notificationBadge = notificationBadge;
    this.notificationLayout = notificationLayout;
    this.phone = phone;
    this.profileImage = profileImage;
    this.search = search;
    this.toggle = toggle;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is added to parent once, below, and
    // only when asked; asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dashboard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view's name.
    int id;
    // The R.id names used below must match the ids declared in layout_dashboard_card; renaming one
    // in the layout without updating this lookup makes the lookup fail.
    missingId: {
      id = R.id.balance;
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.dashboardCardBackground;
      DashCardBackground dashboardCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardBackground == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.notification;
      AppCompatImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // The result must be the app's ProfileImageView; another class under profileImage throws
      // ClassCastException on assignment.
      ProfileImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toggle;
      AppCompatImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than a missing-id error.
      return new LayoutDashboardCardBinding((ConstraintLayout) rootView, balance,
          dashboardCardBackground, layout, linearLayout2, notification, notificationBadge,
          notificationLayout, phone, profileImage, search, toggle, username);
    }
    // For example, if the search icon is absent but the nine lookups before it succeed, id holds
    // R.id.search and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
