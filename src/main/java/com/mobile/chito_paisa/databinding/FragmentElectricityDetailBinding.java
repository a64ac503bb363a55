/*
 * Gives typed references to the ScrollView root and eleven required children of the
 * fragment_electricity_detail layout, among them two RecyclerViews, a CheckBox and an
 * EditTextFormView. The inflate overloads create the tree and pass its root to bind. bind finds
 * each child by id, one after another, and only when every lookup succeeds does it call the
 * private constructor. A missing id ends the binding with a NullPointerException that names the
 * resource, so a partly filled binding never exists. All fields are final and set once, so callers
 * can read them freely after bind returns.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentElectricityDetailBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkboxPayAdvance;

  @NonNull
  public final LinearLayout dueDetailContainer;

  @NonNull
  public final LinearLayout labelBill;

  @NonNull
  public final EditTextFormView layoutAmount;

  @NonNull
  public final CardView listCard;

  /**
   * Two separate RecyclerViews are bound here. Each needs its own adapter from the caller, since
   * this class attaches none.
   */
  @NonNull
  public final RecyclerView recyclerViewDueBill;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleDetail;

  /**
   * Reached only from bind, after all eleven lookups have returned non-null views.
   */
  private FragmentElectricityDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backButton, @NonNull Button btn,
      @NonNull CheckBox checkboxPayAdvance, @NonNull LinearLayout dueDetailContainer,
      @NonNull LinearLayout labelBill, @NonNull EditTextFormView layoutAmount,
      @NonNull CardView listCard, @NonNull RecyclerView recyclerViewDueBill,
      @NonNull RecyclerView recyclerview, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleDetail) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btn = btn;
    this.checkboxPayAdvance = checkboxPayAdvance;
    this.dueDetailContainer = dueDetailContainer;
    this.labelBill = labelBill;
    this.layoutAmount = layoutAmount;
    this.listCard = listCard;
    this.recyclerViewDueBill = recyclerViewDueBill;
    this.recyclerview = recyclerview;
    this.title = title;
    this.titleDetail = titleDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectricityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built against any container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectricityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand keeps root pointing at
    // the ScrollView. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_electricity_detail, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectricityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, so the first absent id decides the error. Each break leaves
    // this block with id set to that id.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.checkbox_pay_advance;
      CheckBox checkboxPayAdvance = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPayAdvance == null) {
        break missingId;
      }

      id = R.id.due_detail_container;
      LinearLayout dueDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDetailContainer == null) {
        break missingId;
      }

      // Example: if label_bill is absent, the lookups for back_button through due_detail_container
      // have already succeeded. The break then leaves id as R.id.label_bill, and the error names
      // label_bill, not any later view.
      id = R.id.label_bill;
      LinearLayout labelBill = ViewBindings.findChildViewById(rootView, id);
      if (labelBill == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      EditTextFormView layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.listCard;
      CardView listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.recyclerViewDueBill;
      RecyclerView recyclerViewDueBill = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDueBill == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_detail;
      AppCompatTextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if bind is given a root that is not a ScrollView,
      // even when every child id is present.
      return new FragmentElectricityDetailBinding((ScrollView) rootView, backButton, btn,
          checkboxPayAdvance, dueDetailContainer, labelBill, layoutAmount, listCard,
          recyclerViewDueBill, recyclerview, title, titleDetail);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message shows the
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
