/*
 * Gives typed access to twelve views of the login enter layout: three RelativeLayouts, a
 * LinearLayout, two ImageViews, five TextViews and a CheckBox. inflate builds the tree from
 * R.layout.activity_login_enter and passes the root to bind. bind finds all twelve by id, casts
 * the root to LinearLayout and stores them in a new instance. Every field is final and non-null,
 * because bind throws before construction if any view is absent.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityLoginEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loginPhoneBtn;

  @NonNull
  public final ImageView loginPhoneIcon;

  @NonNull
  public final TextView loginPhoneLabel;

  @NonNull
  public final LinearLayout loginSelectLayout;

  @NonNull
  public final RelativeLayout loginWxBtn;

  @NonNull
  public final ImageView loginWxIcon;

  @NonNull
  public final TextView loginWxLabel;

  @NonNull
  public final CheckBox passportBasicDeal;

  @NonNull
  public final TextView passportBasicDealText;

  @NonNull
  public final TextView passportWelcomeHeader;

  @NonNull
  public final RelativeLayout passportWelcomeLayout;

  @NonNull
  public final TextView passportWelcomeSub;

  /**
   * Private; bind is the only caller, and it passes the twelve views in the same order it looks
   * them up.
   */
  private ActivityLoginEnterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loginPhoneBtn, @NonNull ImageView loginPhoneIcon,
      @NonNull TextView loginPhoneLabel, @NonNull LinearLayout loginSelectLayout,
      @NonNull RelativeLayout loginWxBtn, @NonNull ImageView loginWxIcon,
      @NonNull TextView loginWxLabel, @NonNull CheckBox passportBasicDeal,
      @NonNull TextView passportBasicDealText, @NonNull TextView passportWelcomeHeader,
      @NonNull RelativeLayout passportWelcomeLayout, @NonNull TextView passportWelcomeSub) {
    // Stores each argument once; nothing in the class reassigns or clears them afterwards.
    this.rootView = rootView;
    this.loginPhoneBtn = loginPhoneBtn;
    this.loginPhoneIcon = loginPhoneIcon;
    this.loginPhoneLabel = loginPhoneLabel;
    this.loginSelectLayout = loginSelectLayout;
    this.loginWxBtn = loginWxBtn;
    this.loginWxIcon = loginWxIcon;
    this.loginWxLabel = loginWxLabel;
    this.passportBasicDeal = passportBasicDeal;
    this.passportBasicDealText = passportBasicDealText;
    this.passportWelcomeHeader = passportWelcomeHeader;
    this.passportWelcomeLayout = passportWelcomeLayout;
    this.passportWelcomeSub = passportWelcomeSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind casts; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_enter, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in order. The first null breaks out of this block with id left at that
    // view's id, and no later lookup runs.
    missingId: {
      id = R.id.login_phone_btn;
      RelativeLayout loginPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneBtn == null) {
        break missingId;
      }

      id = R.id.login_phone_icon;
      ImageView loginPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneIcon == null) {
        break missingId;
      }

      id = R.id.login_phone_label;
      TextView loginPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLabel == null) {
        break missingId;
      }

      id = R.id.login_select_layout;
      LinearLayout loginSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectLayout == null) {
        break missingId;
      }

      id = R.id.login_wx_btn;
      RelativeLayout loginWxBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginWxBtn == null) {
        break missingId;
      }

      id = R.id.login_wx_icon;
      ImageView loginWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginWxIcon == null) {
        break missingId;
      }

      id = R.id.login_wx_label;
      TextView loginWxLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginWxLabel == null) {
        break missingId;
      }

      // The checkbox is only located here; the binding neither reads nor sets its checked state.
      id = R.id.passport_basic_deal;
      CheckBox passportBasicDeal = ViewBindings.findChildViewById(rootView, id);
      if (passportBasicDeal == null) {
        break missingId;
      }

      id = R.id.passport_basic_deal_text;
      TextView passportBasicDealText = ViewBindings.findChildViewById(rootView, id);
      if (passportBasicDealText == null) {
        break missingId;
      }

      id = R.id.passport_welcome_header;
      TextView passportWelcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (passportWelcomeHeader == null) {
        break missingId;
      }

      id = R.id.passport_welcome_layout;
      RelativeLayout passportWelcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passportWelcomeLayout == null) {
        break missingId;
      }

      id = R.id.passport_welcome_sub;
      TextView passportWelcomeSub = ViewBindings.findChildViewById(rootView, id);
      if (passportWelcomeSub == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityLoginEnterBinding((LinearLayout) rootView, loginPhoneBtn, loginPhoneIcon,
          loginPhoneLabel, loginSelectLayout, loginWxBtn, loginWxIcon, loginWxLabel, passportBasicDeal,
          passportBasicDealText, passportWelcomeHeader, passportWelcomeLayout, passportWelcomeSub);
    }
    // For example, if passport_welcome_sub is missing, eleven views are found and then discarded,
    // id holds R.id.passport_welcome_sub, and getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than as a null field, so callers
    // never need null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
