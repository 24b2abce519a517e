/*
 * Wraps the icon popup layout, a LinearLayout that holds one RecyclerView. Inflation goes through
 * the inflate overloads to bind. bind returns a holder only when ab_icon_list exists, and throws a
 * NullPointerException with that id's name when it does not.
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

public final class ViewAbIconPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bound list; setting its adapter and layout manager is left to callers.
   */
  @NonNull
  public final RecyclerView abIconList;

  private ViewAbIconPopupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView abIconList) {
    this.rootView = rootView;
    this.abIconList = abIconList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAbIconPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAbIconPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the attach happens below, when requested and
    // with a non-null parent.
    View root = inflater.inflate(R.layout.view_ab_icon_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAbIconPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // ab_icon_list is the only required id, so it is the only name this block can report.
    missingId: {
      id = R.id.ab_icon_list;
      RecyclerView abIconList = ViewBindings.findChildViewById(rootView, id);
      if (abIconList == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new ViewAbIconPopupBinding((LinearLayout) rootView, abIconList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
