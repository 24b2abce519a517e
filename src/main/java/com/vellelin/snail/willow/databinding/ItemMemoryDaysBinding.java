/*
 * Wraps the item_memory_days layout: a RelativeLayout root with three TextViews and one ImageView
 * found by id. The two inflate overloads build the view tree from the layout resource and hand it
 * to bind. bind looks up each child in a fixed order and calls the private constructor only after
 * every lookup has succeeded, so every public field is non-null once an instance exists.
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

/**
 * Instances are immutable holders: each view reference is assigned once in the constructor and
 * never replaced.
 */
public final class ItemMemoryDaysBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemMemoryDayLabel;

  @NonNull
  public final TextView itemMemoryDayPassed;

  @NonNull
  public final ImageView itemMemoryDayStartIcon;

  @NonNull
  public final TextView itemMemoryDayStartLabel;

  private ItemMemoryDaysBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemMemoryDayLabel, @NonNull TextView itemMemoryDayPassed,
      @NonNull ImageView itemMemoryDayStartIcon, @NonNull TextView itemMemoryDayStartLabel) {
    this.rootView = rootView;
    this.itemMemoryDayLabel = itemMemoryDayLabel;
    this.itemMemoryDayPassed = itemMemoryDayPassed;
    this.itemMemoryDayStartIcon = itemMemoryDayStartIcon;
    this.itemMemoryDayStartLabel = itemMemoryDayStartLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemoryDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemoryDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching stays
    // false here and is done by addView below, so inflate returns the item's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_memory_days, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemoryDaysBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The ids are checked in field order. If both the label and the passed-days view were missing,
    // id would still hold item_memory_day_label at the break, and only that name is reported.
    missingId: {
      id = R.id.item_memory_day_label;
      TextView itemMemoryDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemMemoryDayLabel == null) {
        break missingId;
      }

      id = R.id.item_memory_day_passed;
      TextView itemMemoryDayPassed = ViewBindings.findChildViewById(rootView, id);
      if (itemMemoryDayPassed == null) {
        break missingId;
      }

      id = R.id.item_memory_day_start_icon;
      ImageView itemMemoryDayStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMemoryDayStartIcon == null) {
        break missingId;
      }

      id = R.id.item_memory_day_start_label;
      TextView itemMemoryDayStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemMemoryDayStartLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemMemoryDaysBinding((RelativeLayout) rootView, itemMemoryDayLabel,
          itemMemoryDayPassed, itemMemoryDayStartIcon, itemMemoryDayStartLabel);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
