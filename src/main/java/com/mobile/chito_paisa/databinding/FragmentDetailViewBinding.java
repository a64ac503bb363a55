/*
 * Maps the fragment_detail_view layout, rooted in a ScrollView, to eleven typed fields: several
 * AppCompatTextViews, a CircleImageView, two LinearLayouts, a RecyclerView named list, a back
 * button and a Button btnHome. Binding runs in one direction. inflate produces the view tree, bind
 * looks up every child by id, and the private constructor stores them. A missing child makes bind
 * throw NullPointerException, so no partly filled instance is returned.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.CircleImageView;

public final class FragmentDetailViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to ScrollView, so binding any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Typed as AppCompatTextView. The generic lookup of download_icon is checked only at the
   * assignment in bind, so a layout element of another type there throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView downloadIcon;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout middleView;

  @NonNull
  public final AppCompatTextView statusTV;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentDetailViewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btnHome,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView downloadIcon,
      @NonNull CircleImageView imageView, @NonNull LinearLayout linear,
      @NonNull RecyclerView list, @NonNull LinearLayout middleView,
      @NonNull AppCompatTextView statusTV, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnHome = btnHome;
    this.description = description;
    this.downloadIcon = downloadIcon;
    this.imageView = imageView;
    this.linear = linear;
    this.list = list;
    this.middleView = middleView;
    this.statusTV = statusTV;
    this.title = title;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is not attached, and its XML layout_ attributes have no parent
    // to take effect in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned view is the new ScrollView root, which bind needs.
    // Attaching through addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Eleven lookups run in field order from back_button to titleTV. The first null result ends
    // the block with id still holding that view's id.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.download_icon;
      AppCompatTextView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.middleView;
      LinearLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.statusTV;
      AppCompatTextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so every constructor argument is
      // non-null.
      return new FragmentDetailViewBinding((ScrollView) rootView, backButton, btnHome, description,
          downloadIcon, imageView, linear, list, middleView, statusTV, title, titleTV);
    }
    // Example: if middleView is absent, the lookups stop at R.id.middleView, statusTV, title and
    // titleTV are skipped, and the thrown message names middleView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
