/*
 * Binds the item_running_habit layout: a RelativeLayout root holding an ImageView and two
 * TextViews. inflate turns the layout resource into a view tree, and bind resolves the three
 * children by id in a fixed order. bind returns a holder whose fields are all non-null, or throws
 * a NullPointerException naming the first missing child.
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
 * Immutable once built; inside this class, bind is the only place that calls the constructor.
 */
public final class ItemRunningHabitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemHabitIcon;

  @NonNull
  public final TextView itemHabitName;

  @NonNull
  public final TextView itemHabitTimes;

  private ItemRunningHabitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemHabitIcon, @NonNull TextView itemHabitName,
      @NonNull TextView itemHabitTimes) {
    this.rootView = rootView;
    this.itemHabitIcon = itemHabitIcon;
    this.itemHabitName = itemHabitName;
    this.itemHabitTimes = itemHabitTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunningHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunningHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so this returns the item root. When attachToParent is true, the root is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_running_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunningHabitBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // If item_habit_icon and item_habit_name are found but item_habit_times is not, id equals
    // R.id.item_habit_times when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.item_habit_icon;
      ImageView itemHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitIcon == null) {
        break missingId;
      }

      id = R.id.item_habit_name;
      TextView itemHabitName = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitName == null) {
        break missingId;
      }

      id = R.id.item_habit_times;
      TextView itemHabitTimes = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitTimes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemRunningHabitBinding((RelativeLayout) rootView, itemHabitIcon, itemHabitName,
          itemHabitTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
