/*
 * Binds the activity_days_matter_edit layout to typed references for its sixteen required child
 * views. inflate builds the view tree from that layout and passes its root to bind. bind looks up
 * each view by id and passes them all to the private constructor. A binding is created only after
 * every lookup succeeds, so none of its public fields can be null, and the tree's root must be a
 * LinearLayout because bind casts it to one.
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
 * Holds one final reference per required view. Instances come only from bind, since the
 * constructor is private.
 */
public final class ActivityDaysMatterEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. Every child field below was found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dayMattersCreateEventIcon;

  @NonNull
  public final ImageView dayMattersCreateRemindDayIcon;

  @NonNull
  public final ImageView dayMattersCreateRemindIcon;

  @NonNull
  public final ImageView dayMattersCreateRemindTimeIcon;

  @NonNull
  public final ImageView dayMattersCreateTargetIcon;

  @NonNull
  public final ImageView daysMatterEditBack;

  @NonNull
  public final TextView daysMatterEditSave;

  /**
   * Typed as EditText, so the view with id days_matter_event_input must be an EditText or a
   * subclass; bind assigns the lookup result to this type, and a mismatch fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditText daysMatterEventInput;

  @NonNull
  public final TextView daysMatterRemindDay;

  @NonNull
  public final TextView daysMatterRemindDaySelect;

  /**
   * A container view; bind checks that it exists like any other required view, but changes nothing
   * about it.
   */
  @NonNull
  public final RelativeLayout daysMatterRemindLayout;

  /**
   * The view with id days_matter_remind_switch must be a CheckBox. Its checked state is neither
   * read nor set in this class.
   */
  @NonNull
  public final CheckBox daysMatterRemindSwitch;

  @NonNull
  public final TextView daysMatterRemindTime;

  @NonNull
  public final LinearLayout daysMatterRemindTimeLayout;

  @NonNull
  public final TextView daysMatterRemindTimeSelect;

  @NonNull
  public final TextView daysMatterTargetSelect;

  /**
   * Only stores what it is given and does no checks of its own. It relies on bind having rejected
   * every null first.
   */
  private ActivityDaysMatterEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dayMattersCreateEventIcon,
      @NonNull ImageView dayMattersCreateRemindDayIcon, @NonNull ImageView dayMattersCreateRemindIcon,
      @NonNull ImageView dayMattersCreateRemindTimeIcon,
      @NonNull ImageView dayMattersCreateTargetIcon, @NonNull ImageView daysMatterEditBack,
      @NonNull TextView daysMatterEditSave, @NonNull EditText daysMatterEventInput,
      @NonNull TextView daysMatterRemindDay, @NonNull TextView daysMatterRemindDaySelect,
      @NonNull RelativeLayout daysMatterRemindLayout, @NonNull CheckBox daysMatterRemindSwitch,
      @NonNull TextView daysMatterRemindTime, @NonNull LinearLayout daysMatterRemindTimeLayout,
      @NonNull TextView daysMatterRemindTimeSelect, @NonNull TextView daysMatterTargetSelect) {
    this.rootView = rootView;
    this.dayMattersCreateEventIcon = dayMattersCreateEventIcon;
    this.dayMattersCreateRemindDayIcon = dayMattersCreateRemindDayIcon;
    this.dayMattersCreateRemindIcon = dayMattersCreateRemindIcon;
    this.dayMattersCreateRemindTimeIcon = dayMattersCreateRemindTimeIcon;
    this.dayMattersCreateTargetIcon = dayMattersCreateTargetIcon;
    this.daysMatterEditBack = daysMatterEditBack;
    this.daysMatterEditSave = daysMatterEditSave;
    this.daysMatterEventInput = daysMatterEventInput;
    this.daysMatterRemindDay = daysMatterRemindDay;
    this.daysMatterRemindDaySelect = daysMatterRemindDaySelect;
    this.daysMatterRemindLayout = daysMatterRemindLayout;
    this.daysMatterRemindSwitch = daysMatterRemindSwitch;
    this.daysMatterRemindTime = daysMatterRemindTime;
    this.daysMatterRemindTimeLayout = daysMatterRemindTimeLayout;
    this.daysMatterRemindTimeSelect = daysMatterRemindTimeSelect;
    this.daysMatterTargetSelect = daysMatterTargetSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, because the field is final.
    return rootView;
  }

  @NonNull
  public static ActivityDaysMatterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root comes back detached, and the caller has to place
    // it.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityDaysMatterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below rather than to the inflater, so root is always the
    // layout's own root view; if the inflater attached it, inflate would return parent instead.
    // Passing parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_days_matter_edit, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, using the layout parameters made during inflation.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view still throws even though the tree has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere, as long as every required id is found beneath rootView.
   */
  @NonNull
  public static ActivityDaysMatterEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run in field order and stop at the first failure, so only one missing view is ever
    // reported. For example, if both days_matter_edit_back and days_matter_edit_save are absent,
    // the search stops at the back button and the error names it.
    missingId: {
      id = R.id.day_matters_create_event_icon;
      ImageView dayMattersCreateEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayMattersCreateEventIcon == null) {
        break missingId;
      }

      id = R.id.day_matters_create_remind_day_icon;
      ImageView dayMattersCreateRemindDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayMattersCreateRemindDayIcon == null) {
        break missingId;
      }

      id = R.id.day_matters_create_remind_icon;
      ImageView dayMattersCreateRemindIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayMattersCreateRemindIcon == null) {
        break missingId;
      }

      id = R.id.day_matters_create_remind_time_icon;
      ImageView dayMattersCreateRemindTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayMattersCreateRemindTimeIcon == null) {
        break missingId;
      }

      id = R.id.day_matters_create_target_icon;
      ImageView dayMattersCreateTargetIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayMattersCreateTargetIcon == null) {
        break missingId;
      }

      id = R.id.days_matter_edit_back;
      ImageView daysMatterEditBack = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterEditBack == null) {
        break missingId;
      }

      id = R.id.days_matter_edit_save;
      TextView daysMatterEditSave = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterEditSave == null) {
        break missingId;
      }

      id = R.id.days_matter_event_input;
      EditText daysMatterEventInput = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterEventInput == null) {
        break missingId;
      }

      id = R.id.days_matter_remind_day;
      TextView daysMatterRemindDay = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterRemindDay == null) {
        break missingId;
      }

      id = R.id.days_matter_remind_day_select;
      TextView daysMatterRemindDaySelect = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterRemindDaySelect == null) {
        break missingId;
      }

      id = R.id.days_matter_remind_layout;
      RelativeLayout daysMatterRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterRemindLayout == null) {
        break missingId;
      }

      id = R.id.days_matter_remind_switch;
      CheckBox daysMatterRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterRemindSwitch == null) {
        break missingId;
      }

      id = R.id.days_matter_remind_time;
      TextView daysMatterRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterRemindTime == null) {
        break missingId;
      }

      id = R.id.days_matter_remind_time_layout;
      LinearLayout daysMatterRemindTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterRemindTimeLayout == null) {
        break missingId;
      }

      id = R.id.days_matter_remind_time_select;
      TextView daysMatterRemindTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterRemindTimeSelect == null) {
        break missingId;
      }

      id = R.id.days_matter_target_select;
      TextView daysMatterTargetSelect = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterTargetSelect == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws a
      // ClassCastException if rootView is some other view type, even though every child was found.
      return new ActivityDaysMatterEditBinding((LinearLayout) rootView, dayMattersCreateEventIcon,
          dayMattersCreateRemindDayIcon, dayMattersCreateRemindIcon, dayMattersCreateRemindTimeIcon,
          dayMattersCreateTargetIcon, daysMatterEditBack, daysMatterEditSave, daysMatterEventInput,
          daysMatterRemindDay, daysMatterRemindDaySelect, daysMatterRemindLayout,
          daysMatterRemindSwitch, daysMatterRemindTime, daysMatterRemindTimeLayout,
          daysMatterRemindTimeSelect, daysMatterTargetSelect);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name, such as one
    // ending in id/days_matter_remind_switch, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller can ever hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
