/*
 * Binds the four views of the verification-code login layout to typed final fields. Both inflate
 * overloads end in bind, and a caller that already holds the root can call bind directly. bind
 * resolves every required child below that root and only then calls the private constructor. If
 * any child is absent, no instance is created and a NullPointerException names the first missing
 * id.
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

public final class ActivityLoginWithVcodeBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimerButton passportVcodeGetvcode;

  @NonNull
  public final EditText passportVcodeInput;

  @NonNull
  public final ClearEditText passportVcodePhone;

  @NonNull
  public final ButtonBgUi passportVcodeSignin;

  private ActivityLoginWithVcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TimerButton passportVcodeGetvcode, @NonNull EditText passportVcodeInput,
      @NonNull ClearEditText passportVcodePhone, @NonNull ButtonBgUi passportVcodeSignin) {
    this.rootView = rootView;
    this.passportVcodeGetvcode = passportVcodeGetvcode;
    this.passportVcodeInput = passportVcodeInput;
    this.passportVcodePhone = passportVcodePhone;
    this.passportVcodeSignin = passportVcodeSignin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithVcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithVcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it; attaching is done by
    // the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_with_vcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithVcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id holding the child that was not found; if both passport_vcode_input and
    // passport_vcode_phone are absent, the message names passport_vcode_input because it is
    // checked first.
    missingId: {
      id = R.id.passport_vcode_getvcode;
      TimerButton passportVcodeGetvcode = ViewBindings.findChildViewById(rootView, id);
      if (passportVcodeGetvcode == null) {
        break missingId;
      }

      id = R.id.passport_vcode_input;
      EditText passportVcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (passportVcodeInput == null) {
        break missingId;
      }

      id = R.id.passport_vcode_phone;
      ClearEditText passportVcodePhone = ViewBindings.findChildViewById(rootView, id);
      if (passportVcodePhone == null) {
        break missingId;
      }

      id = R.id.passport_vcode_signin;
      ButtonBgUi passportVcodeSignin = ViewBindings.findChildViewById(rootView, id);
      if (passportVcodeSignin == null) {
        break missingId;
      }

      // This line runs only after all four lookups have succeeded.
      return new ActivityLoginWithVcodeBinding((LinearLayout) rootView, passportVcodeGetvcode,
          passportVcodeInput, passportVcodePhone, passportVcodeSignin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
