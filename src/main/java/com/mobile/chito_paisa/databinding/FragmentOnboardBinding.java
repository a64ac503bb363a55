/*
 * Binds the fragment_onboard layout, a ScrollView holding login and signup buttons, images and
 * text views, to typed fields. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up nine child views by id in order, then either builds the instance or throws
 * an error naming the first missing id. Fields are final and non-null once construction succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.Button;

@SuppressWarnings("ALL")
public final class FragmentOnboardBinding implements ViewBinding {
  /**
   * getRoot returns this with the narrower ScrollView type. bind casts the passed root to
   * ScrollView, so any other root type fails there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final AppCompatImageView chhitoPaisaIcon;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView onBoardImage;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Typed as a plain View, so any view with this id satisfies bind, but callers must cast it to
   * use widget-specific methods.
   */
  @NonNull
  public final View view;

  private FragmentOnboardBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull Button btnSignup, @NonNull AppCompatImageView chhitoPaisaIcon,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView onBoardImage,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2, @NonNull View view) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.chhitoPaisaIcon = chhitoPaisaIcon;
    this.imageView = imageView;
    this.onBoardImage = onBoardImage;
    this.textMessage = textMessage;
    this.textView = textView;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the caller must attach getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The buttons are checked first, so if btn_login and view are both absent the error names
      // btn_login, and every lookup after the first failure is skipped.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.chhitoPaisaIcon;
      AppCompatImageView chhitoPaisaIcon = ViewBindings.findChildViewById(rootView, id);
      if (chhitoPaisaIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.onBoardImage;
      AppCompatImageView onBoardImage = ViewBindings.findChildViewById(rootView, id);
      if (onBoardImage == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentOnboardBinding((ScrollView) rootView, btnLogin, btnSignup,
          chhitoPaisaIcon, imageView, onBoardImage, textMessage, textView, textView2, view);
    }
    // The id left by the break becomes its resource name; for example, the btn_signup entry when
    // btn_login was found but btn_signup was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
