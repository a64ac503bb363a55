/*
 * Wraps the send-money-detail layout, whose root is the only view it exposes. inflate builds the
 * tree, and bind checks it and wraps it without looking up any child ids.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.chito_paisa.R;

public final class FragmentSendMoneyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSendMoneyDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_money_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMoneyDetailBinding bind(@NonNull View rootView) {
    // A null root is rejected here with an exception naming rootView, because the cast below would
    // otherwise pass null through without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a FrameLayout.
    return new FragmentSendMoneyDetailBinding((FrameLayout) rootView);
  }
}
