/*
 * Inflates the fragment_success layout, or wraps a view already inflated from it, and holds its
 * five required child views: two images, a Button and two text views. Both inflate overloads
 * finish in bind, which finds every view before calling the private constructor and otherwise
 * throws a NullPointerException with the first missing ID. The root must be a ScrollView.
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

public final class FragmentSuccessBinding implements ViewBinding {
  /**
   * The same view passed to bind, typed as ScrollView for getRoot.
   */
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
  public final AppCompatTextView titleSuccess;

  private FragmentSuccessBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnSuccess,
      @NonNull AppCompatTextView descriptionSuccess, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView titleSuccess) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSuccess = btnSuccess;
    this.descriptionSuccess = descriptionSuccess;
    this.imageView = imageView;
    this.titleSuccess = titleSuccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned root is the layout's own view, not the parent, which bind
    // relies on for its ScrollView cast.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path while id keeps the failing
    // value; for example, R.id.imageView when the first three views exist but that one does not.
    missingId: {
      id = R.id.back_button;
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

      id = R.id.title_success;
      AppCompatTextView titleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (titleSuccess == null) {
        break missingId;
      }

      return new FragmentSuccessBinding((ScrollView) rootView, backButton, btnSuccess,
          descriptionSuccess, imageView, titleSuccess);
    }
    // The ID becomes a resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
