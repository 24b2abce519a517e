/*
 * Binds the new to-do screen layout to twelve typed views: image icons, an EditText, TextViews, a
 * CheckBox and a RelativeLayout, held with the LinearLayout root. inflate creates the view tree
 * from the layout resource and passes it to bind. bind looks up every view by id in a fixed order
 * and builds the binding through the private constructor. If any view is absent, bind throws
 * instead of returning a partial binding. The binding reads and sets no view state; it only holds
 * references.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

/**
 * 新建待办事项
 */
public final class ActivityTodoCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView todoCreateAlertIcon;

  @NonNull
  public final ImageView todoCreateBack;

  @NonNull
  public final ImageView todoCreateDateIcon;

  @NonNull
  public final EditText todoCreateInput;

  @NonNull
  public final ImageView todoCreatePriorityIcon;

  @NonNull
  public final TextView todoCreatePrioritySelect;

  @NonNull
  public final CheckBox todoCreateRemindSwitch;

  @NonNull
  public final TextView todoCreateSave;

  @NonNull
  public final TextView todoCreateTargetDay;

  @NonNull
  public final ImageView todoCreateTimeIcon;

  @NonNull
  public final RelativeLayout todoCreateTimeLayout;

  @NonNull
  public final TextView todoCreateTimeSelect;

  private ActivityTodoCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView todoCreateAlertIcon, @NonNull ImageView todoCreateBack,
      @NonNull ImageView todoCreateDateIcon, @NonNull EditText todoCreateInput,
      @NonNull ImageView todoCreatePriorityIcon, @NonNull TextView todoCreatePrioritySelect,
      @NonNull CheckBox todoCreateRemindSwitch, @NonNull TextView todoCreateSave,
      @NonNull TextView todoCreateTargetDay, @NonNull ImageView todoCreateTimeIcon,
      @NonNull RelativeLayout todoCreateTimeLayout, @NonNull TextView todoCreateTimeSelect) {
    this.rootView = rootView;
    this.todoCreateAlertIcon = todoCreateAlertIcon;
    this.todoCreateBack = todoCreateBack;
    this.todoCreateDateIcon = todoCreateDateIcon;
    this.todoCreateInput = todoCreateInput;
    this.todoCreatePriorityIcon = todoCreatePriorityIcon;
    this.todoCreatePrioritySelect = todoCreatePrioritySelect;
    this.todoCreateRemindSwitch = todoCreateRemindSwitch;
    this.todoCreateSave = todoCreateSave;
    this.todoCreateTargetDay = todoCreateTargetDay;
    this.todoCreateTimeIcon = todoCreateTimeIcon;
    this.todoCreateTimeLayout = todoCreateTimeLayout;
    this.todoCreateTimeSelect = todoCreateTimeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so LayoutInflater returns the inflated view rather than the
    // parent; that view is what bind needs.
    View root = inflater.inflate(R.layout.activity_todo_create, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Twelve lookups run in field order and stop at the first missing view. For example, if both
    // the input and the save view were absent, the exception would name only the input id.
    missingId: {
      id = R.id.todo_create_alert_icon;
      ImageView todoCreateAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateAlertIcon == null) {
        break missingId;
      }

      id = R.id.todo_create_back;
      ImageView todoCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateBack == null) {
        break missingId;
      }

      id = R.id.todo_create_date_icon;
      ImageView todoCreateDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateDateIcon == null) {
        break missingId;
      }

      id = R.id.todo_create_input;
      // The generic lookup casts to the declared type. If the layout puts a view that is not an
      // EditText under this id, the assignment fails with ClassCastException rather than the
      // missing-view error.
      EditText todoCreateInput = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateInput == null) {
        break missingId;
      }

      id = R.id.todo_create_priority_icon;
      ImageView todoCreatePriorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoCreatePriorityIcon == null) {
        break missingId;
      }

      id = R.id.todo_create_priority_select;
      TextView todoCreatePrioritySelect = ViewBindings.findChildViewById(rootView, id);
      if (todoCreatePrioritySelect == null) {
        break missingId;
      }

      id = R.id.todo_create_remind_switch;
      CheckBox todoCreateRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateRemindSwitch == null) {
        break missingId;
      }

      id = R.id.todo_create_save;
      TextView todoCreateSave = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateSave == null) {
        break missingId;
      }

      id = R.id.todo_create_target_day;
      TextView todoCreateTargetDay = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateTargetDay == null) {
        break missingId;
      }

      id = R.id.todo_create_time_icon;
      ImageView todoCreateTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateTimeIcon == null) {
        break missingId;
      }

      id = R.id.todo_create_time_layout;
      RelativeLayout todoCreateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateTimeLayout == null) {
        break missingId;
      }

      id = R.id.todo_create_time_select;
      TextView todoCreateTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (todoCreateTimeSelect == null) {
        break missingId;
      }

      // Arguments are passed in the same order they were looked up. Several share a type, so
      // swapping two ImageView or TextView arguments would still compile but bind the wrong
      // fields.
      return new ActivityTodoCreateBinding((LinearLayout) rootView, todoCreateAlertIcon,
          todoCreateBack, todoCreateDateIcon, todoCreateInput, todoCreatePriorityIcon,
          todoCreatePrioritySelect, todoCreateRemindSwitch, todoCreateSave, todoCreateTargetDay,
          todoCreateTimeIcon, todoCreateTimeLayout, todoCreateTimeSelect);
    }
    // id still holds the id of the first missing view, and getResourceName converts it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
