/*
 * Keeps typed references to the item_transaction_success_rec views, a LinearLayout root with two
 * TextViews. Both inflate overloads end in bind, which finds each child by id and throws with the
 * missing id's name, so a returned instance has every field set.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class ItemTransactionSuccessRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemTransactionSuccessRecBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.linear = linear;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionSuccessRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionSuccessRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false holds off attaching
    // so the add below happens only on request; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_transaction_success_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionSuccessRecBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view's name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-id check runs.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTransactionSuccessRecBinding((LinearLayout) rootView, linear, subTitle, title);
    }
    // For example, if the layout has no title child, id is left at R.id.title and the message ends
    // with its resource name, id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
