/*
 * Wraps the inflated view_pay_popup layout in a typed holder for its LinearLayout root, two
 * ImageViews, two CheckBoxes and one ButtonBgUi. inflate builds the tree, bind finds each child by
 * id in field order, and the private constructor runs only after all five are found. The holder
 * adds no listeners or state of its own; it only keeps the references bind found.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.willow.R;

public final class ViewPayPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payChoiceIconWx;

  @NonNull
  public final ImageView payChoiceIconZfb;

  @NonNull
  public final CheckBox payPopWx;

  @NonNull
  public final CheckBox payPopZfb;

  @NonNull
  public final ButtonBgUi vipGetConfirmBuy;

  /**
   * Private, so instances come only from bind, with every field non-null.
   */
  private ViewPayPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView payChoiceIconWx,
      @NonNull ImageView payChoiceIconZfb, @NonNull CheckBox payPopWx, @NonNull CheckBox payPopZfb,
      @NonNull ButtonBgUi vipGetConfirmBuy) {
    this.rootView = rootView;
    this.payChoiceIconWx = payChoiceIconWx;
    this.payChoiceIconZfb = payChoiceIconZfb;
    this.payPopWx = payPopWx;
    this.payPopZfb = payPopZfb;
    this.vipGetConfirmBuy = vipGetConfirmBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent, so the root is inflated detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root rather than parent, so bind
    // receives the view it searches; addView then attaches the root on request.
    View root = inflater.inflate(R.layout.view_pay_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If both ImageViews are missing, id still holds pay_choice_icon_wx when the break happens,
      // so only that one is named.
      id = R.id.pay_choice_icon_wx;
      ImageView payChoiceIconWx = ViewBindings.findChildViewById(rootView, id);
      if (payChoiceIconWx == null) {
        break missingId;
      }

      id = R.id.pay_choice_icon_zfb;
      ImageView payChoiceIconZfb = ViewBindings.findChildViewById(rootView, id);
      if (payChoiceIconZfb == null) {
        break missingId;
      }

      id = R.id.pay_pop_wx;
      CheckBox payPopWx = ViewBindings.findChildViewById(rootView, id);
      if (payPopWx == null) {
        break missingId;
      }

      id = R.id.pay_pop_zfb;
      CheckBox payPopZfb = ViewBindings.findChildViewById(rootView, id);
      if (payPopZfb == null) {
        break missingId;
      }

      id = R.id.vip_get_confirm_buy;
      ButtonBgUi vipGetConfirmBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipGetConfirmBuy == null) {
        break missingId;
      }

      // Needs a LinearLayout as the layout's top element, or the cast throws ClassCastException.
      return new ViewPayPopupBinding((LinearLayout) rootView, payChoiceIconWx, payChoiceIconZfb,
          payPopWx, payPopZfb, vipGetConfirmBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
