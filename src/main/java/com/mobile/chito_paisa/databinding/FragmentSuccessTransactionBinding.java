/*
 * Wraps the view tree inflated from the fragment_success_transaction layout and keeps twelve of
 * its descendant views in final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which is the only way to build an instance. bind looks up each
 * view by id in a fixed order, then either returns a fully populated object or throws. After
 * construction the object holds only these references and never changes them.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class FragmentSuccessTransactionBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and handed out through getRoot; it is typed
     * ScrollView because bind casts the inflated root to that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final Button btnHome;

    @NonNull
    public final AppCompatTextView descriptionSuccess;

    @NonNull
    public final RelativeLayout downloadRL;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final CardView listCard;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final AppCompatTextView titleDetail;

    @NonNull
    public final AppCompatTextView titleSuccess;

    @NonNull
    public final AppCompatTextView total;

    @NonNull
    public final AppCompatTextView totalAmount;

    /**
     * Private, so every instance comes from bind, which passes in only views it has already
     * checked against null.
     */
    private FragmentSuccessTransactionBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatImageView backButton, @NonNull Button btnHome,
            @NonNull AppCompatTextView descriptionSuccess, @NonNull RelativeLayout downloadRL,
            @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout5,
            @NonNull CardView listCard, @NonNull RecyclerView recyclerview,
            @NonNull AppCompatTextView titleDetail, @NonNull AppCompatTextView titleSuccess,
            @NonNull AppCompatTextView total, @NonNull AppCompatTextView totalAmount) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnHome = btnHome;
        this.descriptionSuccess = descriptionSuccess;
        this.downloadRL = downloadRL;
        this.imageView = imageView;
        this.linearLayout5 = linearLayout5;
        this.listCard = listCard;
        this.recyclerview = recyclerview;
        this.titleDetail = titleDetail;
        this.titleSuccess = titleSuccess;
        this.total = total;
        this.totalAmount = totalAmount;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the view comes back detached, and the layout_ attributes on the
     * layout's top element have no parent to turn them into LayoutParams.
     */
    @NonNull
    public static FragmentSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to LayoutInflater only so it can build matching LayoutParams; attaching
     * happens separately below. A true attachToParent needs a non-null parent, because addView is
     * called on it directly.
     */
    @NonNull
    public static FragmentSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent;
        // bind needs that root to cast it and search beneath it.
        View root = inflater.inflate(R.layout.fragment_success_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing the exception is thrown with the
        // root already attached to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSuccessTransactionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below, with id
        // still holding the id that failed; the block can only end by breaking or by the return at
        // its end. Lookups run in declaration order and stop at the first absent view, so a layout
        // lacking both back_button and btn_home reports back_button.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_home;
            Button btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.description_success;
            AppCompatTextView descriptionSuccess = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSuccess == null) {
                break missingId;
            }

            id = R.id.downloadRL;
            RelativeLayout downloadRL = ViewBindings.findChildViewById(rootView, id);
            if (downloadRL == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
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

            id = R.id.title_success;
            AppCompatTextView titleSuccess = ViewBindings.findChildViewById(rootView, id);
            if (titleSuccess == null) {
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

            // The root is cast only after all twelve lookups succeed, so a layout whose top
            // element is not a ScrollView passes every check and then fails with
            // ClassCastException.
            return new FragmentSuccessTransactionBinding((ScrollView) rootView, backButton, btnHome,
                    descriptionSuccess, downloadRL, imageView, linearLayout5, listCard, recyclerview,
                    titleDetail, titleSuccess, total, totalAmount);
        }
        // getResourceName turns the int id into the package:type/entry form, so a missing
        // total_amount yields a message ending in id/total_amount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
