/*
 * Gives typed references to the views of the layout_recycler_product_grid_item layout: a CardView,
 * a product ImageView, a title, and a cashback LinearLayout with its TextView. The root is a
 * ConstraintLayout. inflate creates the tree and always finishes through bind. bind checks card,
 * cashback_text_view, cashback_view, product_image and title in turn. It returns a fully populated
 * binding only when all are found, and otherwise reports the first absent ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class LayoutRecyclerProductGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView cashbackTextView;

  @NonNull
  public final LinearLayout cashbackView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView title;

  private LayoutRecyclerProductGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull TextView cashbackTextView,
      @NonNull LinearLayout cashbackView, @NonNull ImageView productImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.cashbackTextView = cashbackTextView;
    this.cashbackView = cashbackView;
    this.productImage = productImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerProductGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root and the cast inside bind
    // applies to it.
    View root = inflater.inflate(R.layout.layout_recycler_product_grid_item, parent, false);
    // parent is used only here, so it may be null unless attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerProductGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id is overwritten before each lookup, so after a break it names the child that was not
    // found. For example, a missing product_image is reported even though card and both cashback
    // views were found.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cashback_text_view;
      TextView cashbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackTextView == null) {
        break missingId;
      }

      id = R.id.cashback_view;
      LinearLayout cashbackView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackView == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor receives only non-null children, and the cast requires rootView to be a
      // ConstraintLayout.
      return new LayoutRecyclerProductGridItemBinding((ConstraintLayout) rootView, card,
          cashbackTextView, cashbackView, productImage, title);
    }
    // getResourceName converts the numeric ID to its package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
