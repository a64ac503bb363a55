/*
 * Wraps the time_flight_filter_item_layout layout: a LinearLayout root with an image view inside a
 * RelativeLayout, a nested LinearLayout and two text views. The inflate methods build the view
 * tree and hand it to bind. bind resolves the five children by id in a fixed order. It either
 * returns a binding with all of them set or throws, naming the first one it could not find.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class TimeFlightFilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout imageViewLayout;

  /**
   * A separate LinearLayout found among the root's children, not the root itself; getRoot returns
   * the outer one.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView timeRange;

  @NonNull
  public final TextView timeTitle;

  private TimeFlightFilterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout imageViewLayout,
      @NonNull LinearLayout rootLayout, @NonNull TextView timeRange, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewLayout = imageViewLayout;
    this.rootLayout = rootLayout;
    this.timeRange = timeRange;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFlightFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeFlightFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // parent without adding it. The next step adds it only on request, and a null parent there
    // fails.
    View root = inflater.inflate(R.layout.time_flight_filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeFlightFilterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order. When several ids are absent, the message names whichever comes
      // first here, e.g. image_view before time_title.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_layout;
      RelativeLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.time_range;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new TimeFlightFilterItemLayoutBinding((LinearLayout) rootView, imageView,
          imageViewLayout, rootLayout, timeRange, timeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
