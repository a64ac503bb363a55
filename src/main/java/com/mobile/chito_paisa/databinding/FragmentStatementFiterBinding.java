/*
 * Inflates the fragment_statement_fiter layout, or wraps a view already inflated from it, and
 * holds eight required child views: a Button, an EditTextFormView, a LinearLayout, two
 * RecyclerViews and three text views. The two inflate overloads hand their root to bind, which
 * looks up the views in field order and builds the binding only when none is missing. A missing
 * view ends in a NullPointerException naming its ID, and a root that is not a ConstraintLayout
 * ends in a ClassCastException at the cast.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentStatementFiterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button filter;

  @NonNull
  public final EditTextFormView layoutCalenderET;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listDrCr;

  @NonNull
  public final AppCompatTextView listMsg;

  @NonNull
  public final AppCompatTextView listMsgDrCr;

  @NonNull
  public final AppCompatTextView titleSmall;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that call
   * it.
   */
  private FragmentStatementFiterBinding(@NonNull ConstraintLayout rootView, @NonNull Button filter,
      @NonNull EditTextFormView layoutCalenderET, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView list, @NonNull RecyclerView listDrCr, @NonNull AppCompatTextView listMsg,
      @NonNull AppCompatTextView listMsgDrCr, @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.filter = filter;
    this.layoutCalenderET = layoutCalenderET;
    this.linearLayout = linearLayout;
    this.list = list;
    this.listDrCr = listDrCr;
    this.listMsg = listMsg;
    this.listMsgDrCr = listMsgDrCr;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementFiterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must set the content or add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementFiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statement_fiter, parent, false);
    // Done here rather than by the inflater so that bind sees the layout root; a null parent with
    // attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementFiterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set. For a layout lacking list_dr_cr, the
    // checks for filter, layout_calenderET, linearLayout and list pass, and the message names
    // list_dr_cr.
    missingId: {
      id = R.id.filter;
      Button filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.layout_calenderET;
      EditTextFormView layoutCalenderET = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalenderET == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_dr_cr;
      RecyclerView listDrCr = ViewBindings.findChildViewById(rootView, id);
      if (listDrCr == null) {
        break missingId;
      }

      id = R.id.listMsg;
      AppCompatTextView listMsg = ViewBindings.findChildViewById(rootView, id);
      if (listMsg == null) {
        break missingId;
      }

      id = R.id.listMsgDrCr;
      AppCompatTextView listMsgDrCr = ViewBindings.findChildViewById(rootView, id);
      if (listMsgDrCr == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      return new FragmentStatementFiterBinding((ConstraintLayout) rootView, filter, layoutCalenderET,
          linearLayout, list, listDrCr, listMsg, listMsgDrCr, titleSmall);
    }
    // getResourceName gives the full resource name for the ID, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
