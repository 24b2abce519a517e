/*
 * Binds the activity_collection_pwd_reset layout, holding typed references to a TimerButton, two
 * EditTexts, a ClearEditText and a ButtonBgUi under a LinearLayout root. Both inflate overloads
 * end in bind, which resolves the five IDs in a fixed order and constructs the binding only when
 * each one is found. The first ID that resolves to null is turned into its resource name and
 * thrown as a NullPointerException, so a mismatch between this class and the layout shows up as
 * soon as the screen is bound.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.widget.button.TimerButton;
import com.vellelin.adp.widget.edittext.ClearEditText;
import com.vellelin.snail.willow.R;

public final class ActivityCollectionPwdResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimerButton collectionPwdCodeFetch;

  @NonNull
  public final EditText collectionPwdCodeInput;

  @NonNull
  public final EditText collectionPwdNew;

  @NonNull
  public final ClearEditText collectionPwdPhone;

  @NonNull
  public final ButtonBgUi collectionPwdReset;

  /**
   * Stores views that bind has already checked and validates nothing itself, so bind is the only
   * path that keeps the non-null fields true.
   */
  private ActivityCollectionPwdResetBinding(@NonNull LinearLayout rootView,
      @NonNull TimerButton collectionPwdCodeFetch, @NonNull EditText collectionPwdCodeInput,
      @NonNull EditText collectionPwdNew, @NonNull ClearEditText collectionPwdPhone,
      @NonNull ButtonBgUi collectionPwdReset) {
    this.rootView = rootView;
    this.collectionPwdCodeFetch = collectionPwdCodeFetch;
    this.collectionPwdCodeInput = collectionPwdCodeInput;
    this.collectionPwdNew = collectionPwdNew;
    this.collectionPwdPhone = collectionPwdPhone;
    this.collectionPwdReset = collectionPwdReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root carries no parent-derived layout params until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityCollectionPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the return value the inflated root itself; with attach
    // true, LayoutInflater would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_collection_pwd_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionPwdResetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Breaking out of this label skips the return below and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.collection_pwd_code_fetch;
      TimerButton collectionPwdCodeFetch = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdCodeFetch == null) {
        break missingId;
      }

      id = R.id.collection_pwd_code_input;
      // Declared as EditText, so a subclass in the layout still binds, but a non-EditText view
      // with this ID throws ClassCastException.
      EditText collectionPwdCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdCodeInput == null) {
        break missingId;
      }

      id = R.id.collection_pwd_new;
      EditText collectionPwdNew = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdNew == null) {
        break missingId;
      }

      id = R.id.collection_pwd_phone;
      ClearEditText collectionPwdPhone = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdPhone == null) {
        break missingId;
      }

      id = R.id.collection_pwd_reset;
      ButtonBgUi collectionPwdReset = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdReset == null) {
        break missingId;
      }

      // Reached only when all five views are non-null; the root is cast without a check.
      return new ActivityCollectionPwdResetBinding((LinearLayout) rootView, collectionPwdCodeFetch,
          collectionPwdCodeInput, collectionPwdNew, collectionPwdPhone, collectionPwdReset);
    }
    // Example: if collection_pwd_new is missing, the fetch button and code input resolve, id stays
    // at R.id.collection_pwd_new, and the phone and reset lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
