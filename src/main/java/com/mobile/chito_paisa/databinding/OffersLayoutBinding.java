/*
 * Gives typed access to the single offer image of the offers layout. inflate builds the layout and
 * passes its root to bind, which finds the image by ID and returns a binding holding it, or throws
 * naming the ID if the image is absent.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.chito_paisa.R;

/**
 * Holds the offer image of R.layout.offers_layout.
 */
public final class OffersLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView offerImageView;

  private OffersLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView offerImageView) {
    this.rootView = rootView;
    this.offerImageView = offerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.offers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports R.id.offerImageView.
    missingId: {
      id = R.id.offerImageView;
      AppCompatImageView offerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerImageView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout.
      return new OffersLayoutBinding((FrameLayout) rootView, offerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
