/*
 * Wraps the fragment_camera_option_list_dialog layout, whose root is a RecyclerView that is also
 * exposed as the list field. inflate feeds the inflated tree to bind, which only checks for null
 * and casts, as there are no children to look up.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.chito_paisa.R;

public final class FragmentCameraOptionListDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentCameraOptionListDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraOptionListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraOptionListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_option_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraOptionListDialogBinding bind(@NonNull View rootView) {
    // Gives an immediate NullPointerException naming the parameter when no view is passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and the stored root are the same instance. A root of any other type throws
    // ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentCameraOptionListDialogBinding((RecyclerView) rootView, list);
  }
}
