/*
 * Binds the layout_dsl_item_image_search layout: a ConstraintLayout root with a CardView, an
 * ImageView and a TextView. inflate builds the tree and bind finds card, product_image and value
 * in that order, throwing on the first one absent. A returned instance therefore holds all three
 * children plus the root that getRoot returns.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class LayoutDslItemImageSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView value;

  /**
   * Private and reached only from bind, once all three lookups have succeeded.
   */
  private LayoutDslItemImageSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull ImageView productImage, @NonNull TextView value) {
    this.rootView = rootView;
    this.card = card;
    this.productImage = productImage;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDslItemImageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDslItemImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still using parent for layout params; the
    // addView below does the attach when requested.
    View root = inflater.inflate(R.layout.layout_dsl_item_image_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDslItemImageSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view's name.
    int id;
    // Lookups stop at the first null, so with both card and value missing only card is reported.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast comes last; a root of another type throws ClassCastException here, after all
      // children have been found.
      return new LayoutDslItemImageSearchBinding((ConstraintLayout) rootView, card, productImage,
          value);
    }
    // For example, if card is present but product_image is not, id holds R.id.product_image and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
