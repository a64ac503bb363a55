/*
 * Binds empty_fragment, a ConstraintLayout screen holding a custom back-to-home Button, a
 * description, an image and a title. inflate creates the tree and bind checks the children in
 * field order, stopping at the first missing ID. The emptyFragment field is the root itself, so it
 * and getRoot return the same object. Every field is final and non-null once construction
 * succeeds.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

public final class EmptyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToHomeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout emptyFragment;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private EmptyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToHomeBtn, @NonNull TextView description,
      @NonNull ConstraintLayout emptyFragment, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backToHomeBtn = backToHomeBtn;
    this.description = description;
    this.emptyFragment = emptyFragment;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's control;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      Button backToHomeBtn = ViewBindings.findChildViewById(rootView, R.id.backToHomeBtn);
      if (backToHomeBtn == null) {
        id = R.id.backToHomeBtn;
        break missingId;
      }

      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }

      // Taken by casting the root, not by a child lookup, so it needs no null check and is the
      // same object as rootView.
      ConstraintLayout emptyFragment = (ConstraintLayout) rootView;

      // The checks run in a fixed order. For example, if both image and title are missing, only
      // image is reported, because the block exits at the first failure.
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root is passed twice, once as rootView and once as emptyFragment.
      return new EmptyFragmentBinding((ConstraintLayout) rootView, backToHomeBtn, description,
          emptyFragment, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
