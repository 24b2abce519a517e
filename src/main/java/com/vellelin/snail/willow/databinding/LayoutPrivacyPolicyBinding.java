/*
 * Wraps the privacy-policy layout so that callers reach its four text views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id and builds the holder only when all four are found. A missing
 * child ends binding with a NullPointerException naming that id, so a returned binding never holds
 * a null field.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class LayoutPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivacyAggregate;

  @NonNull
  public final TextView tvPrivacyCenter;

  @NonNull
  public final TextView tvPrivacyClose;

  @NonNull
  public final TextView tvPrivacyContent;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private LayoutPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrivacyAggregate, @NonNull TextView tvPrivacyCenter,
      @NonNull TextView tvPrivacyClose, @NonNull TextView tvPrivacyContent) {
    this.rootView = rootView;
    this.tvPrivacyAggregate = tvPrivacyAggregate;
    this.tvPrivacyCenter = tvPrivacyCenter;
    this.tvPrivacyClose = tvPrivacyClose;
    this.tvPrivacyContent = tvPrivacyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit that container, while false
    // keeps it from attaching the root. Attaching is done separately below. A caller passing true
    // must also pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Example: tv_privacy_aggregate and tv_privacy_center are found but tv_privacy_close is not.
    // The block is left with id still holding R.id.tv_privacy_close, and tv_privacy_content is
    // never searched.
    missingId: {
      id = R.id.tv_privacy_aggregate;
      TextView tvPrivacyAggregate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAggregate == null) {
        break missingId;
      }

      id = R.id.tv_privacy_center;
      TextView tvPrivacyCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyCenter == null) {
        break missingId;
      }

      id = R.id.tv_privacy_close;
      TextView tvPrivacyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyClose == null) {
        break missingId;
      }

      id = R.id.tv_privacy_content;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutPrivacyPolicyBinding((LinearLayout) rootView, tvPrivacyAggregate,
          tvPrivacyCenter, tvPrivacyClose, tvPrivacyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
