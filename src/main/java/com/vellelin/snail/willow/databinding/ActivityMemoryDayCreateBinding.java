/*
 * Holds typed references to the six views of the memory-day creation screen: two icons, the event
 * text input, the target selector text, the back image and the save text. Both inflate overloads
 * produce a root and pass it to bind. bind looks the children up one by one under that root and
 * only then calls the private constructor. A missing child makes bind throw a NullPointerException
 * naming the first absent id, so no half-filled instance exists.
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

public final class ActivityMemoryDayCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memoryDayCreateEventIcon;

  @NonNull
  public final ImageView memoryDayCreateTargetIcon;

  @NonNull
  public final EditText memoryDayEventInput;

  @NonNull
  public final TextView memoryDayTargetSelect;

  @NonNull
  public final ImageView memoryDaysCreateBack;

  @NonNull
  public final TextView memoryDaysSave;

  private ActivityMemoryDayCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView memoryDayCreateEventIcon, @NonNull ImageView memoryDayCreateTargetIcon,
      @NonNull EditText memoryDayEventInput, @NonNull TextView memoryDayTargetSelect,
      @NonNull ImageView memoryDaysCreateBack, @NonNull TextView memoryDaysSave) {
    this.rootView = rootView;
    this.memoryDayCreateEventIcon = memoryDayCreateEventIcon;
    this.memoryDayCreateTargetIcon = memoryDayCreateTargetIcon;
    this.memoryDayEventInput = memoryDayEventInput;
    this.memoryDayTargetSelect = memoryDayTargetSelect;
    this.memoryDaysCreateBack = memoryDaysCreateBack;
    this.memoryDaysSave = memoryDaysSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryDayCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryDayCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for the root's layout params; attaching is a separate addView call,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_memory_day_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryDayCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Children are checked in the order below, and a break keeps the failing id; if
    // memory_day_event_input and memory_days_save are both absent, the error names
    // memory_day_event_input, the third check, and the last three views are never searched for.
    missingId: {
      id = R.id.memory_day_create_event_icon;
      ImageView memoryDayCreateEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayCreateEventIcon == null) {
        break missingId;
      }

      id = R.id.memory_day_create_target_icon;
      ImageView memoryDayCreateTargetIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayCreateTargetIcon == null) {
        break missingId;
      }

      id = R.id.memory_day_event_input;
      EditText memoryDayEventInput = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayEventInput == null) {
        break missingId;
      }

      id = R.id.memory_day_target_select;
      TextView memoryDayTargetSelect = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayTargetSelect == null) {
        break missingId;
      }

      id = R.id.memory_days_create_back;
      ImageView memoryDaysCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (memoryDaysCreateBack == null) {
        break missingId;
      }

      id = R.id.memory_days_save;
      TextView memoryDaysSave = ViewBindings.findChildViewById(rootView, id);
      if (memoryDaysSave == null) {
        break missingId;
      }

      // Three arguments are ImageViews and two are TextViews, so swapping two of the same type
      // would still compile; the order has to follow the parameter names.
      return new ActivityMemoryDayCreateBinding((LinearLayout) rootView, memoryDayCreateEventIcon,
          memoryDayCreateTargetIcon, memoryDayEventInput, memoryDayTargetSelect,
          memoryDaysCreateBack, memoryDaysSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
