/*
 * Wraps the view tree inflated from the fragment_transaction_detail layout and keeps nine
 * descendant views in final fields, including two buttons and a RecyclerView. Both inflate
 * overloads delegate to bind. bind looks up each id below the root in a fixed order and stops at
 * the first one missing, throwing NullPointerException with that id's resource name; otherwise it
 * casts the root to ScrollView and builds the instance.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTransactionDetailBinding implements ViewBinding {
    /**
     * Kept private and typed ScrollView to match the cast in bind; getRoot returns it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * btnCancel and btnProceed have the same type, so only the ids btn_cancel and btn_proceed in
     * bind decide which field holds which button.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final CardView listCard;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final AppCompatTextView titleDetail;

    @NonNull
    public final AppCompatTextView titleTranDetail;

    @NonNull
    public final AppCompatTextView total;

    @NonNull
    public final AppCompatTextView totalAmount;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private FragmentTransactionDetailBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatImageView backButton, @NonNull Button btnCancel,
            @NonNull Button btnProceed, @NonNull CardView listCard,
            @NonNull RecyclerView recyclerview, @NonNull AppCompatTextView titleDetail,
            @NonNull AppCompatTextView titleTranDetail, @NonNull AppCompatTextView total,
            @NonNull AppCompatTextView totalAmount) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnCancel = btnCancel;
        this.btnProceed = btnProceed;
        this.listCard = listCard;
        this.recyclerview = recyclerview;
        this.titleDetail = titleDetail;
        this.titleTranDetail = titleTranDetail;
        this.total = total;
        this.totalAmount = totalAmount;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the resulting view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, so the returned view is the layout root bind needs; attachToParent
        // true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Checks run back_button, btn_cancel, btn_proceed, listCard, recyclerview, title_detail,
        // title_tran_detail, total, total_amount; if both buttons are missing, only btn_cancel is
        // reported.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.listCard;
            CardView listCard = ViewBindings.findChildViewById(rootView, id);
            if (listCard == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.title_detail;
            AppCompatTextView titleDetail = ViewBindings.findChildViewById(rootView, id);
            if (titleDetail == null) {
                break missingId;
            }

            id = R.id.title_tran_detail;
            AppCompatTextView titleTranDetail = ViewBindings.findChildViewById(rootView, id);
            if (titleTranDetail == null) {
                break missingId;
            }

            id = R.id.total;
            AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.total_amount;
            AppCompatTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }

            // The ScrollView cast happens only after all nine lookups pass; a root of another type
            // throws ClassCastException instead of the missing-view error.
            return new FragmentTransactionDetailBinding((ScrollView) rootView, backButton, btnCancel,
                    btnProceed, listCard, recyclerview, titleDetail, titleTranDetail, total,
                    totalAmount);
        }
        // For example, a missing title_tran_detail yields a message ending in
        // id/title_tran_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
