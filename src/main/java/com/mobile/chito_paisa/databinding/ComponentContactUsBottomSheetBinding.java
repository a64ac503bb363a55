/*
 * Gives typed access to component_contact_us_bottom_sheet: a ConstraintLayout root holding a close
 * icon, a contact text view, linearLayout7, the app's LoadingRetryView and a RecyclerView. The
 * inflate overloads pass the new root to bind. bind resolves all five children in order, then
 * either builds a binding with every field set or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.shared.LoadingRetryView;

public final class ComponentContactUsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView contact;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LoadingRetryView loadingRetryView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind creates instances, and only after all five lookups succeed.
   */
  private ComponentContactUsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView contact,
      @NonNull LinearLayout linearLayout7, @NonNull LoadingRetryView loadingRetryView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.contact = contact;
    this.linearLayout7 = linearLayout7;
    this.loadingRetryView = loadingRetryView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContactUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContactUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. addView then runs only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_contact_us_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContactUsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the failing resource.
    // For example, a layout missing only recyclerView passes four checks, and the message names
    // recyclerView.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contact;
      AppCompatTextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.loadingRetryView;
      // The custom LoadingRetryView type is checked on assignment, so a different view with this
      // id throws ClassCastException instead of breaking out.
      LoadingRetryView loadingRetryView = ViewBindings.findChildViewById(rootView, id);
      if (loadingRetryView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ComponentContactUsBottomSheetBinding((ConstraintLayout) rootView, close, contact,
          linearLayout7, loadingRetryView, recyclerView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
