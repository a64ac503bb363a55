/*
 * Wraps the view tree inflated from the fragment_topup layout and keeps its needed descendant
 * views in final fields, plus mLayout, which is the root itself. Both inflate overloads delegate
 * to bind, the only place an instance is built. bind checks eight ids below the root in a fixed
 * order, takes the root as mLayout without any lookup, then checks title_small. It either returns
 * a full instance or throws NullPointerException naming the first id that was not found.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.component.ContactFetchWithIndicator;
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.CashbackView;

public final class FragmentTopupBinding implements ViewBinding {
    /**
     * Returned by getRoot; it refers to the same ConstraintLayout object as mLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final Button btnTopup;

    @NonNull
    public final CashbackView cashbackView;

    @NonNull
    public final ContactFetchWithIndicator contactFetch;

    @NonNull
    public final AmountTextFormView layoutAmountET;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final CardView listContainer;

    @NonNull
    public final AppCompatTextView listMsg;

    /**
     * Not looked up by id: bind casts the root view into this field, so it always refers to the
     * same object as rootView, and no missing-view check covers it.
     */
    @NonNull
    public final ConstraintLayout mLayout;

    @NonNull
    public final AppCompatTextView titleSmall;

    private FragmentTopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backButton, @NonNull Button btnTopup,
            @NonNull CashbackView cashbackView, @NonNull ContactFetchWithIndicator contactFetch,
            @NonNull AmountTextFormView layoutAmountET, @NonNull RecyclerView list,
            @NonNull CardView listContainer, @NonNull AppCompatTextView listMsg,
            @NonNull ConstraintLayout mLayout, @NonNull AppCompatTextView titleSmall) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnTopup = btnTopup;
        this.cashbackView = cashbackView;
        this.contactFetch = contactFetch;
        this.layoutAmountET = layoutAmountET;
        this.list = list;
        this.listContainer = listContainer;
        this.listMsg = listMsg;
        this.mLayout = mLayout;
        this.titleSmall = titleSmall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout root for bind; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_topup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is looked up below rootView, so the root itself can never match one of these ids;
     * that is why mLayout is taken by cast instead.
     */
    @NonNull
    public static FragmentTopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_topup;
            Button btnTopup = ViewBindings.findChildViewById(rootView, id);
            if (btnTopup == null) {
                break missingId;
            }

            id = R.id.cashbackView;
            CashbackView cashbackView = ViewBindings.findChildViewById(rootView, id);
            if (cashbackView == null) {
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

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.listContainer;
            CardView listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.listMsg;
            AppCompatTextView listMsg = ViewBindings.findChildViewById(rootView, id);
            if (listMsg == null) {
                break missingId;
            }

            // This cast sits between the listMsg and title_small lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException here, even if title_small is also
            // missing.
            ConstraintLayout mLayout = (ConstraintLayout) rootView;

            id = R.id.title_small;
            AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
            if (titleSmall == null) {
                break missingId;
            }

            // rootView and mLayout receive the same object, cast twice.
            return new FragmentTopupBinding((ConstraintLayout) rootView, backButton, btnTopup,
                    cashbackView, contactFetch, layoutAmountET, list, listContainer, listMsg,
                    mLayout, titleSmall);
        }
        // After a break, id names the failed view; for example, a missing listMsg gives a message
        // ending in id/listMsg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
