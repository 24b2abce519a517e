/*
 * Keeps typed references to the children of the layout_account_book_item layout: an image view and
 * three text views under a RelativeLayout root. inflate creates the layout and passes its root to
 * bind. bind resolves each child by ID, builds the binding only if all four exist, and throws
 * otherwise.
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

public final class LayoutAccountBookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAccountIcon;

  @NonNull
  public final TextView itemAccountName;

  @NonNull
  public final TextView itemAccountRemark;

  @NonNull
  public final TextView itemAccountValue;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed a null check there.
   */
  private LayoutAccountBookItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAccountIcon, @NonNull TextView itemAccountName,
      @NonNull TextView itemAccountRemark, @NonNull TextView itemAccountValue) {
    this.rootView = rootView;
    this.itemAccountIcon = itemAccountIcon;
    this.itemAccountName = itemAccountName;
    this.itemAccountRemark = itemAccountRemark;
    this.itemAccountValue = itemAccountValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only lends layout params. The root is then
    // attached by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_account_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountBookItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The lookup order is icon, name, remark, value. When several children are missing, the
      // first of these in that order is the one reported.
      id = R.id.item_account_icon;
      ImageView itemAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountIcon == null) {
        break missingId;
      }

      id = R.id.item_account_name;
      TextView itemAccountName = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountName == null) {
        break missingId;
      }

      id = R.id.item_account_remark;
      TextView itemAccountRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountRemark == null) {
        break missingId;
      }

      id = R.id.item_account_value;
      TextView itemAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountValue == null) {
        break missingId;
      }

      return new LayoutAccountBookItemBinding((RelativeLayout) rootView, itemAccountIcon,
          itemAccountName, itemAccountRemark, itemAccountValue);
    }
    // id holds the ID of the lookup that broke out. For example, it is item_account_remark's ID if
    // the icon and name were found but the remark was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
