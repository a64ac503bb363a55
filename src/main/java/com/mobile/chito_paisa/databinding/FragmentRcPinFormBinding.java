/*
 * Wraps the fragment_rc_pin_form layout: a DSLFormView, a back image, a proceed button of the
 * app's own Button class, a title text and an inner ConstraintLayout. inflate creates the view
 * tree and passes it to bind. bind finds each of the five children by ID and returns a holder only
 * if all of them exist. Otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DSLFormView;

public final class FragmentRcPinFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DSLFormView amountDropdown;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * The type is the app's customview Button, not android.widget.Button. A plain platform Button
   * with this ID would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final AppCompatTextView titleSmall;

  /**
   * A nested ConstraintLayout found by ID, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout topView;

  private FragmentRcPinFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSLFormView amountDropdown, @NonNull AppCompatImageView backButton,
      @NonNull Button btnProceed, @NonNull AppCompatTextView titleSmall,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.amountDropdown = amountDropdown;
    this.backButton = backButton;
    this.btnProceed = btnProceed;
    this.titleSmall = titleSmall;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRcPinFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRcPinFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView only on request. A true flag needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_rc_pin_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRcPinFormBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the first missing view can be reported.
    int id;
    // Lookup order decides which ID is reported: if both amountDropdown and btnProceed are absent,
    // the message names amountDropdown.
    missingId: {
      id = R.id.amountDropdown;
      DSLFormView amountDropdown = ViewBindings.findChildViewById(rootView, id);
      if (amountDropdown == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. So a wrong root type
      // surfaces as a ClassCastException only when all five children were found.
      return new FragmentRcPinFormBinding((ConstraintLayout) rootView, amountDropdown,
          backButton, btnProceed, titleSmall, topView);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
