/*
 * Binds the dialog_bill_detail layout: a ConstraintLayout root holding a close icon, a hideDetail
 * text, a title and a RelativeLayout. It also holds a title row LinearLayout and a RecyclerView
 * for the table. Callers obtain an instance from inflate, which inflates the layout and calls
 * bind, or call bind on an existing tree. bind checks the six IDs in order and constructs the
 * binding only when all are present. So code using the fields never needs null checks.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class DialogBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView hideDetail;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView tableRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleRowLayout;

  private DialogBillDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView hideDetail, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView tableRecyclerView, @NonNull TextView title,
      @NonNull LinearLayout titleRowLayout) {
    this.rootView = rootView;
    this.close = close;
    this.hideDetail = hideDetail;
    this.relativeLayout = relativeLayout;
    this.tableRecyclerView = tableRecyclerView;
    this.title = title;
    this.titleRowLayout = titleRowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added afterwards when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillDetailBinding bind(@NonNull View rootView) {
    // Holds the last ID searched for. If close, hideDetail and relative_layout are found but
    // table_recycler_view is not, bind throws naming table_recycler_view, and title and
    // title_row_layout are not looked up.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hideDetail;
      TextView hideDetail = ViewBindings.findChildViewById(rootView, id);
      if (hideDetail == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.table_recycler_view;
      // Cast to RecyclerView on assignment; a view with this ID of another type throws a
      // ClassCastException instead of taking the missing-view path.
      RecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_row_layout;
      LinearLayout titleRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRowLayout == null) {
        break missingId;
      }

      // Runs only after all six checks pass; the root must be a ConstraintLayout or the cast
      // fails.
      return new DialogBillDetailBinding((ConstraintLayout) rootView, close, hideDetail,
          relativeLayout, tableRecyclerView, title, titleRowLayout);
    }
    // The numeric ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
