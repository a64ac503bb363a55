/*
 * Binds the fragment_new_home layout, whose root is a SwipeRefreshLayout holding a RecyclerView,
 * to typed fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * requires the homeRV child and uses the root itself for the refresh field.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

@SuppressWarnings("ALL")
public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView homeRV;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * bind passes the same object as rootView and refresh, so getRoot() and the refresh field always
   * point to one view.
   */
  private FragmentNewHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView homeRV, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.homeRV = homeRV;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; when attachToParent is true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.homeRV;
      RecyclerView homeRV = ViewBindings.findChildViewById(rootView, id);
      if (homeRV == null) {
        break missingId;
      }

      // refresh is not looked up by id; the root itself is used. The only lookup that can fail is
      // homeRV, and a root that is not a SwipeRefreshLayout throws ClassCastException on this
      // cast.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      return new FragmentNewHomeBinding((SwipeRefreshLayout) rootView, homeRV, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
