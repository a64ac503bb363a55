/*
 * Binds R.layout.fragment_choose, exposing its back button, progress bar, RecyclerView and small
 * title as typed fields under a ConstraintLayout root. The inflate overloads expand the layout
 * detached, attach it if asked, and hand the root to bind. bind resolves the four children in
 * order and either returns a fully populated binding or throws, naming the first absent ID.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FragmentChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Holds only the reference; the binding itself never changes this view's visibility or progress.
   */
  @NonNull
  public final ProgressBar prog;

  /**
   * The binding sets no adapter or layout manager here, so the code using it must supply both
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView titleSmall;

  private FragmentChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ProgressBar prog,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.prog = prog;
    this.recyclerview = recyclerview;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent and no attachment.
   */
  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose, parent, false);
    // Adds the root to parent only when requested; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block so that any null lookup can jump straight to the exception code below it.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point.
      return new FragmentChooseBinding((ConstraintLayout) rootView, backButton, prog, recyclerview,
          titleSmall);
    }
    // For example, if recyclerview is absent, the message ends in id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
