/*
 * Binds the activity_account_edit layout, where detailItemAmount and detailItemRemark are
 * EditTexts and detailItemCate, detailItemTime and detailItemType are TextViews. bind finds the
 * views in declaration order. A complete layout yields a binding with five non-null fields plus
 * the LinearLayout root, and an incomplete one throws a NullPointerException naming the first
 * missing id.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityAccountEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same id as the TextView in the detail binding but typed EditText here; the generic result of
   * findChildViewById is cast to the declared type, so a plain TextView with this id in the edit
   * layout would fail with a ClassCastException.
   */
  @NonNull
  public final EditText detailItemAmount;

  @NonNull
  public final TextView detailItemCate;

  @NonNull
  public final EditText detailItemRemark;

  @NonNull
  public final TextView detailItemTime;

  @NonNull
  public final TextView detailItemType;

  private ActivityAccountEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText detailItemAmount, @NonNull TextView detailItemCate,
      @NonNull EditText detailItemRemark, @NonNull TextView detailItemTime,
      @NonNull TextView detailItemType) {
    this.rootView = rootView;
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
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent only on request, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If detail_item_amount is absent, the block breaks at the first check and the message names
    // it; none of the four later views are looked up.
    missingId: {
      id = R.id.detail_item_amount;
      EditText detailItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (detailItemAmount == null) {
        break missingId;
      }

      id = R.id.detail_item_cate;
      TextView detailItemCate = ViewBindings.findChildViewById(rootView, id);
      if (detailItemCate == null) {
        break missingId;
      }

      id = R.id.detail_item_remark;
      EditText detailItemRemark = ViewBindings.findChildViewById(rootView, id);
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

      // All five views were found; the root cast assumes a LinearLayout.
      return new ActivityAccountEditBinding((LinearLayout) rootView, detailItemAmount,
          detailItemCate, detailItemRemark, detailItemTime, detailItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
