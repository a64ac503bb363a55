/*
 * Turns the fragment_qr_scanner layout into a holder of typed references: the root
 * ConstraintLayout, a ScanCustomView, a ZXingScannerView, and two LinearLayout rows, one of them
 * with an icon and a label. inflate builds the view tree and hands it to bind. bind looks up each
 * child by ID in a fixed order, then either returns a complete holder or throws an exception that
 * names the first ID it could not find. Callers therefore never get a holder with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.ScanCustomView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: it is the root view itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScanCustomView customScan;

  @NonNull
  public final LinearLayout flash;

  @NonNull
  public final AppCompatImageView flashIcon;

  @NonNull
  public final AppCompatTextView flashText;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final LinearLayout gallerySelect;

  @NonNull
  public final ZXingScannerView scannerView;

  private FragmentQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ScanCustomView customScan,
      @NonNull LinearLayout flash, @NonNull AppCompatImageView flashIcon,
      @NonNull AppCompatTextView flashText, @NonNull LinearLayout gallery,
      @NonNull LinearLayout gallerySelect, @NonNull ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.container = container;
    this.customScan = customScan;
    this.flash = flash;
    this.flashIcon = flashIcon;
    this.flashText = flashText;
    this.gallery = gallery;
    this.gallerySelect = gallerySelect;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException. The parent passed above only shapes the layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block to the error path below and skips the return. id
    // keeps the last ID tried, so with both flash and gallery absent the message names flash, the
    // earlier lookup.
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any ID
      // check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.custom_scan;
      // If a view has this ID but a different class, the assignment throws ClassCastException
      // instead of the missing-view error.
      ScanCustomView customScan = ViewBindings.findChildViewById(rootView, id);
      if (customScan == null) {
        break missingId;
      }

      id = R.id.flash;
      LinearLayout flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.flash_icon;
      AppCompatImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.flash_text;
      AppCompatTextView flashText = ViewBindings.findChildViewById(rootView, id);
      if (flashText == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gallery_select;
      LinearLayout gallerySelect = ViewBindings.findChildViewById(rootView, id);
      if (gallerySelect == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new FragmentQrScannerBinding((ConstraintLayout) rootView, container, customScan,
          flash, flashIcon, flashText, gallery, gallerySelect, scannerView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
