/*
 * Wraps the data_pack_item_layout row, whose root is a LinearLayout. The row holds an image and
 * three text views for the package name, rate and expiry date. inflate builds the tree and calls
 * bind, which either returns an instance with every field set or throws naming the first missing
 * ID. The layout field is the root itself rather than a looked-up child, so layout and getRoot
 * return the same object.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class DataPackItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView packageExpiryDate;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView packageRate;

  private DataPackItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout layout, @NonNull TextView packageExpiryDate,
      @NonNull TextView packageName, @NonNull TextView packageRate) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.packageExpiryDate = packageExpiryDate;
    this.packageName = packageName;
    this.packageRate = packageRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPackItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the explicit addView below, not by the inflater. attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.data_pack_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPackItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error message. For example, when image_view and
    // package_expiry_date exist but package_name does not, the exception names package_name and
    // package_rate is never searched.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reuses the root as layout without a lookup. Because this cast runs after the image_view
      // check, a root of the wrong type lacking image_view throws a NullPointerException first;
      // otherwise it throws a ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.package_expiry_date;
      TextView packageExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (packageExpiryDate == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.package_rate;
      TextView packageRate = ViewBindings.findChildViewById(rootView, id);
      if (packageRate == null) {
        break missingId;
      }

      // All three text views were found, so every field passed here is non-null.
      return new DataPackItemLayoutBinding((LinearLayout) rootView, imageView, layout,
          packageExpiryDate, packageName, packageRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
