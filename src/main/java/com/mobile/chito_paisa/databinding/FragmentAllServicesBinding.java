/*
 * Holds typed references to the views of the fragment_all_services layout: a back button, a card,
 * an image, a search field, a shimmer placeholder, a services list and a title. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each child by id, then
 * either builds the holder or throws, naming the first id it could not find. Only bind calls the
 * private constructor, so every instance has all fields set, and they never change afterwards.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.chito_paisa.R;

public final class FragmentAllServicesBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. The cast in bind fixes its type, so the layout's top element
   * has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CardView cardViewSecond;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView recyclerviewServices;

  @NonNull
  public final AppCompatEditText searchService;

  @NonNull
  public final ShimmerFrameLayout shimmerServices;

  @NonNull
  public final AppCompatTextView titleSmall;

  private FragmentAllServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CardView cardViewSecond,
      @NonNull AppCompatImageView image, @NonNull RecyclerView recyclerviewServices,
      @NonNull AppCompatEditText searchService, @NonNull ShimmerFrameLayout shimmerServices,
      @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardViewSecond = cardViewSecond;
    this.image = image;
    this.recyclerviewServices = recyclerviewServices;
    this.searchService = searchService;
    this.shimmerServices = shimmerServices;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The inflater only uses
    // parent to create layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_all_services, parent, false);
    // Attaching needs a real parent: a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllServicesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block and skips the return, falling through to the throw with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardView_second;
      CardView cardViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSecond == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recyclerview_services;
      RecyclerView recyclerviewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewServices == null) {
        break missingId;
      }

      id = R.id.search_service;
      AppCompatEditText searchService = ViewBindings.findChildViewById(rootView, id);
      if (searchService == null) {
        break missingId;
      }

      id = R.id.shimmer_services;
      ShimmerFrameLayout shimmerServices = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServices == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new FragmentAllServicesBinding((ConstraintLayout) rootView, backButton, cardViewSecond,
          image, recyclerviewServices, searchService, shimmerServices, titleSmall);
    }
    // Example: back_button is found but cardView_second is not, so id holds R.id.cardView_second
    // and the message ends with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
