/*
 * Binds the activity_deleted_list layout to two required views, an ImageView and a RecyclerView.
 * inflate builds the tree and feeds it to bind, which builds the binding only if both ids are
 * found under a LinearLayout root.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityDeletedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id iv_draft_list_back in this layout.
   */
  @NonNull
  public final ImageView ivDraftListBack;

  /**
   * Only located here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rvDeletedList;

  private ActivityDeletedListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDraftListBack, @NonNull RecyclerView rvDeletedList) {
    this.rootView = rootView;
    this.ivDraftListBack = ivDraftListBack;
    this.rvDeletedList = rvDeletedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeletedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeletedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root stays the layout's own root, not parent.
    View root = inflater.inflate(R.layout.activity_deleted_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeletedListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The back button is checked first. If both views are missing, the error names
    // iv_draft_list_back.
    missingId: {
      id = R.id.iv_draft_list_back;
      ImageView ivDraftListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftListBack == null) {
        break missingId;
      }

      id = R.id.rv_deleted_list;
      RecyclerView rvDeletedList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeletedList == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout.
      return new ActivityDeletedListBinding((LinearLayout) rootView, ivDraftListBack,
          rvDeletedList);
    }
    // Turns the failing id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
