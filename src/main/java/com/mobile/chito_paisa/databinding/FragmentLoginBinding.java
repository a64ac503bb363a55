/*
 * Binds the login layout, rooted in a ScrollView, to thirteen required child views: text views,
 * two buttons, images, two form inputs, and several layout containers. Either inflate overload
 * builds the tree from R.layout.fragment_login and passes the root to bind. bind resolves each ID
 * in a fixed order and creates the holder only after every lookup has succeeded. Callers then read
 * the public final fields directly. A missing child stops binding with a NullPointerException that
 * names the first absent ID.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView bottomSignup;

  /**
   * Both btn and resetBtn use the app's own customview Button type. The layout must declare that
   * type under these IDs for the typed lookup to match.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final AppCompatTextView contactUs;

  @NonNull
  public final AppCompatImageView fingerScanIcon;

  @NonNull
  public final AppCompatImageView ic;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final EditTextFormView layoutEmailET;

  @NonNull
  public final EditTextFormView layoutPasswordET;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * relativeLayoutBiometirc and relativeLayoutBiometirc1 come from two distinct IDs,
   * relativeLayout_biometirc and relativeLayout_biometirc_1. Both are required, and neither stands
   * in for the other.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBiometirc;

  @NonNull
  public final RelativeLayout relativeLayoutBiometirc1;

  @NonNull
  public final Button resetBtn;

  /**
   * Private, so the only way to get an instance is through bind, after all thirteen lookups have
   * returned non-null views.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView bottomSignup,
      @NonNull Button btn, @NonNull AppCompatTextView contactUs,
      @NonNull AppCompatImageView fingerScanIcon, @NonNull AppCompatImageView ic,
      @NonNull AppCompatImageView imageView, @NonNull EditTextFormView layoutEmailET,
      @NonNull EditTextFormView layoutPasswordET, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout relativeLayoutBiometirc,
      @NonNull RelativeLayout relativeLayoutBiometirc1, @NonNull Button resetBtn) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.bottomSignup = bottomSignup;
    this.btn = btn;
    this.contactUs = contactUs;
    this.fingerScanIcon = fingerScanIcon;
    this.ic = ic;
    this.imageView = imageView;
    this.layoutEmailET = layoutEmailET;
    this.layoutPasswordET = layoutPasswordET;
    this.linearLayout = linearLayout;
    this.relativeLayoutBiometirc = relativeLayoutBiometirc;
    this.relativeLayoutBiometirc1 = relativeLayoutBiometirc1;
    this.resetBtn = resetBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, returning a detached root that the caller must place into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params but returns
    // the root itself, which bind needs. Attaching happens only on request through addView, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order, and a break keeps id at the failing ID. For
    // example, if only resetBtn is missing, the first twelve resolve, id holds R.id.resetBtn, and
    // the message names id/resetBtn.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.bottom_signup;
      AppCompatTextView bottomSignup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSignup == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.contact_us;
      AppCompatTextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.fingerScanIcon;
      AppCompatImageView fingerScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerScanIcon == null) {
        break missingId;
      }

      id = R.id.ic;
      AppCompatImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_emailET;
      EditTextFormView layoutEmailET = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailET == null) {
        break missingId;
      }

      id = R.id.layout_passwordET;
      EditTextFormView layoutPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordET == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The resource ID uses underscores, relativeLayout_biometirc, while the Java field drops
      // them.
      id = R.id.relativeLayout_biometirc;
      RelativeLayout relativeLayoutBiometirc = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBiometirc == null) {
        break missingId;
      }

      id = R.id.relativeLayout_biometirc_1;
      RelativeLayout relativeLayoutBiometirc1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBiometirc1 == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ScrollView throws
      // ClassCastException even after every child was found.
      return new FragmentLoginBinding((ScrollView) rootView, appCompatTextView, bottomSignup, btn,
          contactUs, fingerScanIcon, ic, imageView, layoutEmailET, layoutPasswordET, linearLayout,
          relativeLayoutBiometirc, relativeLayoutBiometirc1, resetBtn);
    }
    // getResourceName gives the readable package:type/entry name, so the message shows the layout
    // ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
