/*
 * Collects the views of the activity_bind_phone layout: a back image, a plain EditText, a
 * ClearEditText, a TimerButton and a ButtonBgUi, all under a LinearLayout root. inflate creates
 * the tree and passes the root to bind. bind finds each child by ID in a fixed order and builds
 * the binding only if all five are present. Otherwise it throws a NullPointerException naming the
 * first absent view.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.widget.button.TimerButton;
import com.vellelin.adp.widget.edittext.ClearEditText;
import com.vellelin.snail.willow.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bindPhoneBack;

  @NonNull
  public final EditText bindPhoneCodeInput;

  @NonNull
  public final TimerButton bindPhoneCodeSend;

  @NonNull
  public final ButtonBgUi bindPhoneConfirm;

  @NonNull
  public final ClearEditText bindPhoneNumberInput;

  /**
   * Every argument arrives here already checked non-null by bind, which is the only caller.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bindPhoneBack, @NonNull EditText bindPhoneCodeInput,
      @NonNull TimerButton bindPhoneCodeSend, @NonNull ButtonBgUi bindPhoneConfirm,
      @NonNull ClearEditText bindPhoneNumberInput) {
    this.rootView = rootView;
    this.bindPhoneBack = bindPhoneBack;
    this.bindPhoneCodeInput = bindPhoneCodeInput;
    this.bindPhoneCodeSend = bindPhoneCodeSend;
    this.bindPhoneConfirm = bindPhoneConfirm;
    this.bindPhoneNumberInput = bindPhoneNumberInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not the parent, comes back from inflate; the parent still
    // supplies layout parameters. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order of checks is back, code input, code send, confirm, number input. Only the first
    // missing one is named, even when several are absent.
    missingId: {
      id = R.id.bind_phone_back;
      ImageView bindPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBack == null) {
        break missingId;
      }

      id = R.id.bind_phone_code_input;
      EditText bindPhoneCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneCodeInput == null) {
        break missingId;
      }

      id = R.id.bind_phone_code_send;
      // The generic result is cast to TimerButton on assignment, so if the view under this ID is
      // of another class, a ClassCastException is thrown here.
      TimerButton bindPhoneCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneCodeSend == null) {
        break missingId;
      }

      id = R.id.bind_phone_confirm;
      ButtonBgUi bindPhoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneConfirm == null) {
        break missingId;
      }

      id = R.id.bind_phone_number_input;
      ClearEditText bindPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneNumberInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, bindPhoneBack, bindPhoneCodeInput,
          bindPhoneCodeSend, bindPhoneConfirm, bindPhoneNumberInput);
    }
    // id still holds the failed lookup's ID, which getResourceName expands into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
