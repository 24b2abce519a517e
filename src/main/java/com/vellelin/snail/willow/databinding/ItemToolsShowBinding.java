/*
 * Gives typed access to the item_tools_show layout: a RelativeLayout root with three ImageViews
 * and one TextView. inflate creates the view tree and defers to bind. bind resolves each child by
 * id in declaration order and returns a binding only when all four are found, otherwise throwing
 * with the missing id's resource name.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ItemToolsShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView functionDrag;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionName;

  @NonNull
  public final ImageView handleBtn;

  private ItemToolsShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView functionDrag,
      @NonNull ImageView functionIcon, @NonNull TextView functionName, @NonNull ImageView handleBtn) {
    this.rootView = rootView;
    this.functionDrag = functionDrag;
    this.functionIcon = functionIcon;
    this.functionName = functionName;
    this.handleBtn = handleBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attachment, when requested, is a separate addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tools_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsShowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id set;
    // leaving the block without returning only happens through a break.
    missingId: {
      id = R.id.function_drag;
      ImageView functionDrag = ViewBindings.findChildViewById(rootView, id);
      if (functionDrag == null) {
        break missingId;
      }

      id = R.id.function_icon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.function_name;
      TextView functionName = ViewBindings.findChildViewById(rootView, id);
      if (functionName == null) {
        break missingId;
      }

      id = R.id.handle_btn;
      ImageView handleBtn = ViewBindings.findChildViewById(rootView, id);
      if (handleBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the children were already
      // matched against their declared types by the generic lookups.
      return new ItemToolsShowBinding((RelativeLayout) rootView, functionDrag, functionIcon,
          functionName, handleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
