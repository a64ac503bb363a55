/*
 * Maps the toolbar layout, a LinearLayout root containing a back button image and a small title
 * text, onto typed fields. Inflation and binding meet in bind. bind looks up the two children and
 * reuses the root for the toolbar field.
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleSmall;

  /**
   * Refers to the same LinearLayout that getRoot returns, not to a child.
   */
  @NonNull
  public final LinearLayout toolbar;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleSmall, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleSmall = titleSmall;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Holds the id under test, so a failed lookup can report which of back_button or title_small
    // is absent.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_small;
      TextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // The toolbar is the root view itself, so it comes from a cast rather than a lookup;
      // findChildViewById searches only below the root.
      LinearLayout toolbar = (LinearLayout) rootView;

      return new ToolbarBinding((LinearLayout) rootView, backButton, titleSmall, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
