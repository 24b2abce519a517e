/*
 * Inflates the about-us layout and holds typed references to its back image and four SuperTextView
 * rows. Both inflate overloads funnel into bind, which looks up each required view by id and
 * either builds the binding or throws. The constructor is private, so bind is the only way to get
 * an instance, and every public field is non-null once it exists.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.vellelin.snail.willow.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutUsBack;

  @NonNull
  public final SuperTextView aboutUsItemContact;

  @NonNull
  public final SuperTextView aboutUsItemDouyin;

  @NonNull
  public final SuperTextView aboutUsItemFeedback;

  @NonNull
  public final SuperTextView aboutUsOptBook;

  /**
   * Only bind calls this, after it has checked every argument against null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutUsBack,
      @NonNull SuperTextView aboutUsItemContact, @NonNull SuperTextView aboutUsItemDouyin,
      @NonNull SuperTextView aboutUsItemFeedback, @NonNull SuperTextView aboutUsOptBook) {
    this.rootView = rootView;
    this.aboutUsBack = aboutUsBack;
    this.aboutUsItemContact = aboutUsItemContact;
    this.aboutUsItemDouyin = aboutUsItemDouyin;
    this.aboutUsItemFeedback = aboutUsItemFeedback;
    this.aboutUsOptBook = aboutUsOptBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the root itself when asked; parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before the null check, so after a break id names the first
    // missing view; e.g. if back and contact are found but about_us_item_douyin is not, lookup
    // stops there, the error names about_us_item_douyin, and later views are never searched.
    missingId: {
      id = R.id.about_us_back;
      ImageView aboutUsBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsBack == null) {
        break missingId;
      }

      id = R.id.about_us_item_contact;
      SuperTextView aboutUsItemContact = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsItemContact == null) {
        break missingId;
      }

      id = R.id.about_us_item_douyin;
      SuperTextView aboutUsItemDouyin = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsItemDouyin == null) {
        break missingId;
      }

      id = R.id.about_us_item_feedback;
      SuperTextView aboutUsItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsItemFeedback == null) {
        break missingId;
      }

      id = R.id.about_us_opt_book;
      SuperTextView aboutUsOptBook = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsOptBook == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsBack, aboutUsItemContact,
          aboutUsItemDouyin, aboutUsItemFeedback, aboutUsOptBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
