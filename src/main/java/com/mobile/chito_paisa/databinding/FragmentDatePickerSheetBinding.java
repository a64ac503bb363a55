/*
 * Holds the views of the fragment_date_picker_sheet layout, whose root is a FrameLayout with seven
 * required descendants: a DateRangeCalendarView, a CardView, an ImageView and four TextViews.
 * Callers inflate or bind once and then read the public final fields. bind resolves all seven ids
 * against the root and constructs the instance only after every one is found, throwing otherwise.
 * getRoot returns the same root that was passed to bind.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.mobile.chito_paisa.R;

public final class FragmentDatePickerSheetBinding implements ViewBinding {
  /**
   * Private root. The cast in bind makes a root that is not a FrameLayout throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DateRangeCalendarView datePicker;

  @NonNull
  public final CardView datePickerWrapper;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView9;

  private FragmentDatePickerSheetBinding(@NonNull FrameLayout rootView,
      @NonNull DateRangeCalendarView datePicker, @NonNull CardView datePickerWrapper,
      @NonNull ImageView imageView8, @NonNull TextView textView12, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.datePickerWrapper = datePickerWrapper;
    this.imageView8 = imageView8;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment, if requested, happens through
    // addView, so the inflater returns the new root rather than the parent. This needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_date_picker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatePickerSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order is datePicker, datePicker_wrapper, imageView8, then the four text views. A null
    // from any step breaks out with id naming that view.
    missingId: {
      id = R.id.datePicker;
      DateRangeCalendarView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.datePicker_wrapper;
      CardView datePickerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (datePickerWrapper == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new FragmentDatePickerSheetBinding((FrameLayout) rootView, datePicker,
          datePickerWrapper, imageView8, textView12, textView14, textView15, textView9);
    }
    // getResourceName turns the numeric id into its full resource name. A missing textView14, say,
    // yields a message naming textView14 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
