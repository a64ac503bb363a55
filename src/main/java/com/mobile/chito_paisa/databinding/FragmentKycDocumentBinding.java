/*
 * Binds the fragment_kyc_document layout, rooted at a ScrollView, to eleven typed fields: two
 * DateFormView fields, a DropdownFormView, an EditTextFormView, a DSLFormView, three plain
 * TextViews, a LinearLayout, an AppCompatTextView title and a custom Button. inflate inflates the
 * layout and passes its root to bind. bind looks up each child in a fixed order and constructs the
 * holder only when all eleven are found; otherwise it throws with the resource name of the first
 * missing ID.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DSLFormView;
import com.mobile.chito_paisa.customview.DateFormView;
import com.mobile.chito_paisa.customview.DropdownFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentKycDocumentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the project's customview.Button, not android.widget.Button.
   */
  @NonNull
  public final Button btnKycDocument;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTextExpiry;

  @NonNull
  public final TextView exTV;

  /**
   * Of the three date-named fields, only expireDate and issueToDate are typed DateFormView;
   * layoutIssueFromDate is typed DSLFormView.
   */
  @NonNull
  public final DateFormView expireDate;

  @NonNull
  public final DateFormView issueToDate;

  @NonNull
  public final EditTextFormView layoutIdNumberET;

  @NonNull
  public final DropdownFormView layoutIdTypeET;

  @NonNull
  public final DSLFormView layoutIssueFromDate;

  @NonNull
  public final LinearLayout linearExpiry;

  /**
   * Typed AppCompatTextView, so the view with ID titleTV in this layout must be that class or a
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Private and reached only through bind, so every field is non-null by the time an instance
   * exists.
   */
  private FragmentKycDocumentBinding(@NonNull ScrollView rootView, @NonNull Button btnKycDocument,
      @NonNull TextView errorText, @NonNull TextView errorTextExpiry, @NonNull TextView exTV,
      @NonNull DateFormView expireDate, @NonNull DateFormView issueToDate,
      @NonNull EditTextFormView layoutIdNumberET, @NonNull DropdownFormView layoutIdTypeET,
      @NonNull DSLFormView layoutIssueFromDate, @NonNull LinearLayout linearExpiry,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.btnKycDocument = btnKycDocument;
    this.errorText = errorText;
    this.errorTextExpiry = errorTextExpiry;
    this.exTV = exTV;
    this.expireDate = expireDate;
    this.issueToDate = issueToDate;
    this.layoutIdNumberET = layoutIdNumberET;
    this.layoutIdTypeET = layoutIdTypeET;
    this.layoutIssueFromDate = layoutIssueFromDate;
    this.linearExpiry = linearExpiry;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent argument only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_kyc_document, parent, false);
    // A null parent with attachToParent true throws at addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycDocumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null stops the sequence; if error_text and
      // titleTV are both absent, the exception names error_text.
      id = R.id.btn_kyc_document;
      Button btnKycDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnKycDocument == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_text_expiry;
      TextView errorTextExpiry = ViewBindings.findChildViewById(rootView, id);
      if (errorTextExpiry == null) {
        break missingId;
      }

      id = R.id.exTV;
      TextView exTV = ViewBindings.findChildViewById(rootView, id);
      if (exTV == null) {
        break missingId;
      }

      id = R.id.expireDate;
      // The result is cast to DateFormView on assignment, so a view of another class with this ID
      // throws ClassCastException instead of giving null.
      DateFormView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.issueToDate;
      DateFormView issueToDate = ViewBindings.findChildViewById(rootView, id);
      if (issueToDate == null) {
        break missingId;
      }

      id = R.id.layout_id_numberET;
      EditTextFormView layoutIdNumberET = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdNumberET == null) {
        break missingId;
      }

      id = R.id.layout_id_typeET;
      DropdownFormView layoutIdTypeET = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdTypeET == null) {
        break missingId;
      }

      id = R.id.layout_issueFromDate;
      DSLFormView layoutIssueFromDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssueFromDate == null) {
        break missingId;
      }

      id = R.id.linear_expiry;
      LinearLayout linearExpiry = ViewBindings.findChildViewById(rootView, id);
      if (linearExpiry == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root throws ClassCastException here, after all
      // children were found.
      return new FragmentKycDocumentBinding((ScrollView) rootView, btnKycDocument, errorText,
          errorTextExpiry, exTV, expireDate, issueToDate, layoutIdNumberET, layoutIdTypeET,
          layoutIssueFromDate, linearExpiry, titleTV);
    }
    // Reached only through a break, when id holds the failed ID; getResourceName expands it to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that no holder with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
