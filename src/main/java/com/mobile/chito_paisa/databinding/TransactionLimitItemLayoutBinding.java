/*
 * Holds typed references to the views of transaction_limit_item_layout: a ConstraintLayout root
 * with an arrow image, two LinearLayouts, two text views, a TabLayout and a ViewPager2. The
 * inflate methods create the view tree and pass it to bind. bind looks up all seven children in
 * turn and builds the binding only when every one is present; otherwise it throws with the name of
 * the first missing id. The binding itself does not link the tabs to the pager.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.chito_paisa.R;

public final class TransactionLimitItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView sectionTitle01;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView transactionLimit;

  @NonNull
  public final ViewPager2 transactionLimitViewPage;

  /**
   * Only bind calls this, after all seven lookups succeed, so none of the arguments is null.
   */
  private TransactionLimitItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull LinearLayout detailLayout,
      @NonNull TextView sectionTitle01, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView transactionLimit,
      @NonNull ViewPager2 transactionLimitViewPage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.detailLayout = detailLayout;
    this.sectionTitle01 = sectionTitle01;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.transactionLimit = transactionLimit;
    this.transactionLimitViewPage = transactionLimitViewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionLimitItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionLimitItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. Attaching is skipped here and done by addView below only when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.transaction_limit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionLimitItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and breaking out with it set lets the message name the missing
    // view. For example, a layout that has the first three ids but lacks tab_layout fails naming
    // tab_layout.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.section_title_01;
      TextView sectionTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle01 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.transaction_limit;
      TextView transactionLimit = ViewBindings.findChildViewById(rootView, id);
      if (transactionLimit == null) {
        break missingId;
      }

      // Last check: if every earlier id resolved but this one did not, the error names
      // transaction_limit_view_page.
      id = R.id.transaction_limit_view_page;
      ViewPager2 transactionLimitViewPage = ViewBindings.findChildViewById(rootView, id);
      if (transactionLimitViewPage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind received a different root
      // type.
      return new TransactionLimitItemLayoutBinding((ConstraintLayout) rootView, arrowImage,
          detailLayout, sectionTitle01, tabLayout, titleLayout, transactionLimit,
          transactionLimitViewPage);
    }
    // getResourceName gives the full resource name for the id, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
