/*
 * Binds the time letter screen layout: back and create ImageViews and a RecyclerView, held with
 * the LinearLayout root. inflate builds the tree from its layout resource and passes it to bind.
 * bind fetches each view by id in a fixed order and throws if any is missing. This class only
 * exposes the RecyclerView and sets no adapter or layout manager on it.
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
 * 时光信箱
 */
public final class ActivityTimeLetterFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView timeLetterBack;

  @NonNull
  public final ImageView timeLetterCreate;

  @NonNull
  public final RecyclerView timeLetterFuncRv;

  private ActivityTimeLetterFuncBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView timeLetterBack, @NonNull ImageView timeLetterCreate,
      @NonNull RecyclerView timeLetterFuncRv) {
    this.rootView = rootView;
    this.timeLetterBack = timeLetterBack;
    this.timeLetterCreate = timeLetterCreate;
    this.timeLetterFuncRv = timeLetterFuncRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLetterFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLetterFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, comes back and is bound.
    View root = inflater.inflate(R.layout.activity_time_letter_func, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLetterFuncBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The check order is back, create, list. With create and list both missing, only the create id
    // is reported.
    missingId: {
      id = R.id.time_letter_back;
      ImageView timeLetterBack = ViewBindings.findChildViewById(rootView, id);
      if (timeLetterBack == null) {
        break missingId;
      }

      id = R.id.time_letter_create;
      ImageView timeLetterCreate = ViewBindings.findChildViewById(rootView, id);
      if (timeLetterCreate == null) {
        break missingId;
      }

      id = R.id.time_letter_func_rv;
      // The lookup casts to RecyclerView, so a view of another type under this id fails with
      // ClassCastException instead of the missing-view error.
      RecyclerView timeLetterFuncRv = ViewBindings.findChildViewById(rootView, id);
      if (timeLetterFuncRv == null) {
        break missingId;
      }

      // Reached only once all three views are present.
      return new ActivityTimeLetterFuncBinding((LinearLayout) rootView, timeLetterBack,
          timeLetterCreate, timeLetterFuncRv);
    }
    // id still holds the failing id; getResourceName gives its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
