/*
 * Wraps the dialog_biometric layout, whose root is a RelativeLayout. The layout holds a platform
 * Button for cancelling, two images (fingerprint and logo), four text views and a LinearLayout
 * title container. inflate builds the tree and passes it to bind. bind searches for the eight IDs
 * in a fixed order and returns a binding only when every one is found. Once constructed, the
 * object holds nothing but these final references.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class DialogBiometricBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The platform android.widget.Button; a view with this ID of any other type throws a
   * ClassCastException in bind.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imgFingerprint;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout titleView;

  private DialogBiometricBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imgFingerprint, @NonNull ImageView imgLogo,
      @NonNull TextView itemDescription, @NonNull TextView itemStatus,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgFingerprint = imgFingerprint;
    this.imgLogo = imgLogo;
    this.itemDescription = itemDescription;
    this.itemStatus = itemStatus;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the check below does, and calls addView on the parent, which
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricBinding bind(@NonNull View rootView) {
    // Updated before each of the eight lookups, so after a break it names the first absent view.
    // For example, if btn_cancel, img_fingerprint and img_logo are present but item_description is
    // not, the exception reports item_description.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.img_fingerprint;
      ImageView imgFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerprint == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root must be a RelativeLayout
      // or this cast throws a ClassCastException.
      return new DialogBiometricBinding((RelativeLayout) rootView, btnCancel, imgFingerprint,
          imgLogo, itemDescription, itemStatus, itemSubtitle, itemTitle, titleView);
    }
    // getResourceName converts the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type stays NullPointerException for every missing view, whichever ID failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
