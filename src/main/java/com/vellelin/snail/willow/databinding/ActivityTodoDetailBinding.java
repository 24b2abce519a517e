/*
 * Wraps the activity_todo_detail layout and exposes its fifteen required child views as typed
 * final fields. Either inflate overload builds the view tree and hands it to bind. bind can also
 * be called on a tree that is already inflated. It looks up every child by ID in a fixed order and
 * calls the private constructor only after all lookups succeed. A layout that lacks any listed ID
 * makes bind throw rather than return a partly filled object, so every field is non-null once an
 * instance exists.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityTodoDetailBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView todoDetailAlertIcon;

  @NonNull
  public final ImageView todoDetailBack;

  @NonNull
  public final TextView todoDetailContent;

  @NonNull
  public final ImageView todoDetailDateIcon;

  @NonNull
  public final ImageView todoDetailDel;

  @NonNull
  public final ImageView todoDetailPriorityIcon;

  @NonNull
  public final TextView todoDetailPrioritySelect;

  @NonNull
  public final CheckBox todoDetailRemindSwitch;

  @NonNull
  public final ImageView todoDetailRight;

  @NonNull
  public final ImageView todoDetailRunningTypeIcon;

  @NonNull
  public final TextView todoDetailRunningTypeLabel;

  @NonNull
  public final TextView todoDetailTargetDay;

  @NonNull
  public final ImageView todoDetailTimeIcon;

  @NonNull
  public final RelativeLayout todoDetailTimeLayout;

  @NonNull
  public final TextView todoDetailTimeSelect;

  /**
   * Only bind calls this, after every lookup has succeeded, so it stores the references without
   * checks.
   */
  private ActivityTodoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView todoDetailAlertIcon, @NonNull ImageView todoDetailBack,
      @NonNull TextView todoDetailContent, @NonNull ImageView todoDetailDateIcon,
      @NonNull ImageView todoDetailDel, @NonNull ImageView todoDetailPriorityIcon,
      @NonNull TextView todoDetailPrioritySelect, @NonNull CheckBox todoDetailRemindSwitch,
      @NonNull ImageView todoDetailRight, @NonNull ImageView todoDetailRunningTypeIcon,
      @NonNull TextView todoDetailRunningTypeLabel, @NonNull TextView todoDetailTargetDay,
      @NonNull ImageView todoDetailTimeIcon, @NonNull RelativeLayout todoDetailTimeLayout,
      @NonNull TextView todoDetailTimeSelect) {
    this.rootView = rootView;
    this.todoDetailAlertIcon = todoDetailAlertIcon;
    this.todoDetailBack = todoDetailBack;
    this.todoDetailContent = todoDetailContent;
    this.todoDetailDateIcon = todoDetailDateIcon;
    this.todoDetailDel = todoDetailDel;
    this.todoDetailPriorityIcon = todoDetailPriorityIcon;
    this.todoDetailPrioritySelect = todoDetailPrioritySelect;
    this.todoDetailRemindSwitch = todoDetailRemindSwitch;
    this.todoDetailRight = todoDetailRight;
    this.todoDetailRunningTypeIcon = todoDetailRunningTypeIcon;
    this.todoDetailRunningTypeLabel = todoDetailRunningTypeLabel;
    this.todoDetailTargetDay = todoDetailTargetDay;
    this.todoDetailTimeIcon = todoDetailTimeIcon;
    this.todoDetailTimeLayout = todoDetailTimeLayout;
    this.todoDetailTimeSelect = todoDetailTimeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes produce
   * no LayoutParams.
   */
  @NonNull
  public static ActivityTodoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the inflated root rather than the parent,
    // and bind needs that root. The parent only supplies LayoutParams and is added to below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_todo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the missing view for
    // the error message.
    int id;
    missingId: {
      id = R.id.todo_detail_alert_icon;
      // findChildViewById searches under rootView and is generic over the result type. A view with
      // this ID but of another class therefore fails with ClassCastException at the assignment
      // instead of taking the missing-ID path.
      ImageView todoDetailAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailAlertIcon == null) {
        break missingId;
      }

      id = R.id.todo_detail_back;
      ImageView todoDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailBack == null) {
        break missingId;
      }

      id = R.id.todo_detail_content;
      TextView todoDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailContent == null) {
        break missingId;
      }

      id = R.id.todo_detail_date_icon;
      ImageView todoDetailDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailDateIcon == null) {
        break missingId;
      }

      id = R.id.todo_detail_del;
      ImageView todoDetailDel = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailDel == null) {
        break missingId;
      }

      id = R.id.todo_detail_priority_icon;
      ImageView todoDetailPriorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailPriorityIcon == null) {
        break missingId;
      }

      id = R.id.todo_detail_priority_select;
      TextView todoDetailPrioritySelect = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailPrioritySelect == null) {
        break missingId;
      }

      id = R.id.todo_detail_remind_switch;
      CheckBox todoDetailRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailRemindSwitch == null) {
        break missingId;
      }

      id = R.id.todo_detail_right;
      ImageView todoDetailRight = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailRight == null) {
        break missingId;
      }

      id = R.id.todo_detail_running_type_icon;
      ImageView todoDetailRunningTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailRunningTypeIcon == null) {
        break missingId;
      }

      id = R.id.todo_detail_running_type_label;
      TextView todoDetailRunningTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailRunningTypeLabel == null) {
        break missingId;
      }

      id = R.id.todo_detail_target_day;
      TextView todoDetailTargetDay = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailTargetDay == null) {
        break missingId;
      }

      id = R.id.todo_detail_time_icon;
      ImageView todoDetailTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailTimeIcon == null) {
        break missingId;
      }

      id = R.id.todo_detail_time_layout;
      RelativeLayout todoDetailTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailTimeLayout == null) {
        break missingId;
      }

      id = R.id.todo_detail_time_select;
      TextView todoDetailTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (todoDetailTimeSelect == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast still throws
      // ClassCastException if the layout's root is not a LinearLayout, even though every child was
      // found.
      return new ActivityTodoDetailBinding((LinearLayout) rootView, todoDetailAlertIcon,
          todoDetailBack, todoDetailContent, todoDetailDateIcon, todoDetailDel,
          todoDetailPriorityIcon, todoDetailPrioritySelect, todoDetailRemindSwitch, todoDetailRight,
          todoDetailRunningTypeIcon, todoDetailRunningTypeLabel, todoDetailTargetDay,
          todoDetailTimeIcon, todoDetailTimeLayout, todoDetailTimeSelect);
    }
    // Turns the numeric ID into its package:type/entry resource name. The String local may reuse
    // the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that drops or renames any of these IDs fails here at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
