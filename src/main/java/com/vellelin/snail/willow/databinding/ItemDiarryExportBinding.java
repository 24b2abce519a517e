/*
 * Gives typed access to the views in the item_diarry_export layout: two text views and the root
 * RelativeLayout. Both inflate overloads build the view tree and hand it to bind, which looks up
 * each child by id and either builds the binding or throws. The fields are final, so a binding
 * always points at the same views it was built with.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ItemDiarryExportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exportName;

  @NonNull
  public final TextView exportOpen;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout itemHabitIcon;

  private ItemDiarryExportBinding(@NonNull RelativeLayout rootView, @NonNull TextView exportName,
      @NonNull TextView exportOpen, @NonNull RelativeLayout itemHabitIcon) {
    this.rootView = rootView;
    this.exportName = exportName;
    this.exportOpen = exportOpen;
    this.itemHabitIcon = itemHabitIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiarryExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiarryExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so adding it stays under the caller's control.
    View root = inflater.inflate(R.layout.item_diarry_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiarryExportBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id names the first view that
    // was missing. For example, if export_name is found but export_open is not, the exception
    // names export_open.
    missingId: {
      id = R.id.export_name;
      TextView exportName = ViewBindings.findChildViewById(rootView, id);
      if (exportName == null) {
        break missingId;
      }

      id = R.id.export_open;
      TextView exportOpen = ViewBindings.findChildViewById(rootView, id);
      if (exportOpen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout itemHabitIcon = (RelativeLayout) rootView;

      return new ItemDiarryExportBinding((RelativeLayout) rootView, exportName, exportOpen,
          itemHabitIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
