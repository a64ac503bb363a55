/*
 * Binds the views of the fragment_forceful_pin layout to typed fields, so callers reach each one
 * without searching the tree again. Both inflate overloads build the tree from that layout and
 * pass its root to bind. bind looks up seven children by id and calls the private constructor only
 * when every lookup succeeds, so an instance never holds a null view. A layout without one of
 * those ids raises an exception instead of producing a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentForcefulPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final EditTextFormView layoutConfrimPin;

  @NonNull
  public final EditTextFormView layoutNewPin;

  @NonNull
  public final EditTextFormView layoutOldPin;

  @NonNull
  public final Button saveChangeBtn;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument against null.
   */
  private FragmentForcefulPinBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout header, @NonNull EditTextFormView layoutConfrimPin,
      @NonNull EditTextFormView layoutNewPin, @NonNull EditTextFormView layoutOldPin,
      @NonNull Button saveChangeBtn, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.layoutConfrimPin = layoutConfrimPin;
    this.layoutNewPin = layoutNewPin;
    this.layoutOldPin = layoutOldPin;
    this.saveChangeBtn = saveChangeBtn;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForcefulPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForcefulPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // always refused here and done by addView below when requested. Calling with attachToParent
    // true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_forceful_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForcefulPinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so the first null lookup breaks out with id
    // still naming that view. Lookups run in a fixed order: if header and toolbar_title are both
    // absent, the exception reports header.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_confrimPin;
      EditTextFormView layoutConfrimPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfrimPin == null) {
        break missingId;
      }

      id = R.id.layout_newPin;
      EditTextFormView layoutNewPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPin == null) {
        break missingId;
      }

      id = R.id.layout_oldPin;
      EditTextFormView layoutOldPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPin == null) {
        break missingId;
      }

      id = R.id.saveChangeBtn;
      Button saveChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveChangeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return a view. The cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new FragmentForcefulPinBinding((LinearLayout) rootView, back, header,
          layoutConfrimPin, layoutNewPin, layoutOldPin, saveChangeBtn, toolbarTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
