/*
 * Binds fragment_active_device_log, whose LinearLayout root holds a RecyclerView, a back image and
 * a title text, to typed fields. The inflate overloads build the tree and hand the root to bind.
 * bind looks up the three children in order and throws a NullPointerException naming the first id
 * it cannot find, so a returned binding is always complete.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

/**
 * A view binding implementation for {@code fragment_active_device_log.xml} layout file.
 */
public final class FragmentActiveDeviceLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityLogRecycler;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleSmall;

  private FragmentActiveDeviceLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityLogRecycler, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.activityLogRecycler = activityLogRecycler;
    this.backButton = backButton;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root, which bind later casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_active_device_log, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveDeviceLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the failing lookup. For example, if activity_log_recycler is
    // found and back_button is not, the message names back_button and title_small is never looked
    // up.
    missingId: {
      id = R.id.activity_log_recycler;
      RecyclerView activityLogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityLogRecycler == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // The root cast comes last: a root that is not a LinearLayout throws ClassCastException even
      // when all three children exist.
      return new FragmentActiveDeviceLogBinding((LinearLayout) rootView, activityLogRecycler,
          backButton, titleSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
