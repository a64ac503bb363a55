/*
 * Binds fragment_alert_dialog to typed fields: two customview Buttons, a message text, an icon, a
 * LinearLayout under the id cardView, and relativeLayout, which is the ConstraintLayout root
 * itself. Either inflate overload builds the tree and calls bind. bind finds the five children by
 * id in a fixed order and throws a NullPointerException naming the first one missing, so an
 * instance exists only with every field set.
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
import com.mobile.chito_paisa.customview.Button;

/**
 * A view binding implementation for {@code fragment_alert_dialog.xml} layout file.
 */
public final class FragmentAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * The view under the id cardView must be a LinearLayout. A view of any other class makes bind's
   * typed assignment throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final Button dismissBtn;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatImageView profileIcon;

  /**
   * Holds the same object as rootView, so relativeLayout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private FragmentAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull LinearLayout cardView, @NonNull Button dismissBtn,
      @NonNull AppCompatTextView message, @NonNull AppCompatImageView profileIcon,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cardView = cardView;
    this.dismissBtn = dismissBtn;
    this.message = message;
    this.profileIcon = profileIcon;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching means the returned root is the dialog layout itself, not
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id names the failed lookup. If cancelBtn is missing, for instance, id is still
    // R.id.cancelBtn and no later lookup runs.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      Button dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so it can never trigger the missing-id
      // error. A root that is not a ConstraintLayout fails at this cast with a ClassCastException.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new FragmentAlertDialogBinding((ConstraintLayout) rootView, cancelBtn, cardView,
          dismissBtn, message, profileIcon, relativeLayout);
    }
    // The name comes from the id of the lookup that broke out, such as package:id/message when
    // only the message view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
