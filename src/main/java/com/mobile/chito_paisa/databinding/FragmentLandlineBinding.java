/*
 * Binds the landline layout's view tree to typed fields so callers can reach each required view
 * without their own lookups. Either inflate overload builds the hierarchy from
 * R.layout.fragment_landline and hands its root to bind. bind finds each required child by ID and
 * only then calls the private constructor, so an instance exists only when every required view was
 * found. All fields are final and set once. The first absent ID ends in a NullPointerException
 * naming that resource.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.component.ContactFetchWithIndicator;
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;

public final class FragmentLandlineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnTopup;

  @NonNull
  public final ContactFetchWithIndicator contactFetch;

  @NonNull
  public final AmountTextFormView layoutAmountET;

  @NonNull
  public final AppCompatTextView noteTv;

  @NonNull
  public final ConstraintLayout noteView;

  @NonNull
  public final ScrollView scrollView;

  private FragmentLandlineBinding(@NonNull ScrollView rootView, @NonNull Button btnTopup,
      @NonNull ContactFetchWithIndicator contactFetch,
      @NonNull AmountTextFormView layoutAmountET, @NonNull AppCompatTextView noteTv,
      @NonNull ConstraintLayout noteView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnTopup = btnTopup;
    this.contactFetch = contactFetch;
    this.layoutAmountET = layoutAmountET;
    this.noteTv = noteTv;
    this.noteView = noteView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout params from parent while
    // still returning the inflated root, not the parent. Attaching is done separately so that bind
    // always receives the layout's own root. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_landline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandlineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_topup;
      Button btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.id.contact_fetch;
      ContactFetchWithIndicator contactFetch = ViewBindings.findChildViewById(rootView, id);
      if (contactFetch == null) {
        break missingId;
      }

      id = R.id.layout_amountET;
      AmountTextFormView layoutAmountET = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountET == null) {
        break missingId;
      }

      id = R.id.note_tv;
      AppCompatTextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.note_view;
      ConstraintLayout noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so no null check is needed here. A root that is not a
      // ScrollView throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentLandlineBinding((ScrollView) rootView, btnTopup, contactFetch,
          layoutAmountET, noteTv, noteView, scrollView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing note_tv gives a message ending in id/note_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
