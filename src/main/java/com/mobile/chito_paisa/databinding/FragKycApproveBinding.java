/*
 * Binds the frag_kyc_approve layout to typed, non-null references to its child views, so callers
 * can reach each child without looking it up. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each of the twenty required children by id, in a fixed
 * order, and stops at the first one that is absent. Only bind calls the private constructor, so
 * every instance holds a complete set of views. A layout missing any listed id fails with a
 * NullPointerException that names that id, and no partly filled binding is returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.chito_paisa.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragKycApproveBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a final reference to one child found by bind. A binding therefore
   * keeps pointing at the same view objects for its whole life, and a freshly inflated tree needs
   * a new binding.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView behind;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintBehind;

  @NonNull
  public final ConstraintLayout constraintFront;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView front;

  @NonNull
  public final AppCompatTextView fullNameET;

  @NonNull
  public final ConstraintLayout kycApproveMainLayout;

  @NonNull
  public final ShimmerFrameLayout kycApproveShimmerLayout;

  @NonNull
  public final LinearLayout linearBehind;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final RecyclerView recDoc;

  @NonNull
  public final RecyclerView recForm;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final ShimmerFrameLayout shimmerBehind;

  @NonNull
  public final ShimmerFrameLayout shimmerFront;

  @NonNull
  public final ShimmerFrameLayout shimmerProfileImage;

  @NonNull
  public final AppCompatTextView titleSmall;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private FragKycApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView behind,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintBehind,
      @NonNull ConstraintLayout constraintFront, @NonNull DotsIndicator dotsIndicator,
      @NonNull AppCompatImageView front, @NonNull AppCompatTextView fullNameET,
      @NonNull ConstraintLayout kycApproveMainLayout,
      @NonNull ShimmerFrameLayout kycApproveShimmerLayout, @NonNull LinearLayout linearBehind,
      @NonNull AppCompatImageView profileIcon, @NonNull RecyclerView recDoc,
      @NonNull RecyclerView recForm, @NonNull NestedScrollView scrollView2,
      @NonNull ShimmerFrameLayout shimmerBehind, @NonNull ShimmerFrameLayout shimmerFront,
      @NonNull ShimmerFrameLayout shimmerProfileImage, @NonNull AppCompatTextView titleSmall,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.behind = behind;
    this.cardView = cardView;
    this.constraintBehind = constraintBehind;
    this.constraintFront = constraintFront;
    this.dotsIndicator = dotsIndicator;
    this.front = front;
    this.fullNameET = fullNameET;
    this.kycApproveMainLayout = kycApproveMainLayout;
    this.kycApproveShimmerLayout = kycApproveShimmerLayout;
    this.linearBehind = linearBehind;
    this.profileIcon = profileIcon;
    this.recDoc = recDoc;
    this.recForm = recForm;
    this.scrollView2 = scrollView2;
    this.shimmerBehind = shimmerBehind;
    this.shimmerFront = shimmerFront;
    this.shimmerProfileImage = shimmerProfileImage;
    this.titleSmall = titleSmall;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding with a narrower return type. It returns the same view object that was
   * handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes on the root cannot be
   * resolved against a container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragKycApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so the root gets layout parameters suited to it, always
   * with attaching off. It then adds the root itself when attachToParent is true. Because of that
   * add, parent must be non-null whenever attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragKycApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_kyc_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds every listed id. If it is another type, the
   * cast at the end throws a ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragKycApproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives a single exit for all failures. Any null lookup breaks out past the
    // return, and id still holds the identifier that failed, so the code after the block can name
    // it.
    missingId: {
      // Lookup order only affects the error message: when several ids are absent, the first one in
      // this sequence is reported. For example, if back_button is found but behind is not, id
      // equals R.id.behind when control leaves the block.
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.behind;
      AppCompatImageView behind = ViewBindings.findChildViewById(rootView, id);
      if (behind == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_behind;
      ConstraintLayout constraintBehind = ViewBindings.findChildViewById(rootView, id);
      if (constraintBehind == null) {
        break missingId;
      }

      id = R.id.constraint_front;
      ConstraintLayout constraintFront = ViewBindings.findChildViewById(rootView, id);
      if (constraintFront == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.front;
      AppCompatImageView front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.fullNameET;
      AppCompatTextView fullNameET = ViewBindings.findChildViewById(rootView, id);
      if (fullNameET == null) {
        break missingId;
      }

      id = R.id.kyc_approve_main_layout;
      ConstraintLayout kycApproveMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycApproveMainLayout == null) {
        break missingId;
      }

      id = R.id.kyc_approve_shimmer_layout;
      ShimmerFrameLayout kycApproveShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycApproveShimmerLayout == null) {
        break missingId;
      }

      id = R.id.linear_behind;
      LinearLayout linearBehind = ViewBindings.findChildViewById(rootView, id);
      if (linearBehind == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.rec_doc;
      RecyclerView recDoc = ViewBindings.findChildViewById(rootView, id);
      if (recDoc == null) {
        break missingId;
      }

      id = R.id.rec_form;
      RecyclerView recForm = ViewBindings.findChildViewById(rootView, id);
      if (recForm == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.shimmer_behind;
      ShimmerFrameLayout shimmerBehind = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBehind == null) {
        break missingId;
      }

      id = R.id.shimmer_front;
      ShimmerFrameLayout shimmerFront = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFront == null) {
        break missingId;
      }

      id = R.id.shimmer_profile_image;
      ShimmerFrameLayout shimmerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProfileImage == null) {
        break missingId;
      }

      id = R.id.title_small;
      AppCompatTextView titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new FragKycApproveBinding((ConstraintLayout) rootView, backButton, behind, cardView,
          constraintBehind, constraintFront, dotsIndicator, front, fullNameET,
          kycApproveMainLayout, kycApproveShimmerLayout, linearBehind, profileIcon, recDoc,
          recForm, scrollView2, shimmerBehind, shimmerFront, shimmerProfileImage, titleSmall,
          viewPager);
    }
    // getResourceName gives the full name in package:type/entry form, as in package:id/behind, so
    // the message identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends binding before any instance is built. Callers never receive a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
