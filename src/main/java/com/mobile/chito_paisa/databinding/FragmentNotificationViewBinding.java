/*
 * Binds the fragment_notification_view layout to typed fields for its back button, search field,
 * notification list, progress bar, refresh container and title views. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up nine child views by id in a fixed
 * order, then either builds the instance or throws an error naming the first missing id. Every
 * field is final, non-null and set once in the private constructor.
 */
package com.mobile.chito_paisa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;

@SuppressWarnings("ALL")
public final class FragmentNotificationViewBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot. It is a different object from rootLayout,
   * which is a SwipeRefreshLayout found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CardView cardViewSecond;

  @NonNull
  public final AppCompatTextView edit;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final ProgressBar prog;

  /**
   * Found by id as a descendant of rootView rather than being the root, unlike
   * FragmentNewHomeBinding, where the refresh field is the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final AppCompatEditText searchNotification;

  @NonNull
  public final AppCompatTextView titleSmall;

  private FragmentNotificationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull CardView cardViewSecond,
      @NonNull AppCompatTextView edit, @NonNull AppCompatImageView image,
      @NonNull RecyclerView notificationList, @NonNull ProgressBar prog,
      @NonNull SwipeRefreshLayout rootLayout, @NonNull AppCompatEditText searchNotification,
      @NonNull AppCompatTextView titleSmall) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardViewSecond = cardViewSecond;
    this.edit = edit;
    this.image = image;
    this.notificationList = notificationList;
    this.prog = prog;
    this.rootLayout = rootLayout;
    this.searchNotification = searchNotification;
    this.titleSmall = titleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without container layout parameters and left
   * unattached.
   */
  @NonNull
  public static FragmentNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through addView below and only
    // when asked. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order decides which id the error names. With back_button found and cardView_second absent,
    // the break leaves id at R.id.cardView_second, and the seven later lookups never run.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardView_second;
      CardView cardViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSecond == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notificationList;
      // The found view is cast to the declared type, so a view with this id that is not a
      // RecyclerView fails with ClassCastException instead of the missing-view error.
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.prog;
      ProgressBar prog = ViewBindings.findChildViewById(rootView, id);
      if (prog == null) {
        break missingId;
      }

      id = R.id.root_layout;
      SwipeRefreshLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.search_notification;
      AppCompatEditText searchNotification = ViewBindings.findChildViewById(rootView, id);
      if (searchNotification == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      return new FragmentNotificationViewBinding((ConstraintLayout) rootView, backButton,
          cardViewSecond, edit, image, notificationList, prog, rootLayout, searchNotification,
          titleSmall);
    }
    // The message uses the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
