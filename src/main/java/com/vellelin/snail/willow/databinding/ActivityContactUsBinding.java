/*
 * Binds the activity_contact_us layout to three ImageView fields under a LinearLayout root.
 * inflate creates the tree and hands its root to bind, which finds contact_us_back, contact_us_qq
 * and contact_us_wx in that order. When any one of them is absent, bind throws a
 * NullPointerException that names the first missing ID instead of returning an instance.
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

import com.vellelin.snail.willow.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactUsBack;

  @NonNull
  public final ImageView contactUsQq;

  @NonNull
  public final ImageView contactUsWx;

  /**
   * Private, so the only way to get an instance is through bind, after all three images were
   * found.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactUsBack, @NonNull ImageView contactUsQq,
      @NonNull ImageView contactUsWx) {
    this.rootView = rootView;
    this.contactUsBack = contactUsBack;
    this.contactUsQq = contactUsQq;
    this.contactUsWx = contactUsWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false at inflation so that the inflated root, not the parent, reaches bind;
   * with attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.contact_us_back;
      ImageView contactUsBack = ViewBindings.findChildViewById(rootView, id);
      if (contactUsBack == null) {
        break missingId;
      }

      id = R.id.contact_us_qq;
      // A null result here means the layout lacks contact_us_qq, and the break skips the
      // contact_us_wx lookup entirely.
      ImageView contactUsQq = ViewBindings.findChildViewById(rootView, id);
      if (contactUsQq == null) {
        break missingId;
      }

      id = R.id.contact_us_wx;
      ImageView contactUsWx = ViewBindings.findChildViewById(rootView, id);
      if (contactUsWx == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast assumes the layout's root is
      // a LinearLayout.
      return new ActivityContactUsBinding((LinearLayout) rootView, contactUsBack, contactUsQq,
          contactUsWx);
    }
    // Example: if contact_us_back is missing, the very first lookup breaks, and the message names
    // contact_us_back even if the other two are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
