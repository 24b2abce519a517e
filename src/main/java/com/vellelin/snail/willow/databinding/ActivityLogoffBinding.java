/*
 * Holds typed references to the log-off screen's back image and its cancel and confirm buttons.
 * Both inflate overloads hand the new root to bind, which finds the three children under it in a
 * fixed order. A private constructor stores them in final fields only when all three are found;
 * otherwise bind throws a NullPointerException naming the first missing id.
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

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.willow.R;

public final class ActivityLogoffBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingLogoffBack;

  @NonNull
  public final ButtonBgUi settingLogoffCancel;

  @NonNull
  public final ButtonBgUi settingLogoffConfirm;

  private ActivityLogoffBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingLogoffBack, @NonNull ButtonBgUi settingLogoffCancel,
      @NonNull ButtonBgUi settingLogoffConfirm) {
    this.rootView = rootView;
    this.settingLogoffBack = settingLogoffBack;
    this.settingLogoffCancel = settingLogoffCancel;
    this.settingLogoffConfirm = settingLogoffConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // If setting_logoff_cancel is missing, id still holds it at the break, so the message names it
    // and setting_logoff_confirm is never searched for.
    missingId: {
      id = R.id.setting_logoff_back;
      ImageView settingLogoffBack = ViewBindings.findChildViewById(rootView, id);
      if (settingLogoffBack == null) {
        break missingId;
      }

      id = R.id.setting_logoff_cancel;
      ButtonBgUi settingLogoffCancel = ViewBindings.findChildViewById(rootView, id);
      if (settingLogoffCancel == null) {
        break missingId;
      }

      id = R.id.setting_logoff_confirm;
      ButtonBgUi settingLogoffConfirm = ViewBindings.findChildViewById(rootView, id);
      if (settingLogoffConfirm == null) {
        break missingId;
      }

      // The cancel and confirm buttons share a type, so their argument order must follow the
      // parameter names.
      return new ActivityLogoffBinding((LinearLayout) rootView, settingLogoffBack,
          settingLogoffCancel, settingLogoffConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
