/*
 * Binds the activity_tool_setting layout to five typed views: an ImageView, two RecyclerViews and
 * two TextViews. Callers either use inflate, which creates the tree and delegates to bind, or call
 * bind on an existing root. bind verifies each ID before constructing, so an instance never holds
 * a null field.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityToolSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolSettingBack;

  /**
   * toolsHiddenList and toolsShowList are both RecyclerView, so swapping their IDs in the layout
   * would still bind without error; only the IDs tell them apart.
   */
  @NonNull
  public final RecyclerView toolsHiddenList;

  @NonNull
  public final TextView toolsSettingReset;

  @NonNull
  public final TextView toolsSettingShowText;

  @NonNull
  public final RecyclerView toolsShowList;

  private ActivityToolSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView toolSettingBack, @NonNull RecyclerView toolsHiddenList,
      @NonNull TextView toolsSettingReset, @NonNull TextView toolsSettingShowText,
      @NonNull RecyclerView toolsShowList) {
    this.rootView = rootView;
    this.toolSettingBack = toolSettingBack;
    this.toolsHiddenList = toolsHiddenList;
    this.toolsSettingReset = toolsSettingReset;
    this.toolsSettingShowText = toolsSettingShowText;
    this.toolsShowList = toolsShowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflated root, not the parent, comes back and can be
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_tool_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any missing view jumps past the return to
    // the error path, with id naming that view.
    missingId: {
      id = R.id.tool_setting_back;
      ImageView toolSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (toolSettingBack == null) {
        break missingId;
      }

      id = R.id.tools_hidden_list;
      RecyclerView toolsHiddenList = ViewBindings.findChildViewById(rootView, id);
      if (toolsHiddenList == null) {
        break missingId;
      }

      id = R.id.tools_setting_reset;
      TextView toolsSettingReset = ViewBindings.findChildViewById(rootView, id);
      if (toolsSettingReset == null) {
        break missingId;
      }

      id = R.id.tools_setting_show_text;
      TextView toolsSettingShowText = ViewBindings.findChildViewById(rootView, id);
      if (toolsSettingShowText == null) {
        break missingId;
      }

      id = R.id.tools_show_list;
      RecyclerView toolsShowList = ViewBindings.findChildViewById(rootView, id);
      if (toolsShowList == null) {
        break missingId;
      }

      // The root's type is not checked until this cast; a non-LinearLayout root throws
      // ClassCastException after all five lookups pass.
      return new ActivityToolSettingBinding((LinearLayout) rootView, toolSettingBack,
          toolsHiddenList, toolsSettingReset, toolsSettingShowText, toolsShowList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
