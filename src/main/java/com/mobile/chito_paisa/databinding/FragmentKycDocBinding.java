/*
 * Binds the fragment_kyc_doc layout, whose root is a LinearLayout, to five typed children: a
 * button, an image view, a frame layout, a nested scroll view and a recycler view. inflate
 * inflates the layout and hands its root to bind, which looks up the five children in turn and
 * constructs the holder only when none is missing.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

public final class FragmentKycDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView imageHolder;

  @NonNull
  public final FrameLayout layoutSelfie;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView uploadDocuments;

  /**
   * Called only from bind, after every child lookup has returned non-null.
   */
  private FragmentKycDocBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull ImageView imageHolder, @NonNull FrameLayout layoutSelfie,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView uploadDocuments) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.imageHolder = imageHolder;
    this.layoutSelfie = layoutSelfie;
    this.scrollView = scrollView;
    this.uploadDocuments = uploadDocuments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so both cases share one path; a
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_kyc_doc, parent, false);
    // attachToParent true with a null parent fails at addView, before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycDocBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If both confirm and upload_documents are absent, only confirm is reported, because the
      // first break skips every later lookup.
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.image_holder;
      ImageView imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.layout_selfie;
      FrameLayout layoutSelfie = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfie == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This NestedScrollView sits below the LinearLayout root, so scrolling happens inside the
      // layout and not at the root.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.upload_documents;
      RecyclerView uploadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocuments == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though all five
      // children were found.
      return new FragmentKycDocBinding((LinearLayout) rootView, confirm, imageHolder, layoutSelfie,
          scrollView, uploadDocuments);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
