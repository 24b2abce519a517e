/*
 * Keeps typed references to the children of the item_user_partner_func layout: two text views and
 * an image view under a RelativeLayout root. Either inflate creates the layout and passes its root
 * to bind, or bind is called on a view already inflated from that layout. bind resolves every
 * child by ID and then either builds the binding or throws, so any instance it returns holds all
 * fields non-null.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ItemUserPartnerFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemUserPartnerExtra;

  @NonNull
  public final ImageView itemUserPartnerIcon;

  @NonNull
  public final TextView itemUserPartnerName;

  private ItemUserPartnerFuncBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemUserPartnerExtra, @NonNull ImageView itemUserPartnerIcon,
      @NonNull TextView itemUserPartnerName) {
    this.rootView = rootView;
    this.itemUserPartnerExtra = itemUserPartnerExtra;
    this.itemUserPartnerIcon = itemUserPartnerIcon;
    this.itemUserPartnerName = itemUserPartnerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPartnerFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPartnerFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, and parent only supplies layout params. Attaching
    // happens below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_partner_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPartnerFuncBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.item_user_partner_extra;
      TextView itemUserPartnerExtra = ViewBindings.findChildViewById(rootView, id);
      if (itemUserPartnerExtra == null) {
        break missingId;
      }

      id = R.id.item_user_partner_icon;
      ImageView itemUserPartnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemUserPartnerIcon == null) {
        break missingId;
      }

      id = R.id.item_user_partner_name;
      TextView itemUserPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserPartnerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemUserPartnerFuncBinding((RelativeLayout) rootView, itemUserPartnerExtra,
          itemUserPartnerIcon, itemUserPartnerName);
    }
    // id still holds the ID tried last, so the message names the first child that was not found.
    // For example, the icon's ID is reported when the icon and the name are both missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
