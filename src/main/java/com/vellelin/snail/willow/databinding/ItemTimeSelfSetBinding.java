/*
 * Wraps an inflated item_time_self_set layout so callers reach its RelativeLayout root, one
 * TextView and one ImageView through typed final fields instead of repeated id lookups. Either
 * inflate method loads the layout and hands the root to bind, which finds each child by id. bind
 * can also be called directly on a view inflated elsewhere. A binding only exists once both
 * required children have been found.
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

public final class ItemTimeSelfSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTimeSelfLabel;

  @NonNull
  public final ImageView itemTimeSelfSelected;

  private ItemTimeSelfSetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTimeSelfLabel, @NonNull ImageView itemTimeSelfSelected) {
    this.rootView = rootView;
    this.itemTimeSelfLabel = itemTimeSelfLabel;
    this.itemTimeSelfSelected = itemTimeSelfSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSelfSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSelfSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent (when given) only supplies layout
    // params; attachment happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_time_self_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSelfSetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id always holds the last id tried, so if both views are missing the exception names
    // item_time_self_label, the first one checked.
    missingId: {
      id = R.id.item_time_self_label;
      TextView itemTimeSelfLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeSelfLabel == null) {
        break missingId;
      }

      id = R.id.item_time_self_selected;
      ImageView itemTimeSelfSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeSelfSelected == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemTimeSelfSetBinding((RelativeLayout) rootView, itemTimeSelfLabel,
          itemTimeSelfSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
