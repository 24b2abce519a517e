/*
 * Binds the activity_habit_create layout to nine required child views held in public final fields,
 * among them the name input, the save text, and an icon area built from a RelativeLayout with two
 * ImageViews. Control runs one way: an inflate overload builds the tree, bind resolves each id
 * under the root in a fixed order, and the private constructor stores the results. If any child is
 * absent, bind throws before an instance exists, so a half-filled binding never reaches a caller.
 * getRoot returns the top LinearLayout.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityHabitCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flagCreateBack;

  @NonNull
  public final ImageView flagNameIcon;

  @NonNull
  public final EditText flagNameInput;

  @NonNull
  public final TextView flagSave;

  @NonNull
  public final TextView habitCycleSelect;

  @NonNull
  public final ImageView habitIconDefault;

  @NonNull
  public final ImageView habitIconSelect;

  @NonNull
  public final RelativeLayout habitIconSelectLayout;

  @NonNull
  public final TextView habitSetFrequency;

  /**
   * Only bind calls this, after every argument has passed its null check, so the field values can
   * be used without further checks.
   */
  private ActivityHabitCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flagCreateBack, @NonNull ImageView flagNameIcon,
      @NonNull EditText flagNameInput, @NonNull TextView flagSave,
      @NonNull TextView habitCycleSelect, @NonNull ImageView habitIconDefault,
      @NonNull ImageView habitIconSelect, @NonNull RelativeLayout habitIconSelectLayout,
      @NonNull TextView habitSetFrequency) {
    this.rootView = rootView;
    this.flagCreateBack = flagCreateBack;
    this.flagNameIcon = flagNameIcon;
    this.flagNameInput = flagNameInput;
    this.flagSave = flagSave;
    this.habitCycleSelect = habitCycleSelect;
    this.habitIconDefault = habitIconDefault;
    this.habitIconSelect = habitIconSelect;
    this.habitIconSelectLayout = habitIconSelectLayout;
    this.habitSetFrequency = habitSetFrequency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching; the caller must
   * place the returned root itself.
   */
  @NonNull
  public static ActivityHabitCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root separately keeps the inflated root as the view
    // given to bind. It still lets parent, when non-null, supply the root's layout params.
    View root = inflater.inflate(R.layout.activity_habit_create, parent, false);
    // A true flag with a null parent ends in a NullPointerException here, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order written, so when several are missing the exception names the
   * earliest. For example, with both flag_save and habit_set_frequency absent, it names flag_save.
   */
  @NonNull
  public static ActivityHabitCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flag_create_back;
      ImageView flagCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (flagCreateBack == null) {
        break missingId;
      }

      id = R.id.flag_name_icon;
      ImageView flagNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagNameIcon == null) {
        break missingId;
      }

      id = R.id.flag_name_input;
      EditText flagNameInput = ViewBindings.findChildViewById(rootView, id);
      if (flagNameInput == null) {
        break missingId;
      }

      id = R.id.flag_save;
      TextView flagSave = ViewBindings.findChildViewById(rootView, id);
      if (flagSave == null) {
        break missingId;
      }

      id = R.id.habit_cycle_select;
      TextView habitCycleSelect = ViewBindings.findChildViewById(rootView, id);
      if (habitCycleSelect == null) {
        break missingId;
      }

      id = R.id.habit_icon_default;
      ImageView habitIconDefault = ViewBindings.findChildViewById(rootView, id);
      if (habitIconDefault == null) {
        break missingId;
      }

      id = R.id.habit_icon_select;
      ImageView habitIconSelect = ViewBindings.findChildViewById(rootView, id);
      if (habitIconSelect == null) {
        break missingId;
      }

      id = R.id.habit_icon_select_layout;
      RelativeLayout habitIconSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitIconSelectLayout == null) {
        break missingId;
      }

      id = R.id.habit_set_frequency;
      TextView habitSetFrequency = ViewBindings.findChildViewById(rootView, id);
      if (habitSetFrequency == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast to LinearLayout is unchecked and
      // throws ClassCastException for any other root type.
      return new ActivityHabitCreateBinding((LinearLayout) rootView, flagCreateBack, flagNameIcon,
          flagNameInput, flagSave, habitCycleSelect, habitIconDefault, habitIconSelect,
          habitIconSelectLayout, habitSetFrequency);
    }
    // Reached only by a break, with id left at the failing lookup. getResourceName turns it into a
    // readable name of the form package:id/entry for the message. It throws its own exception if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
