package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ViewPrioritySelectPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView todoPriorityCommon;

  @NonNull
  public final TextView todoPriorityImportant;

  private ViewPrioritySelectPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView todoPriorityCommon, @NonNull TextView todoPriorityImportant) {
    this.rootView = rootView;
    this.todoPriorityCommon = todoPriorityCommon;
    this.todoPriorityImportant = todoPriorityImportant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrioritySelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrioritySelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the layout root itself; parent, when given, only
    // supplies layout params until addView attaches the root on request.
    View root = inflater.inflate(R.layout.view_priority_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrioritySelectPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.todo_priority_common;
      TextView todoPriorityCommon = ViewBindings.findChildViewById(rootView, id);
      if (todoPriorityCommon == null) {
        break missingId;
      }

      id = R.id.todo_priority_important;
      TextView todoPriorityImportant = ViewBindings.findChildViewById(rootView, id);
      if (todoPriorityImportant == null) {
        break missingId;
      }

      // Requires a LinearLayout top element; any other root type fails this cast with
      // ClassCastException.
      return new ViewPrioritySelectPopupBinding((LinearLayout) rootView, todoPriorityCommon,
          todoPriorityImportant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
