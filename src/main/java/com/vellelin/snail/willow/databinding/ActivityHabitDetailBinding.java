/*
 * Binds the activity_habit_detail layout, the largest of these bindings, to twenty-five required
 * child views held in public final fields. The views come in groups sharing a prefix: four
 * text-plus-layout-plus-value sets for continuous, cycle, frequency and max continuous, a signed
 * label-layout-value set, two label-layout pairs, and standalone icons and the name. Both inflate
 * overloads build the tree and pass its root to bind. bind checks each id in sequence and throws
 * on the first one missing; otherwise it builds the object through the private constructor, and
 * getRoot returns the top LinearLayout.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Each field is assigned once in the private constructor, and the only caller is bind, so every
 * field is a non-null view found under the root that getRoot returns.
 */
public final class ActivityHabitDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView habitDetailBack;

  @NonNull
  public final TextView habitDetailBasicLabel;

  /**
   * Layout fields such as this one are looked up by their own ids like every other child. bind
   * does not check that the matching label or value views sit inside them.
   */
  @NonNull
  public final RelativeLayout habitDetailBasicLayout;

  @NonNull
  public final TextView habitDetailContinuous;

  @NonNull
  public final RelativeLayout habitDetailContinuousLayout;

  @NonNull
  public final TextView habitDetailContinuousValue;

  @NonNull
  public final TextView habitDetailCycle;

  @NonNull
  public final RelativeLayout habitDetailCycleLayout;

  @NonNull
  public final TextView habitDetailCycleValue;

  @NonNull
  public final TextView habitDetailDataLabel;

  @NonNull
  public final RelativeLayout habitDetailDataLayout;

  /**
   * The delete, end, share and back icons are ImageViews. Like every child here they are required,
   * so removing any from the layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final ImageView habitDetailDelete;

  @NonNull
  public final ImageView habitDetailEnd;

  @NonNull
  public final TextView habitDetailFrequency;

  @NonNull
  public final RelativeLayout habitDetailFrequencyLayout;

  @NonNull
  public final TextView habitDetailFrequencyValue;

  @NonNull
  public final ImageView habitDetailIcon;

  @NonNull
  public final TextView habitDetailMaxContinuous;

  @NonNull
  public final RelativeLayout habitDetailMaxContinuousLayout;

  @NonNull
  public final TextView habitDetailMaxContinuousValue;

  @NonNull
  public final TextView habitDetailName;

  @NonNull
  public final ImageView habitDetailShare;

  @NonNull
  public final TextView habitDetailSignedLabel;

  @NonNull
  public final RelativeLayout habitDetailSignedLayout;

  @NonNull
  public final TextView habitDetailSignedValue;

  /**
   * The parameter order must match the argument order in bind exactly. Many adjacent parameters
   * share a type, so swapped arguments would still compile and silently cross-wire fields.
   */
  private ActivityHabitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView habitDetailBack, @NonNull TextView habitDetailBasicLabel,
      @NonNull RelativeLayout habitDetailBasicLayout, @NonNull TextView habitDetailContinuous,
      @NonNull RelativeLayout habitDetailContinuousLayout,
      @NonNull TextView habitDetailContinuousValue, @NonNull TextView habitDetailCycle,
      @NonNull RelativeLayout habitDetailCycleLayout, @NonNull TextView habitDetailCycleValue,
      @NonNull TextView habitDetailDataLabel, @NonNull RelativeLayout habitDetailDataLayout,
      @NonNull ImageView habitDetailDelete, @NonNull ImageView habitDetailEnd,
      @NonNull TextView habitDetailFrequency, @NonNull RelativeLayout habitDetailFrequencyLayout,
      @NonNull TextView habitDetailFrequencyValue, @NonNull ImageView habitDetailIcon,
      @NonNull TextView habitDetailMaxContinuous,
      @NonNull RelativeLayout habitDetailMaxContinuousLayout,
      @NonNull TextView habitDetailMaxContinuousValue, @NonNull TextView habitDetailName,
      @NonNull ImageView habitDetailShare, @NonNull TextView habitDetailSignedLabel,
      @NonNull RelativeLayout habitDetailSignedLayout, @NonNull TextView habitDetailSignedValue) {
    this.rootView = rootView;
    this.habitDetailBack = habitDetailBack;
    this.habitDetailBasicLabel = habitDetailBasicLabel;
    this.habitDetailBasicLayout = habitDetailBasicLayout;
    this.habitDetailContinuous = habitDetailContinuous;
    this.habitDetailContinuousLayout = habitDetailContinuousLayout;
    this.habitDetailContinuousValue = habitDetailContinuousValue;
    this.habitDetailCycle = habitDetailCycle;
    this.habitDetailCycleLayout = habitDetailCycleLayout;
    this.habitDetailCycleValue = habitDetailCycleValue;
    this.habitDetailDataLabel = habitDetailDataLabel;
    this.habitDetailDataLayout = habitDetailDataLayout;
    this.habitDetailDelete = habitDetailDelete;
    this.habitDetailEnd = habitDetailEnd;
    this.habitDetailFrequency = habitDetailFrequency;
    this.habitDetailFrequencyLayout = habitDetailFrequencyLayout;
    this.habitDetailFrequencyValue = habitDetailFrequencyValue;
    this.habitDetailIcon = habitDetailIcon;
    this.habitDetailMaxContinuous = habitDetailMaxContinuous;
    this.habitDetailMaxContinuousLayout = habitDetailMaxContinuousLayout;
    this.habitDetailMaxContinuousValue = habitDetailMaxContinuousValue;
    this.habitDetailName = habitDetailName;
    this.habitDetailShare = habitDetailShare;
    this.habitDetailSignedLabel = habitDetailSignedLabel;
    this.habitDetailSignedLayout = habitDetailSignedLayout;
    this.habitDetailSignedValue = habitDetailSignedValue;
  }

  /**
   * Returns the root exactly as bind received it, so after an attaching inflate this is the
   * inflated view, not the parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent to take layout params from; the caller is responsible for
   * placing the returned root.
   */
  @NonNull
  public static ActivityHabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityHabitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root, because attaching through the
    // inflater would return parent instead. Passing parent still gives the root layout params
    // sized for that container.
    View root = inflater.inflate(R.layout.activity_habit_detail, parent, false);
    if (attachToParent) {
      // With a null parent and a true flag, this call throws a NullPointerException after the tree
      // is already built.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run alphabetically by id name, and the first absent id decides the message. For
   * example, if habit_detail_delete and habit_detail_share are both missing, the exception names
   * habit_detail_delete, since it is checked first.
   */
  @NonNull
  public static ActivityHabitDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    // Each lookup that succeeds leaves id pointing at its own view. Only a failed one leaves the
    // block with id still set, which is why id is assigned just before each lookup rather than
    // afterwards.
    missingId: {
      id = R.id.habit_detail_back;
      ImageView habitDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailBack == null) {
        break missingId;
      }

      id = R.id.habit_detail_basic_label;
      TextView habitDetailBasicLabel = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailBasicLabel == null) {
        break missingId;
      }

      id = R.id.habit_detail_basic_layout;
      RelativeLayout habitDetailBasicLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailBasicLayout == null) {
        break missingId;
      }

      id = R.id.habit_detail_continuous;
      TextView habitDetailContinuous = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailContinuous == null) {
        break missingId;
      }

      id = R.id.habit_detail_continuous_layout;
      RelativeLayout habitDetailContinuousLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailContinuousLayout == null) {
        break missingId;
      }

      id = R.id.habit_detail_continuous_value;
      TextView habitDetailContinuousValue = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailContinuousValue == null) {
        break missingId;
      }

      id = R.id.habit_detail_cycle;
      TextView habitDetailCycle = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailCycle == null) {
        break missingId;
      }

      id = R.id.habit_detail_cycle_layout;
      RelativeLayout habitDetailCycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailCycleLayout == null) {
        break missingId;
      }

      id = R.id.habit_detail_cycle_value;
      TextView habitDetailCycleValue = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailCycleValue == null) {
        break missingId;
      }

      id = R.id.habit_detail_data_label;
      TextView habitDetailDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailDataLabel == null) {
        break missingId;
      }

      id = R.id.habit_detail_data_layout;
      RelativeLayout habitDetailDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailDataLayout == null) {
        break missingId;
      }

      id = R.id.habit_detail_delete;
      ImageView habitDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailDelete == null) {
        break missingId;
      }

      id = R.id.habit_detail_end;
      ImageView habitDetailEnd = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailEnd == null) {
        break missingId;
      }

      id = R.id.habit_detail_frequency;
      TextView habitDetailFrequency = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailFrequency == null) {
        break missingId;
      }

      id = R.id.habit_detail_frequency_layout;
      RelativeLayout habitDetailFrequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailFrequencyLayout == null) {
        break missingId;
      }

      id = R.id.habit_detail_frequency_value;
      TextView habitDetailFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailFrequencyValue == null) {
        break missingId;
      }

      id = R.id.habit_detail_icon;
      ImageView habitDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailIcon == null) {
        break missingId;
      }

      id = R.id.habit_detail_max_continuous;
      TextView habitDetailMaxContinuous = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailMaxContinuous == null) {
        break missingId;
      }

      // This lookup and the one before it differ only by the layout suffix on the id; each needs
      // its own entry in the layout, or bind stops here.
      id = R.id.habit_detail_max_continuous_layout;
      RelativeLayout habitDetailMaxContinuousLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailMaxContinuousLayout == null) {
        break missingId;
      }

      id = R.id.habit_detail_max_continuous_value;
      TextView habitDetailMaxContinuousValue = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailMaxContinuousValue == null) {
        break missingId;
      }

      id = R.id.habit_detail_name;
      TextView habitDetailName = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailName == null) {
        break missingId;
      }

      id = R.id.habit_detail_share;
      ImageView habitDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailShare == null) {
        break missingId;
      }

      id = R.id.habit_detail_signed_label;
      TextView habitDetailSignedLabel = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailSignedLabel == null) {
        break missingId;
      }

      id = R.id.habit_detail_signed_layout;
      RelativeLayout habitDetailSignedLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailSignedLayout == null) {
        break missingId;
      }

      id = R.id.habit_detail_signed_value;
      TextView habitDetailSignedValue = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailSignedValue == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The unchecked cast throws
      // ClassCastException if the root is not a LinearLayout, so a wrong root type surfaces only
      // once every child exists.
      return new ActivityHabitDetailBinding((LinearLayout) rootView, habitDetailBack,
          habitDetailBasicLabel, habitDetailBasicLayout, habitDetailContinuous,
          habitDetailContinuousLayout, habitDetailContinuousValue, habitDetailCycle,
          habitDetailCycleLayout, habitDetailCycleValue, habitDetailDataLabel,
          habitDetailDataLayout, habitDetailDelete, habitDetailEnd, habitDetailFrequency,
          habitDetailFrequencyLayout, habitDetailFrequencyValue, habitDetailIcon,
          habitDetailMaxContinuous, habitDetailMaxContinuousLayout, habitDetailMaxContinuousValue,
          habitDetailName, habitDetailShare, habitDetailSignedLabel, habitDetailSignedLayout,
          habitDetailSignedValue);
    }
    // Reached only by a break, with id still holding the failing lookup's id. getResourceName
    // turns it into a name of the form package:id/entry for the message, and throws its own
    // exception if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
