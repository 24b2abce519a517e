/*
 * Binds the activity_opt_book layout, an ImageView and a TextView inside a root LinearLayout.
 * inflate creates the tree and passes it to bind, which looks up both ids in order and throws
 * NullPointerException naming the first one missing.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityOptBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root must be a LinearLayout for the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optBookBack;

  @NonNull
  public final TextView optBookContent;

  private ActivityOptBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView optBookBack,
      @NonNull TextView optBookContent) {
    this.rootView = rootView;
    this.optBookBack = optBookBack;
    this.optBookContent = optBookContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_opt_book, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the back view is missing, the content view is never looked up and id names the back view.
    missingId: {
      id = R.id.opt_book_back;
      ImageView optBookBack = ViewBindings.findChildViewById(rootView, id);
      if (optBookBack == null) {
        break missingId;
      }

      id = R.id.opt_book_content;
      TextView optBookContent = ViewBindings.findChildViewById(rootView, id);
      if (optBookContent == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ActivityOptBookBinding((LinearLayout) rootView, optBookBack, optBookContent);
    }
    // Gives the exception the readable resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
