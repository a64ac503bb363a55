/*
 * Gives typed references to the two TextViews, count_text_view and count_value, of the
 * layout_recycler_transcation_limit_item layout under a ConstraintLayout root. inflate builds the
 * tree detached and passes it to bind. bind looks up both children and either returns the binding
 * or throws a NullPointerException naming the missing ID.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class LayoutRecyclerTranscationLimitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView countValue;

  private LayoutRecyclerTranscationLimitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTextView, @NonNull TextView countValue) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.countValue = countValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerTranscationLimitItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is involved, so the root keeps only the layout parameters the inflater can give it
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerTranscationLimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root itself, and bind relies on that for
    // its cast.
    View root = inflater.inflate(R.layout.layout_recycler_transcation_limit_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerTranscationLimitItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // count_text_view is checked first, so if both views are absent the error names
    // count_text_view.
    missingId: {
      id = R.id.count_text_view;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.count_value;
      TextView countValue = ViewBindings.findChildViewById(rootView, id);
      if (countValue == null) {
        break missingId;
      }

      // Reaching this return means both lookups succeeded. The cast fails if rootView is not a
      // ConstraintLayout.
      return new LayoutRecyclerTranscationLimitItemBinding((ConstraintLayout) rootView,
          countTextView, countValue);
    }
    // Only the break paths reach this line, so id is one of the two IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
