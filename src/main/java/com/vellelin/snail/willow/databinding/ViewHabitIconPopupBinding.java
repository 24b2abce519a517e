/*
 * Wraps the inflated view_habit_icon_popup layout, a LinearLayout root with one RecyclerView
 * child, in a typed holder. inflate builds the tree and hands it to bind, which looks up the child
 * and calls the private constructor only if it is present; otherwise it throws with the child's
 * resource name.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ViewHabitIconPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView habitIconRv;

  private ViewHabitIconPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView habitIconRv) {
    this.rootView = rootView;
    this.habitIconRv = habitIconRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHabitIconPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHabitIconPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the call returns the layout root rather than parent; parent only
    // lends layout params, and addView attaches the root afterward when requested.
    View root = inflater.inflate(R.layout.view_habit_icon_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHabitIconPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This is the only lookup, and id stays set so the error path can name it.
      id = R.id.habit_icon_rv;
      RecyclerView habitIconRv = ViewBindings.findChildViewById(rootView, id);
      if (habitIconRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ViewHabitIconPopupBinding((LinearLayout) rootView, habitIconRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
