/*
 * Gives typed access to the icon, title and detail list of a contact-us item, each found once when
 * the binding is created. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each child by ID and returns a binding with all three, or throws naming the first ID it
 * cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.chito_paisa.R;

/**
 * Holds the icon, title and detail list of one contact-us group in R.layout.item_contact_us.
 */
public final class ItemContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleContact;

  @NonNull
  public final RecyclerView contactDetailItemRV;

  private ItemContactUsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleContact, @NonNull RecyclerView contactDetailItemRV) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleContact = titleContact;
    this.contactDetailItemRV = contactDetailItemRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still gives the root layout params from it. The
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactUsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just
    // searched, which the error below turns into a name.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleContact;
      AppCompatTextView titleContact = ViewBindings.findChildViewById(rootView, id);
      if (titleContact == null) {
        break missingId;
      }

      id = R.id.contactDetailItemRV;
      RecyclerView contactDetailItemRV = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailItemRV == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemContactUsBinding((LinearLayout) rootView, icon, titleContact, contactDetailItemRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
