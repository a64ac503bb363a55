/*
 * Gives typed references to the views of the layout_transaction_limit_view_pager layout. These are
 * two Material LinearProgressIndicators and ten TextViews under a LinearLayout root. Either
 * inflate overload builds the tree detached, attaches it to parent on request, and then calls
 * bind. bind finds all twelve children by ID in a fixed order, stops at the first one missing, and
 * throws a NullPointerException naming it. When every lookup succeeds, the private constructor
 * stores each view in a final field, and getRoot returns the LinearLayout. The class only locates
 * views; callers set progress and text on them through the fields.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mobile.chito_paisa.R;

public final class LayoutTransactionLimitViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * LinearProgressIndicator comes from the Material Components library, so the layout must use
   * that exact class or a subclass for this field's type to match.
   */
  @NonNull
  public final LinearProgressIndicator amountProgressBar;

  @NonNull
  public final LinearProgressIndicator countProgressBar;

  @NonNull
  public final TextView remainingCountLimit;

  @NonNull
  public final TextView remainingLimit;

  @NonNull
  public final TextView remainingTransactionCountLimit;

  @NonNull
  public final TextView remainingTransactionLimit;

  @NonNull
  public final TextView totalCountLimit;

  @NonNull
  public final TextView transactionAmountLimit;

  @NonNull
  public final TextView usedCountLimit;

  @NonNull
  public final TextView usedLimit;

  @NonNull
  public final TextView usedTransactionCountLimit;

  @NonNull
  public final TextView usedTransactionLimit;

  /**
   * The parameter order matches the order of the fields, and bind passes its local variables in
   * this same order.
   */
  private LayoutTransactionLimitViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator amountProgressBar,
      @NonNull LinearProgressIndicator countProgressBar, @NonNull TextView remainingCountLimit,
      @NonNull TextView remainingLimit, @NonNull TextView remainingTransactionCountLimit,
      @NonNull TextView remainingTransactionLimit, @NonNull TextView totalCountLimit,
      @NonNull TextView transactionAmountLimit, @NonNull TextView usedCountLimit,
      @NonNull TextView usedLimit, @NonNull TextView usedTransactionCountLimit,
      @NonNull TextView usedTransactionLimit) {
    this.rootView = rootView;
    this.amountProgressBar = amountProgressBar;
    this.countProgressBar = countProgressBar;
    this.remainingCountLimit = remainingCountLimit;
    this.remainingLimit = remainingLimit;
    this.remainingTransactionCountLimit = remainingTransactionCountLimit;
    this.remainingTransactionLimit = remainingTransactionLimit;
    this.totalCountLimit = totalCountLimit;
    this.transactionAmountLimit = transactionAmountLimit;
    this.usedCountLimit = usedCountLimit;
    this.usedLimit = usedLimit;
    this.usedTransactionCountLimit = usedTransactionCountLimit;
    this.usedTransactionLimit = usedTransactionLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionLimitViewPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionLimitViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned View as the layout's LinearLayout root. If the
    // inflater attached the tree itself, it would return parent, and the cast in bind would apply
    // to the wrong view.
    View root = inflater.inflate(R.layout.layout_transaction_limit_view_pager, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionLimitViewPagerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The twelve lookups run in the order below, and that order decides which ID is reported when
    // several are missing. For example, if both remainingLimit and usedLimit are absent,
    // remainingLimit is reported because it is checked earlier.
    missingId: {
      id = R.id.amount_progress_bar;
      LinearProgressIndicator amountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (amountProgressBar == null) {
        break missingId;
      }

      id = R.id.count_progress_bar;
      LinearProgressIndicator countProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (countProgressBar == null) {
        break missingId;
      }

      // Some IDs in this layout are camelCase and others snake_case, so each constant must be used
      // exactly as it is declared in R.id.
      id = R.id.remainingCountLimit;
      TextView remainingCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (remainingCountLimit == null) {
        break missingId;
      }

      id = R.id.remainingLimit;
      TextView remainingLimit = ViewBindings.findChildViewById(rootView, id);
      if (remainingLimit == null) {
        break missingId;
      }

      id = R.id.remaining_transaction_count_limit;
      TextView remainingTransactionCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (remainingTransactionCountLimit == null) {
        break missingId;
      }

      id = R.id.remaining_transaction_limit;
      TextView remainingTransactionLimit = ViewBindings.findChildViewById(rootView, id);
      if (remainingTransactionLimit == null) {
        break missingId;
      }

      id = R.id.totalCountLimit;
      TextView totalCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLimit == null) {
        break missingId;
      }

      id = R.id.transaction_amount_limit;
      TextView transactionAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmountLimit == null) {
        break missingId;
      }

      id = R.id.usedCountLimit;
      TextView usedCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (usedCountLimit == null) {
        break missingId;
      }

      id = R.id.usedLimit;
      TextView usedLimit = ViewBindings.findChildViewById(rootView, id);
      if (usedLimit == null) {
        break missingId;
      }

      id = R.id.used_transaction_count_limit;
      TextView usedTransactionCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (usedTransactionCountLimit == null) {
        break missingId;
      }

      id = R.id.used_transaction_limit;
      TextView usedTransactionLimit = ViewBindings.findChildViewById(rootView, id);
      if (usedTransactionLimit == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutTransactionLimitViewPagerBinding((LinearLayout) rootView,
          amountProgressBar, countProgressBar, remainingCountLimit, remainingLimit,
          remainingTransactionCountLimit, remainingTransactionLimit, totalCountLimit,
          transactionAmountLimit, usedCountLimit, usedLimit, usedTransactionCountLimit,
          usedTransactionLimit);
    }
    // After a break, id still holds the ID whose lookup returned null, and getResourceName turns
    // it into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
