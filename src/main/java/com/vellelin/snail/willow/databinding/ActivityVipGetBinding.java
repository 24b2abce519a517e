/*
 * Wraps the activity_vip_get layout in typed fields for its ten views, several of them custom
 * classes from other packages. The inflate overloads create the tree without attaching it during
 * inflation, add it to the parent only when asked, and then call bind. bind finds every id below
 * the LinearLayout root and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it passes all ten views to the private constructor, and callers reach the root through
 * getRoot.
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

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.vipcenter.VipPriceView;
import com.vellelin.snail.willow.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVipGetBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipBack;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final RelativeLayout topTitleBar;

  @NonNull
  public final CircleImageView vipGetAvatar;

  /**
   * Custom view fields such as this one and vipGetPriceView require the inflated view to be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonBgUi vipGetConfirmBuy;

  @NonNull
  public final CheckBox vipGetDealCheck;

  @NonNull
  public final TextView vipGetDealText;

  @NonNull
  public final TextView vipGetInfoLabel;

  @NonNull
  public final TextView vipGetInfoNick;

  @NonNull
  public final VipPriceView vipGetPriceView;

  /**
   * Private, so instances exist only once bind has found all ten views.
   */
  private ActivityVipGetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVipBack,
      @NonNull View statusBarView, @NonNull RelativeLayout topTitleBar,
      @NonNull CircleImageView vipGetAvatar, @NonNull ButtonBgUi vipGetConfirmBuy,
      @NonNull CheckBox vipGetDealCheck, @NonNull TextView vipGetDealText,
      @NonNull TextView vipGetInfoLabel, @NonNull TextView vipGetInfoNick,
      @NonNull VipPriceView vipGetPriceView) {
    this.rootView = rootView;
    this.ivVipBack = ivVipBack;
    this.statusBarView = statusBarView;
    this.topTitleBar = topTitleBar;
    this.vipGetAvatar = vipGetAvatar;
    this.vipGetConfirmBuy = vipGetConfirmBuy;
    this.vipGetDealCheck = vipGetDealCheck;
    this.vipGetDealText = vipGetDealText;
    this.vipGetInfoLabel = vipGetInfoLabel;
    this.vipGetInfoNick = vipGetInfoNick;
    this.vipGetPriceView = vipGetPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller is responsible for attaching the returned root.
   */
  @NonNull
  public static ActivityVipGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view; attaching
    // through the inflater would return parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_vip_get, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipGetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go from iv_vip_back to vip_get_price_view, and whichever null check fails first ends
    // the block with its id reported. With both vip_get_deal_check and vip_get_deal_text missing,
    // the message names vip_get_deal_check.
    missingId: {
      id = R.id.iv_vip_back;
      ImageView ivVipBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBack == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.top_title_bar;
      RelativeLayout topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.vip_get_avatar;
      CircleImageView vipGetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vipGetAvatar == null) {
        break missingId;
      }

      id = R.id.vip_get_confirm_buy;
      ButtonBgUi vipGetConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipGetConfirmBuy == null) {
        break missingId;
      }

      id = R.id.vip_get_deal_check;
      CheckBox vipGetDealCheck = ViewBindings.findChildViewById(rootView, id);
      if (vipGetDealCheck == null) {
        break missingId;
      }

      id = R.id.vip_get_deal_text;
      TextView vipGetDealText = ViewBindings.findChildViewById(rootView, id);
      if (vipGetDealText == null) {
        break missingId;
      }

      id = R.id.vip_get_info_label;
      TextView vipGetInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipGetInfoLabel == null) {
        break missingId;
      }

      id = R.id.vip_get_info_nick;
      TextView vipGetInfoNick = ViewBindings.findChildViewById(rootView, id);
      if (vipGetInfoNick == null) {
        break missingId;
      }

      id = R.id.vip_get_price_view;
      VipPriceView vipGetPriceView = ViewBindings.findChildViewById(rootView, id);
      if (vipGetPriceView == null) {
        break missingId;
      }

      // All ten views are non-null at this point; rootView must be a LinearLayout for the cast.
      return new ActivityVipGetBinding((LinearLayout) rootView, ivVipBack, statusBarView,
          topTitleBar, vipGetAvatar, vipGetConfirmBuy, vipGetDealCheck, vipGetDealText,
          vipGetInfoLabel, vipGetInfoNick, vipGetPriceView);
    }
    // Only a break reaches here; the id becomes a readable name, such as one ending in
    // :id/vip_get_price_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
