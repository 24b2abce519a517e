/*
 * Binds the contact screen layout. inflate builds the view tree from its layout resource and hands
 * it to bind. bind finds two required ImageViews by id and wraps them with the LinearLayout root.
 * Only bind reaches the private constructor, so a binding exists only when both views were found.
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

/**
 * 联系我们
 */
public final class ActivitySocialContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactUsBack;

  @NonNull
  public final ImageView contactUsDy;

  private ActivitySocialContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactUsBack, @NonNull ImageView contactUsDy) {
    this.rootView = rootView;
    this.contactUsBack = contactUsBack;
    this.contactUsDy = contactUsDy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated view, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_social_contact, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The back image is checked first, so when both images are missing the error names only the
    // back id.
    missingId: {
      id = R.id.contact_us_back;
      ImageView contactUsBack = ViewBindings.findChildViewById(rootView, id);
      if (contactUsBack == null) {
        break missingId;
      }

      id = R.id.contact_us_dy;
      ImageView contactUsDy = ViewBindings.findChildViewById(rootView, id);
      if (contactUsDy == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivitySocialContactBinding((LinearLayout) rootView, contactUsBack, contactUsDy);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
