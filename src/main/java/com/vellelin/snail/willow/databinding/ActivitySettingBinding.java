/*
 * Binds the settings screen layout to typed view fields. inflate turns the layout resource into a
 * view tree and passes it to bind. bind looks up seven required child views by id and stores them
 * with the LinearLayout root. The constructor is private and only bind calls it, so callers get a
 * binding through inflate or bind. Every field is final and set once, so a binding keeps the views
 * found at bind time. If any required view is absent, bind throws instead of returning a partly
 * filled binding.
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

import com.allen.library.SuperTextView;
import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.willow.R;

/**
 * 设置
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView mineItemSettingLogoff;

  @NonNull
  public final SuperTextView mineItemSettingPrivacy;

  @NonNull
  public final SuperTextView mineItemSettingSafe;

  @NonNull
  public final SuperTextView mineItemSettingUpdate;

  @NonNull
  public final SuperTextView mineItemSettingUserdeal;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ButtonBgUi settingExitLogin;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView mineItemSettingLogoff, @NonNull SuperTextView mineItemSettingPrivacy,
      @NonNull SuperTextView mineItemSettingSafe, @NonNull SuperTextView mineItemSettingUpdate,
      @NonNull SuperTextView mineItemSettingUserdeal, @NonNull ImageView settingBack,
      @NonNull ButtonBgUi settingExitLogin) {
    this.rootView = rootView;
    this.mineItemSettingLogoff = mineItemSettingLogoff;
    this.mineItemSettingPrivacy = mineItemSettingPrivacy;
    this.mineItemSettingSafe = mineItemSettingSafe;
    this.mineItemSettingUpdate = mineItemSettingUpdate;
    this.mineItemSettingUserdeal = mineItemSettingUserdeal;
    this.settingBack = settingBack;
    this.settingExitLogin = settingExitLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the inflated view rather
    // than the parent, and that view is what bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Views are checked in field order and the first missing one ends the search. For example, if
    // both the privacy and safe items were absent, only the privacy id would be named in the
    // exception.
    missingId: {
      id = R.id.mine_item_setting_logoff;
      SuperTextView mineItemSettingLogoff = ViewBindings.findChildViewById(rootView, id);
      if (mineItemSettingLogoff == null) {
        break missingId;
      }

      id = R.id.mine_item_setting_privacy;
      SuperTextView mineItemSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mineItemSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.mine_item_setting_safe;
      SuperTextView mineItemSettingSafe = ViewBindings.findChildViewById(rootView, id);
      if (mineItemSettingSafe == null) {
        break missingId;
      }

      id = R.id.mine_item_setting_update;
      SuperTextView mineItemSettingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mineItemSettingUpdate == null) {
        break missingId;
      }

      id = R.id.mine_item_setting_userdeal;
      SuperTextView mineItemSettingUserdeal = ViewBindings.findChildViewById(rootView, id);
      if (mineItemSettingUserdeal == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_exit_login;
      ButtonBgUi settingExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (settingExitLogin == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivitySettingBinding((LinearLayout) rootView, mineItemSettingLogoff,
          mineItemSettingPrivacy, mineItemSettingSafe, mineItemSettingUpdate,
          mineItemSettingUserdeal, settingBack, settingExitLogin);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
