/*
 * Binds the two child views of the safe-account layout, a back ImageView and a phone-binding
 * TextView, under a LinearLayout root. inflate builds R.layout.activity_safe_account and passes
 * the root to bind, which looks up both ids and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class ActivitySafeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView safeAccountBack;

  @NonNull
  public final TextView safeAccountBindPhone;

  private ActivitySafeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView safeAccountBack, @NonNull TextView safeAccountBindPhone) {
    this.rootView = rootView;
    this.safeAccountBack = safeAccountBack;
    this.safeAccountBindPhone = safeAccountBindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivitySafeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_safe_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeAccountBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // safe_account_back is checked first, so if both views are absent the error names it.
    missingId: {
      id = R.id.safe_account_back;
      ImageView safeAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (safeAccountBack == null) {
        break missingId;
      }

      id = R.id.safe_account_bind_phone;
      TextView safeAccountBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (safeAccountBindPhone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySafeAccountBinding((LinearLayout) rootView, safeAccountBack,
          safeAccountBindPhone);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
