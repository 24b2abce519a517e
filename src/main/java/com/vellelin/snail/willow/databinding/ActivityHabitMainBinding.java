/*
 * Gives typed access to the views of the habit main layout. Either inflate overload builds the
 * view tree from R.layout.activity_habit_main and hands its root to bind. bind looks up seven
 * child views by id, casts the root to LinearLayout and stores them all in a new instance. The
 * fields are set once in the private constructor and are non-null, because bind throws before
 * constructing if any lookup fails.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityHabitMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyPlaceholder;

  @NonNull
  public final RecyclerView habitAllList;

  @NonNull
  public final RelativeLayout habitEmptyView;

  @NonNull
  public final LinearLayout habitListView;

  @NonNull
  public final ImageView habitMainBack;

  @NonNull
  public final ImageView habitMainCreate;

  @NonNull
  public final RecyclerView habitRunningList;

  /**
   * Private, so bind is the only way to build one, and it passes in only views already checked for
   * null.
   */
  private ActivityHabitMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyPlaceholder, @NonNull RecyclerView habitAllList,
      @NonNull RelativeLayout habitEmptyView, @NonNull LinearLayout habitListView,
      @NonNull ImageView habitMainBack, @NonNull ImageView habitMainCreate,
      @NonNull RecyclerView habitRunningList) {
    this.rootView = rootView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.habitAllList = habitAllList;
    this.habitEmptyView = habitEmptyView;
    this.habitListView = habitListView;
    this.habitMainBack = habitMainBack;
    this.habitMainCreate = habitMainCreate;
    this.habitRunningList = habitRunningList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_habit_main, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, which skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.empty_placeholder;
      ImageView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.habit_all_list;
      RecyclerView habitAllList = ViewBindings.findChildViewById(rootView, id);
      if (habitAllList == null) {
        break missingId;
      }

      id = R.id.habit_empty_view;
      RelativeLayout habitEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (habitEmptyView == null) {
        break missingId;
      }

      id = R.id.habit_list_view;
      LinearLayout habitListView = ViewBindings.findChildViewById(rootView, id);
      if (habitListView == null) {
        break missingId;
      }

      id = R.id.habit_main_back;
      ImageView habitMainBack = ViewBindings.findChildViewById(rootView, id);
      if (habitMainBack == null) {
        break missingId;
      }

      id = R.id.habit_main_create;
      ImageView habitMainCreate = ViewBindings.findChildViewById(rootView, id);
      if (habitMainCreate == null) {
        break missingId;
      }

      id = R.id.habit_running_list;
      RecyclerView habitRunningList = ViewBindings.findChildViewById(rootView, id);
      if (habitRunningList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHabitMainBinding((LinearLayout) rootView, emptyPlaceholder, habitAllList,
          habitEmptyView, habitListView, habitMainBack, habitMainCreate, habitRunningList);
    }
    // Reached only by a break. For example, if habit_list_view is absent, id holds
    // R.id.habit_list_view here and the three views found before it are dropped; getResourceName
    // turns the number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
