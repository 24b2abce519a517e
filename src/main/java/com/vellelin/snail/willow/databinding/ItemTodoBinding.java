/*
 * Binds the item_todo layout, a RelativeLayout holding four ImageViews and three TextViews, to
 * typed fields so callers can set text and images without searching by id themselves. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates the
 * layout and calls bind, which looks up the seven children in order and either constructs the
 * binding or throws naming the first absent id. The constructor is private, so bind is the only
 * way to create an instance, and every field it stores has been checked for null.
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

public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTodoAlertTime;

  @NonNull
  public final ImageView itemTodoAlertTimeIcon;

  @NonNull
  public final TextView itemTodoEventName;

  @NonNull
  public final ImageView itemTodoPriority;

  @NonNull
  public final ImageView itemTodoRunningType;

  @NonNull
  public final TextView itemTodoTargetDay;

  @NonNull
  public final ImageView itemTodoTargetDayIcon;

  private ItemTodoBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemTodoAlertTime,
      @NonNull ImageView itemTodoAlertTimeIcon, @NonNull TextView itemTodoEventName,
      @NonNull ImageView itemTodoPriority, @NonNull ImageView itemTodoRunningType,
      @NonNull TextView itemTodoTargetDay, @NonNull ImageView itemTodoTargetDayIcon) {
    this.rootView = rootView;
    this.itemTodoAlertTime = itemTodoAlertTime;
    this.itemTodoAlertTimeIcon = itemTodoAlertTimeIcon;
    this.itemTodoEventName = itemTodoEventName;
    this.itemTodoPriority = itemTodoPriority;
    this.itemTodoRunningType = itemTodoRunningType;
    this.itemTodoTargetDay = itemTodoTargetDay;
    this.itemTodoTargetDayIcon = itemTodoTargetDayIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, since there
    // is no parent to generate them, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.item_todo_alert_time;
      // findChildViewById is generic, so the declared type decides the cast: if the view with this
      // id were not a TextView, the assignment would throw ClassCastException rather than break
      // out.
      TextView itemTodoAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoAlertTime == null) {
        break missingId;
      }

      id = R.id.item_todo_alert_time_icon;
      ImageView itemTodoAlertTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoAlertTimeIcon == null) {
        break missingId;
      }

      id = R.id.item_todo_event_name;
      TextView itemTodoEventName = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoEventName == null) {
        break missingId;
      }

      id = R.id.item_todo_priority;
      ImageView itemTodoPriority = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoPriority == null) {
        break missingId;
      }

      id = R.id.item_todo_running_type;
      ImageView itemTodoRunningType = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoRunningType == null) {
        break missingId;
      }

      id = R.id.item_todo_target_day;
      TextView itemTodoTargetDay = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoTargetDay == null) {
        break missingId;
      }

      id = R.id.item_todo_target_day_icon;
      ImageView itemTodoTargetDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoTargetDayIcon == null) {
        break missingId;
      }

      return new ItemTodoBinding((RelativeLayout) rootView, itemTodoAlertTime,
          itemTodoAlertTimeIcon, itemTodoEventName, itemTodoPriority, itemTodoRunningType,
          itemTodoTargetDay, itemTodoTargetDayIcon);
    }
    // Only reached via a break, with id left at the failed lookup; e.g. if the priority view were
    // missing, the three earlier lookups succeed and the message names item_todo_priority.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
