/*
 * Binds the item_tools layout, whose root is a LinearLayout, to typed fields: the root itself, two
 * RelativeLayouts, two ImageViews and three TextViews. inflate loads the layout and passes the
 * root to bind. bind treats the root as one of the bound views and looks up the other seven by id,
 * throwing on the first one missing. getRoot and itemToolsLayout refer to the same LinearLayout
 * object.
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

public final class ItemToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout itemToolsLayout;

  @NonNull
  public final ImageView toolsCardBg;

  @NonNull
  public final TextView toolsFuncEventDesc;

  @NonNull
  public final TextView toolsFuncEventLabel;

  @NonNull
  public final ImageView toolsFuncIcon;

  @NonNull
  public final TextView toolsFuncLabel;

  @NonNull
  public final RelativeLayout toolsFuncTitle;

  @NonNull
  public final RelativeLayout toolsFuncTop;

  private ItemToolsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemToolsLayout,
      @NonNull ImageView toolsCardBg, @NonNull TextView toolsFuncEventDesc,
      @NonNull TextView toolsFuncEventLabel, @NonNull ImageView toolsFuncIcon,
      @NonNull TextView toolsFuncLabel, @NonNull RelativeLayout toolsFuncTitle,
      @NonNull RelativeLayout toolsFuncTop) {
    this.rootView = rootView;
    this.itemToolsLayout = itemToolsLayout;
    this.toolsCardBg = toolsCardBg;
    this.toolsFuncEventDesc = toolsFuncEventDesc;
    this.toolsFuncEventLabel = toolsFuncEventLabel;
    this.toolsFuncIcon = toolsFuncIcon;
    this.toolsFuncLabel = toolsFuncLabel;
    this.toolsFuncTitle = toolsFuncTitle;
    this.toolsFuncTop = toolsFuncTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if attachToParent is true, parent must be non-null and the
    // root is added with addView after inflation.
    View root = inflater.inflate(R.layout.item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The root is cast instead of looked up, because findChildViewById searches only the root's
      // descendants and would not find the root's own id. A root that is not a LinearLayout fails
      // this cast with ClassCastException before any lookup.
      LinearLayout itemToolsLayout = (LinearLayout) rootView;

      id = R.id.tools_card_bg;
      ImageView toolsCardBg = ViewBindings.findChildViewById(rootView, id);
      if (toolsCardBg == null) {
        break missingId;
      }

      id = R.id.tools_func_event_desc;
      TextView toolsFuncEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (toolsFuncEventDesc == null) {
        break missingId;
      }

      id = R.id.tools_func_event_label;
      TextView toolsFuncEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolsFuncEventLabel == null) {
        break missingId;
      }

      id = R.id.tools_func_icon;
      ImageView toolsFuncIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolsFuncIcon == null) {
        break missingId;
      }

      id = R.id.tools_func_label;
      TextView toolsFuncLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolsFuncLabel == null) {
        break missingId;
      }

      id = R.id.tools_func_title;
      // Container views are looked up like any other; because the search covers nested
      // descendants, children found earlier may lie inside this RelativeLayout without changing
      // the result.
      RelativeLayout toolsFuncTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsFuncTitle == null) {
        break missingId;
      }

      id = R.id.tools_func_top;
      RelativeLayout toolsFuncTop = ViewBindings.findChildViewById(rootView, id);
      if (toolsFuncTop == null) {
        break missingId;
      }

      return new ItemToolsBinding((LinearLayout) rootView, itemToolsLayout, toolsCardBg,
          toolsFuncEventDesc, toolsFuncEventLabel, toolsFuncIcon, toolsFuncLabel, toolsFuncTitle,
          toolsFuncTop);
    }
    // id still holds the id whose lookup failed, e.g. tools_func_title when only that view is
    // absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
