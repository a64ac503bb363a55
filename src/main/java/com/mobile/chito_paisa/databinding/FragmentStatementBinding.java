/*
 * Inflates the fragment_statement layout, or wraps a view already inflated from it, and holds nine
 * required child views, among them a SwipeRefreshLayout, a RecyclerView, a ShimmerFrameLayout and
 * a FrameLayout. Callers reach the views through the public final fields after either inflate
 * overload, both of which finish in bind. bind checks the IDs in a fixed order and stops at the
 * first absent one, so the constructor only ever receives non-null views. The root must be a
 * ConstraintLayout, or the cast in bind fails.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.chito_paisa.R;

public final class FragmentStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond the base View
   * API.
   */
  @NonNull
  public final View date;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout mContainer;

  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerStatement;

  @NonNull
  public final LinearLayout statementLayout;

  @NonNull
  public final AppCompatTextView titleSmall;

  private FragmentStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull View date,
      @NonNull AppCompatImageView filter, @NonNull RecyclerView list,
      @NonNull FrameLayout mContainer, @NonNull SwipeRefreshLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerStatement, @NonNull LinearLayout statementLayout,
      @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.date = date;
    this.filter = filter;
    this.list = list;
    this.mContainer = mContainer;
    this.rootLayout = rootLayout;
    this.shimmerStatement = shimmerStatement;
    this.statementLayout = statementLayout;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller places getRoot
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params here. Attaching is left to
    // addView so that bind always starts from the layout's root.
    View root = inflater.inflate(R.layout.fragment_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it is the ID whose view was not found; for
    // example, R.id.filter when back_button and date exist but filter does not.
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mContainer;
      FrameLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
        break missingId;
      }

      id = R.id.root_layout;
      SwipeRefreshLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_statement;
      ShimmerFrameLayout shimmerStatement = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStatement == null) {
        break missingId;
      }

      id = R.id.statement_layout;
      LinearLayout statementLayout = ViewBindings.findChildViewById(rootView, id);
      if (statementLayout == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      return new FragmentStatementBinding((ConstraintLayout) rootView, backButton, date, filter,
          list, mContainer, rootLayout, shimmerStatement, statementLayout, titleSmall);
    }
    // Resolves the failing ID to its resource name, so the message shows a readable identifier
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
