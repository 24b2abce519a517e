/*
 * Binds the draft list layout, R.layout.activity_draft_list. bind finds a back ImageView and a
 * RecyclerView under a LinearLayout root and wraps them in a new, unchanging instance. inflate
 * builds the tree and delegates to bind, which throws if either id is absent.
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

public final class ActivityDraftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDraftListBack;

  @NonNull
  public final RecyclerView rvDraftList;

  private ActivityDraftListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDraftListBack, @NonNull RecyclerView rvDraftList) {
    this.rootView = rootView;
    this.ivDraftListBack = ivDraftListBack;
    this.rvDraftList = rvDraftList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from it.
    // The root is added by hand only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_draft_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The back button is checked first, so if both views are missing the message names
    // iv_draft_list_back. rv_draft_list is checked only once the first lookup succeeds.
    missingId: {
      id = R.id.iv_draft_list_back;
      ImageView ivDraftListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftListBack == null) {
        break missingId;
      }

      id = R.id.rv_draft_list;
      RecyclerView rvDraftList = ViewBindings.findChildViewById(rootView, id);
      if (rvDraftList == null) {
        break missingId;
      }

      return new ActivityDraftListBinding((LinearLayout) rootView, ivDraftListBack, rvDraftList);
    }
    // id holds whichever of the two lookups returned null when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
