/*
 * Binds the fragment_catalog layout, a LinearLayout root with a back icon, title, search card and
 * field, list card, RecyclerView and done button. inflate creates the tree and passes it to bind,
 * which finds the seven required children in a fixed order and gives them with the root to the
 * private constructor. Callers get either a binding with all fields set or a NullPointerException
 * naming the first missing id.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView listCard;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final AppCompatEditText searchET;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull Button doneBtn, @NonNull RecyclerView list,
      @NonNull CardView listCard, @NonNull CardView searchCard, @NonNull AppCompatEditText searchET,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.doneBtn = doneBtn;
    this.list = list;
    this.listCard = listCard;
    this.searchCard = searchCard;
    this.searchET = searchET;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so that both the attaching and the non-attaching path return
    // through bind.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // For example, if listCard is missing, then backIcon, doneBtn and list were found and id is
    // R.id.listCard at the break. searchCard, searchET and titleTV are not searched.
    missingId: {
      id = R.id.backIcon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listCard;
      CardView listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.searchCard;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchET;
      AppCompatEditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // This runs only after all seven children were found. A root that is not a LinearLayout
      // throws ClassCastException.
      return new FragmentCatalogBinding((LinearLayout) rootView, backIcon, doneBtn, list, listCard,
          searchCard, searchET, titleTV);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
