/*
 * Inflates or wraps the activity_memory_day_edit layout and holds its root LinearLayout plus six
 * views from inside it as final fields, so an activity can reach them without repeated lookups.
 * Both inflate overloads end in bind, which looks up each required id in a fixed order and builds
 * an instance only when every view is found. If a view is absent, bind throws a
 * NullPointerException naming the first missing resource, so every instance holds six non-null
 * views.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityMemoryDayEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memoryDayEditBack;

  @NonNull
  public final ImageView memoryDayEditEventIcon;

  @NonNull
  public final EditText memoryDayEditEventInput;

  @NonNull
  public final TextView memoryDayEditSave;

  @NonNull
  public final ImageView memoryDayEditTargetIcon;

  @NonNull
  public final TextView memoryDayEditTargetSelect;

  private ActivityMemoryDayEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView memoryDayEditBack, @NonNull ImageView memoryDayEditEventIcon,
      @NonNull EditText memoryDayEditEventInput, @NonNull TextView memoryDayEditSave,
      @NonNull ImageView memoryDayEditTargetIcon, @NonNull TextView memoryDayEditTargetSelect) {
    this.rootView = rootView;
    this.memoryDayEditBack = memoryDayEditBack;
    this.memoryDayEditEventIcon = memoryDayEditEventIcon;
    this.memoryDayEditEventInput = memoryDayEditEventInput;
    this.memoryDayEditSave = memoryDayEditSave;
    this.memoryDayEditTargetIcon = memoryDayEditTargetIcon;
    this.memoryDayEditTargetSelect = memoryDayEditTargetSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryDayEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryDayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the inflated root, and bind needs the root. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_memory_day_edit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryDayEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // Lookups stop at the first missing view, and later ones are not checked.
    missingId: {
      id = R.id.memory_day_edit_back;
      ImageView memoryDayEditBack = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayEditBack == null) {
        break missingId;
      }

      id = R.id.memory_day_edit_event_icon;
      ImageView memoryDayEditEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayEditEventIcon == null) {
        break missingId;
      }

      id = R.id.memory_day_edit_event_input;
      EditText memoryDayEditEventInput = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayEditEventInput == null) {
        break missingId;
      }

      id = R.id.memory_day_edit_save;
      TextView memoryDayEditSave = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayEditSave == null) {
        break missingId;
      }

      id = R.id.memory_day_edit_target_icon;
      ImageView memoryDayEditTargetIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayEditTargetIcon == null) {
        break missingId;
      }

      id = R.id.memory_day_edit_target_select;
      TextView memoryDayEditTargetSelect = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayEditTargetSelect == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityMemoryDayEditBinding((LinearLayout) rootView, memoryDayEditBack,
          memoryDayEditEventIcon, memoryDayEditEventInput, memoryDayEditSave,
          memoryDayEditTargetIcon, memoryDayEditTargetSelect);
    }
    // Turns the numeric id into a readable resource name of the form package:id/entry, for example
    // ending in memory_day_edit_save when the save view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
