/*
 * Binds the activity_tree_hollow layout, whose three required children are a RecyclerView, a
 * SmartRefreshLayout and a SpinKitView. The last two come from outside libraries. inflate produces
 * the tree and passes it to bind, which resolves each ID in turn and throws on the first missing
 * one, so a constructed instance is always complete.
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
import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTreeHollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDynamic;

  /**
   * Held as the concrete SmartRefreshLayout class, so the layout element must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SpinKitView treeSpinKit;

  private ActivityTreeHollowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDynamic,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SpinKitView treeSpinKit) {
    this.rootView = rootView;
    this.rvDynamic = rvDynamic;
    this.smartRefreshLayout = smartRefreshLayout;
    this.treeSpinKit = treeSpinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreeHollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreeHollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tree_hollow, parent, false);
    // parent must be non-null here; it was passed to inflate only for LayoutParams, with attach
    // left false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreeHollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // Each lookup searches under rootView, not the whole window, so these IDs must sit inside
      // this inflated tree.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tree_spin_kit;
      SpinKitView treeSpinKit = ViewBindings.findChildViewById(rootView, id);
      if (treeSpinKit == null) {
        break missingId;
      }

      return new ActivityTreeHollowBinding((LinearLayout) rootView, rvDynamic, smartRefreshLayout,
          treeSpinKit);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
