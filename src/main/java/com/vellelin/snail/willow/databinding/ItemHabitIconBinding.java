/*
 * Wraps the item_habit_icon layout, whose root view is itself the ImageView that the binding
 * exposes. inflate creates the view and passes it to bind, which checks for null and casts it. No
 * child lookups are done, so bind can fail only on a null or wrongly typed root.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellelin.snail.willow.R;

public final class ItemHabitIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemHabitIcon;

  private ItemHabitIconBinding(@NonNull ImageView rootView, @NonNull ImageView itemHabitIcon) {
    this.rootView = rootView;
    this.itemHabitIcon = itemHabitIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_habit_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitIconBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The public field and rootView end up as the same ImageView instance.
    ImageView itemHabitIcon = (ImageView) rootView;

    return new ItemHabitIconBinding((ImageView) rootView, itemHabitIcon);
  }
}
