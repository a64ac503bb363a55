/*
 * Binds the fragment_update layout, whose root is a ScrollView, to typed fields for its six named
 * child views. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. bind looks up each child by ID and calls the private constructor only once all six
 * are found, so every field of an instance is non-null.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnSuccess;

  @NonNull
  public final AppCompatTextView descriptionSuccess;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final AppCompatTextView titleSuccess;

  private FragmentUpdateBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView backButton,
      @NonNull Button btnSuccess, @NonNull AppCompatTextView descriptionSuccess,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleSmall,
      @NonNull AppCompatTextView titleSuccess) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSuccess = btnSuccess;
    this.descriptionSuccess = descriptionSuccess;
    this.imageView = imageView;
    this.titleSmall = titleSmall;
    this.titleSuccess = titleSuccess;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false stops LayoutInflater from attaching, because an attaching inflate would
    // return the parent rather than the layout's root. Passing parent still lets the root's layout
    // params be built for it, and the addView call below honours attachToParent.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the ID.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_success;
      Button btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.description_success;
      AppCompatTextView descriptionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSuccess == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.title_success;
      AppCompatTextView titleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (titleSuccess == null) {
        break missingId;
      }

      return new FragmentUpdateBinding((ScrollView) rootView, backButton, btnSuccess,
          descriptionSuccess, imageView, titleSmall, titleSuccess);
    }
    // Example: with back_button present and btn_success absent, id is R.id.btn_success here, and
    // getResourceName turns it into a name in the package:id/btn_success form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
