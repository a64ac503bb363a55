/*
 * Gives typed access to the layout_dashboard_title layout, a LinearLayout root holding two text
 * views for a section's title and its see-all label. inflate builds the tree and passes it to
 * bind. bind finds section_seeall and then section_title, throwing with the name of the first one
 * missing. Every field is final and set once.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class LayoutDashboardTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView sectionSeeall;

  @NonNull
  public final AppCompatTextView sectionTitle;

  /**
   * Private, so instances come only from bind after both children have been found.
   */
  private LayoutDashboardTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView sectionSeeall, @NonNull AppCompatTextView sectionTitle) {
    this.rootView = rootView;
    this.sectionSeeall = sectionSeeall;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies its layout params without attaching; the addView
    // below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dashboard_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view's name.
    int id;
    // section_seeall is checked first, so if both views are missing the error names
    // section_seeall.
    missingId: {
      id = R.id.section_seeall;
      AppCompatTextView sectionSeeall = ViewBindings.findChildViewById(rootView, id);
      if (sectionSeeall == null) {
        break missingId;
      }

      id = R.id.section_title;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutDashboardTitleBinding((LinearLayout) rootView, sectionSeeall, sectionTitle);
    }
    // For example, a missing section_title leaves id at R.id.section_title, and the message ends
    // with id/section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
