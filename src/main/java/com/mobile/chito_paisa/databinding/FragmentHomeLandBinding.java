/*
 * Binds the fragment_home_land layout, a ConstraintLayout root with one FragmentContainerView
 * child, to typed fields. inflate builds the tree and hands the root to bind. bind finds the
 * home_host_fragment child and throws a NullPointerException naming that id if it is absent.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FragmentHomeLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView homeHostFragment;

  private FragmentHomeLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView homeHostFragment) {
    this.rootView = rootView;
    this.homeHostFragment = homeHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens in addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLandBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure here can only report home_host_fragment.
    missingId: {
      id = R.id.home_host_fragment;
      FragmentContainerView homeHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentHomeLandBinding((ConstraintLayout) rootView, homeHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
