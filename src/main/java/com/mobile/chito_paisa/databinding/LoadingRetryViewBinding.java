/*
 * Gives typed access to the progress bar, error row, error message and retry icon of the
 * loading-retry layout. inflate builds the layout and passes its root to bind, which finds all
 * four children by ID once so later use needs no lookups. If any child is absent, bind throws a
 * NullPointerException naming it instead of returning a partial binding.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.chito_paisa.R;

/**
 * Holds the progress bar and the error row (message and retry icon) of R.layout.loading_retry_view.
 */
public final class LoadingRetryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatTextView errorMsgTV;

  @NonNull
  public final AppCompatImageView errorRetryIV;

  private LoadingRetryViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull LinearLayout errorContainer, @NonNull AppCompatTextView errorMsgTV, @NonNull AppCompatImageView errorRetryIV) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.errorContainer = errorContainer;
    this.errorMsgTV = errorMsgTV;
    this.errorRetryIV = errorRetryIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRetryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRetryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params even when not attaching. Attaching needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.loading_retry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRetryViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are absent only the first one is reported,
    // starting with progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorMsgTV;
      AppCompatTextView errorMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTV == null) {
        break missingId;
      }

      id = R.id.errorRetryIV;
      AppCompatImageView errorRetryIV = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryIV == null) {
        break missingId;
      }

      // The cast holds only if the layout's top view is a FrameLayout.
      return new LoadingRetryViewBinding((FrameLayout) rootView, progressBar, errorContainer, errorMsgTV, errorRetryIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view, as getResourceName returns
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
