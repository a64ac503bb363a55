/*
 * Wraps the view tree inflated from the fragment_television layout and keeps seven of its
 * descendant views in final fields. Both inflate overloads finish in bind, which checks each
 * required id in order and either returns a populated instance or throws NullPointerException
 * naming the first missing view. The instance holds only these references and never changes them.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.AmountTextFormView;
import com.mobile.chito_paisa.customview.Button;
import com.mobile.chito_paisa.customview.EditTextFormView;

public final class FragmentTelevisionBinding implements ViewBinding {
    /**
     * Outer ScrollView of the layout, exposed through getRoot without a cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AmountTextFormView amount;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final Button btn;

    @NonNull
    public final EditTextFormView phone;

    /**
     * Found by id below the root, so this NestedScrollView is a separate object from the
     * ScrollView held in rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleLarge;

    @NonNull
    public final EditTextFormView username;

    /**
     * Only bind calls this, after confirming every argument is non-null.
     */
    private FragmentTelevisionBinding(@NonNull ScrollView rootView,
            @NonNull AmountTextFormView amount, @NonNull AppCompatImageView backButton,
            @NonNull Button btn, @NonNull EditTextFormView phone,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView titleLarge,
            @NonNull EditTextFormView username) {
        this.rootView = rootView;
        this.amount = amount;
        this.backButton = backButton;
        this.btn = btn;
        this.phone = phone;
        this.scrollView = scrollView;
        this.titleLarge = titleLarge;
        this.username = username;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTelevisionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the new view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTelevisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag passed to LayoutInflater is always false so that root is the layout's own top
        // view; attaching, when requested, is done next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_television, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTelevisionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run amount, back_button, btn, phone, scrollView, title_large, username; the
        // first that returns null jumps past the return to the throw below.
        missingId: {
            id = R.id.amount;
            AmountTextFormView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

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

            id = R.id.phone;
            EditTextFormView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_large;
            AppCompatTextView titleLarge = ViewBindings.findChildViewById(rootView, id);
            if (titleLarge == null) {
                break missingId;
            }

            id = R.id.username;
            EditTextFormView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // The cast runs after all lookups, so a wrong root type surfaces as ClassCastException
            // rather than as a missing-view error.
            return new FragmentTelevisionBinding((ScrollView) rootView, amount, backButton, btn,
                    phone, scrollView, titleLarge, username);
        }
        // Reached only by a break, so id here is always the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
