/*
 * Gives typed, ready-found references to the views of the layout_kyc layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by ID and passes them all to the private constructor. bind can
 * also be called directly on a view tree inflated elsewhere. Every field is final and set once,
 * and kycCardView is the root object itself rather than a child.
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

public final class LayoutKycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final LinearLayout kycCardView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView title;

  private LayoutKycBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView desc, @NonNull LinearLayout kycCardView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.kycCardView = kycCardView;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, with parent supplying only layout parameters, so the
    // returned View is the layout's own root. Inflating attached would return parent instead, and
    // bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.layout_kyc, parent, false);
    // Attaching happens by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root itself serves as kycCardView, so it needs no lookup and has no missing-ID case.
      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      LinearLayout kycCardView = (LinearLayout) rootView;

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutKycBinding((LinearLayout) rootView, close, desc, kycCardView, linearLayout,
          relativeLayout, title);
    }
    // id still holds the last ID tried. A missing desc, for example, yields a message ending in a
    // resource name of the form com.mobile.chito_paisa:id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
