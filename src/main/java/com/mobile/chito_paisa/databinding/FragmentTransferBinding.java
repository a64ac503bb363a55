/*
 * Wraps the view tree inflated from the fragment_transfer layout and keeps three descendant views
 * in final fields. Both inflate overloads end in bind, which looks up back_button, recyclerview
 * and title_small in that order. bind returns the instance when all three are found and otherwise
 * throws NullPointerException naming the first absent id.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

public final class FragmentTransferBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final AppCompatTextView titleSmall;

    private FragmentTransferBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backButton, @NonNull RecyclerView recyclerview,
            @NonNull AppCompatTextView titleSmall) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerview = recyclerview;
        this.titleSmall = titleSmall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies LayoutParams during inflation; it must be non-null when attachToParent
     * is true, since addView is called on it.
     */
    @NonNull
    public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransferBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first lookup that returns null breaks to the throw below, leaving id set to that
        // lookup.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.title_small;
            AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
            if (titleSmall == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass, so a root of the wrong type
            // throws ClassCastException.
            return new FragmentTransferBinding((ConstraintLayout) rootView, backButton, recyclerview,
                    titleSmall);
        }
        // getResourceName renders the failed id as package:type/entry text, e.g. ending in
        // id/recyclerview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
