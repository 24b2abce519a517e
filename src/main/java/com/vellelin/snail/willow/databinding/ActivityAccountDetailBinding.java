/*
 * Binds the activity_account_detail layout, giving typed access to two ImageViews, detailDel and
 * detailEdit, and five TextViews named detailItem*. Construction always passes through bind, which
 * looks up all seven children in field order and throws a NullPointerException naming the first
 * absent id. The public fields are final and non-null, so they may be used without checks once a
 * binding exists.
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

public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are ImageViews, and the item fields are only TextViews; the edit layout reuses the ids
   * detail_item_amount and detail_item_remark as EditText instead.
   */
  @NonNull
  public final ImageView detailDel;

  @NonNull
  public final ImageView detailEdit;

  @NonNull
  public final TextView detailItemAmount;

  @NonNull
  public final TextView detailItemCate;

  @NonNull
  public final TextView detailItemRemark;

  @NonNull
  public final TextView detailItemTime;

  @NonNull
  public final TextView detailItemType;

  /**
   * Private, so only bind can supply these seven views after its null checks.
   */
  private ActivityAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView detailDel, @NonNull ImageView detailEdit,
      @NonNull TextView detailItemAmount, @NonNull TextView detailItemCate,
      @NonNull TextView detailItemRemark, @NonNull TextView detailItemTime,
      @NonNull TextView detailItemType) {
    this.rootView = rootView;
    this.detailDel = detailDel;
    this.detailEdit = detailEdit;
    this.detailItemAmount = detailItemAmount;
    this.detailItemCate = detailItemCate;
    this.detailItemRemark = detailItemRemark;
    this.detailItemTime = detailItemTime;
    this.detailItemType = detailItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView on the null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break skips the constructor entirely and lands on the throw below, with id set to the last
    // id tried; e.g. if only detail_item_time is missing, detail_item_type is never searched and
    // the message names detail_item_time.
    missingId: {
      id = R.id.detail_del;
      ImageView detailDel = ViewBindings.findChildViewById(rootView, id);
      if (detailDel == null) {
        break missingId;
      }

      id = R.id.detail_edit;
      ImageView detailEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit == null) {
        break missingId;
      }

      id = R.id.detail_item_amount;
      TextView detailItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (detailItemAmount == null) {
        break missingId;
      }

      id = R.id.detail_item_cate;
      TextView detailItemCate = ViewBindings.findChildViewById(rootView, id);
      if (detailItemCate == null) {
        break missingId;
      }

      id = R.id.detail_item_remark;
      TextView detailItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (detailItemRemark == null) {
        break missingId;
      }

      id = R.id.detail_item_time;
      TextView detailItemTime = ViewBindings.findChildViewById(rootView, id);
      if (detailItemTime == null) {
        break missingId;
      }

      id = R.id.detail_item_type;
      TextView detailItemType = ViewBindings.findChildViewById(rootView, id);
      if (detailItemType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast to LinearLayout fails with a
      // ClassCastException if the layout root is another type.
      return new ActivityAccountDetailBinding((LinearLayout) rootView, detailDel, detailEdit,
          detailItemAmount, detailItemCate, detailItemRemark, detailItemTime, detailItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
