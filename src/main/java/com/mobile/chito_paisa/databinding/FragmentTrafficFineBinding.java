/*
 * Wraps the view tree inflated from the fragment_traffic_fine layout and keeps seven descendant
 * views in final fields, among them three DSLFormView fields and one EditTextFormView. Both
 * inflate overloads end in bind, which looks up each id in order. bind either builds the instance
 * or throws NullPointerException naming the first absent view.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.DSLFormView;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentTrafficFineBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the layout; getRoot returns it already typed, so callers need no
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final Button btn;

    @NonNull
    public final EditTextFormView chitNo;

    /**
     * district, fiscalYear and province share the DSLFormView type and differ only by the id bind
     * used to find them.
     */
    @NonNull
    public final DSLFormView district;

    @NonNull
    public final DSLFormView fiscalYear;

    @NonNull
    public final DSLFormView province;

    @NonNull
    public final AppCompatTextView titleSmall;

    /**
     * Reachable only from bind, so every field is set from a lookup that already passed its null
     * check.
     */
    private FragmentTrafficFineBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backButton, @NonNull Button btn,
            @NonNull EditTextFormView chitNo, @NonNull DSLFormView district,
            @NonNull DSLFormView fiscalYear, @NonNull DSLFormView province,
            @NonNull AppCompatTextView titleSmall) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btn = btn;
        this.chitNo = chitNo;
        this.district = district;
        this.fiscalYear = fiscalYear;
        this.province = province;
        this.titleSmall = titleSmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrafficFineBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrafficFineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attachToRoot false returns the layout's own root; parent is used only for
        // LayoutParams, and attaching afterwards needs it to be non-null.
        View root = inflater.inflate(R.layout.fragment_traffic_fine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrafficFineBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The checks stop at the first absent id in the order back_button, btn, chitNo, district,
        // fiscalYear, province, title_small.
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

            id = R.id.chitNo;
            EditTextFormView chitNo = ViewBindings.findChildViewById(rootView, id);
            if (chitNo == null) {
                break missingId;
            }

            id = R.id.district;
            DSLFormView district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) {
                break missingId;
            }

            id = R.id.fiscalYear;
            DSLFormView fiscalYear = ViewBindings.findChildViewById(rootView, id);
            if (fiscalYear == null) {
                break missingId;
            }

            id = R.id.province;
            DSLFormView province = ViewBindings.findChildViewById(rootView, id);
            if (province == null) {
                break missingId;
            }

            id = R.id.title_small;
            AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
            if (titleSmall == null) {
                break missingId;
            }

            // The LinearLayout cast comes after every lookup, so a root of another type throws
            // ClassCastException once all views are found.
            return new FragmentTrafficFineBinding((LinearLayout) rootView, backButton, btn, chitNo,
                    district, fiscalYear, province, titleSmall);
        }
        // getResourceName turns the failing int id into package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
