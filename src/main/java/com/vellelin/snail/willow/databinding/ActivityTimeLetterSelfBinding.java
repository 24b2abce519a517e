/*
 * Binds the layout of the screen listing the user's own time letters: create and back ImageViews
 * plus a RecyclerView, stored with the LinearLayout root. inflate builds the view tree and hands
 * it to bind. bind looks up each view by id and throws on the first one it cannot find. Only bind
 * calls the private constructor, so every binding holds all three views.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

/**
 * 我的时光信件
 */
public final class ActivityTimeLetterSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView timeLetterCreate;

  @NonNull
  public final ImageView timeLetterSelfBack;

  @NonNull
  public final RecyclerView timeLetterSelfRv;

  private ActivityTimeLetterSelfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView timeLetterCreate, @NonNull ImageView timeLetterSelfBack,
      @NonNull RecyclerView timeLetterSelfRv) {
    this.rootView = rootView;
    this.timeLetterCreate = timeLetterCreate;
    this.timeLetterSelfBack = timeLetterSelfBack;
    this.timeLetterSelfRv = timeLetterSelfRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLetterSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLetterSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root that bind expects.
    View root = inflater.inflate(R.layout.activity_time_letter_self, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLetterSelfBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // R.id.time_letter_create is also looked up by the time letter screen binding. Both bindings
      // search only under their own root, so the shared id does not clash.
      id = R.id.time_letter_create;
      ImageView timeLetterCreate = ViewBindings.findChildViewById(rootView, id);
      if (timeLetterCreate == null) {
        break missingId;
      }

      // With both the back image and the list missing, the message names only the back id, because
      // lookups stop at the first failure.
      id = R.id.time_letter_self_back;
      ImageView timeLetterSelfBack = ViewBindings.findChildViewById(rootView, id);
      if (timeLetterSelfBack == null) {
        break missingId;
      }

      id = R.id.time_letter_self_rv;
      RecyclerView timeLetterSelfRv = ViewBindings.findChildViewById(rootView, id);
      if (timeLetterSelfRv == null) {
        break missingId;
      }

      // Built only after all three lookups succeed.
      return new ActivityTimeLetterSelfBinding((LinearLayout) rootView, timeLetterCreate,
          timeLetterSelfBack, timeLetterSelfRv);
    }
    // Turns the first missing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
