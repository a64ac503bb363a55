/*
 * Gives typed access to the back button, small title and top container of
 * R.layout.fragment_chhito_paisa_agent. bind looks each one up by ID under the root and throws a
 * NullPointerException naming the first ID it cannot find. The inflate overloads expand the
 * layout, attach it to a parent only on request, and delegate to bind.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FragmentChhitoPaisaAgentBinding implements ViewBinding {
  /**
   * Root container; bind casts its argument to ConstraintLayout, so the layout's top element must
   * be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final ConstraintLayout topView;

  private FragmentChhitoPaisaAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView titleSmall,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleSmall = titleSmall;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChhitoPaisaAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChhitoPaisaAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the call returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_chhito_paisa_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChhitoPaisaAgentBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order; the first null breaks to the error path with id still
    // holding that lookup's ID.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new FragmentChhitoPaisaAgentBinding((ConstraintLayout) rootView, backButton,
          titleSmall, topView);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
