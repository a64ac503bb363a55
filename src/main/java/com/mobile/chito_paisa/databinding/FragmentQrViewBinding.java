/*
 * Binds the fragment_qr_view layout to final fields: a CardView with an image, four text views, a
 * back button, a LinearLayout and a ScanCustomView. Both inflate overloads inflate the layout and
 * pass it to bind. bind looks up nine child views by ID, takes the root itself as the container,
 * and builds the holder only when all of them are present. A missing view ends in a
 * NullPointerException that names its ID. The constructor is private, so inflate and bind are the
 * only ways to get an instance.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.ScanCustomView;

public final class FragmentQrViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CardView cardView;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScanCustomView customScanView;

  @NonNull
  public final AppCompatImageView imageQr;

  @NonNull
  public final LinearLayout linearQr;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final AppCompatTextView username;

  private FragmentQrViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CardView cardView,
      @NonNull ConstraintLayout container, @NonNull ScanCustomView customScanView,
      @NonNull AppCompatImageView imageQr, @NonNull LinearLayout linearQr,
      @NonNull AppCompatTextView note, @NonNull AppCompatTextView number,
      @NonNull AppCompatTextView titleSmall, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardView = cardView;
    this.container = container;
    this.customScanView = customScanView;
    this.imageQr = imageQr;
    this.linearQr = linearQr;
    this.note = note;
    this.number = number;
    this.titleSmall = titleSmall;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view; the parent still shapes the layout
    // parameters, and the flag below decides attachment.
    View root = inflater.inflate(R.layout.fragment_qr_view, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the first missing view can be reported.
    int id;
    // Lookups run in field order. The first null breaks out here with id still holding that view's
    // ID, and later views are not searched. For example, if back_button exists but cardView does
    // not, the error names cardView and no further lookups happen.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This root cast follows two lookups. So a root of the wrong type with a missing back_button
      // reports the missing ID rather than a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.custom_scan_view;
      ScanCustomView customScanView = ViewBindings.findChildViewById(rootView, id);
      if (customScanView == null) {
        break missingId;
      }

      id = R.id.image_qr;
      AppCompatImageView imageQr = ViewBindings.findChildViewById(rootView, id);
      if (imageQr == null) {
        break missingId;
      }

      id = R.id.linear_qr;
      LinearLayout linearQr = ViewBindings.findChildViewById(rootView, id);
      if (linearQr == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same object.
      return new FragmentQrViewBinding((ConstraintLayout) rootView, backButton, cardView,
          container, customScanView, imageQr, linearQr, note, number, titleSmall, username);
    }
    // Reached only through a break. The ID left in id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
