/*
 * Gives typed access to the six views of the activity_app_version layout under a LinearLayout
 * root: five TextViews and a back image. Either inflate overload builds the tree and passes its
 * root to bind. bind checks each ID in a fixed order and stops at the first one missing, throwing
 * a NullPointerException with that view's resource name. After construction the fields cannot be
 * reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityAppVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentVersionLabel;

  @NonNull
  public final TextView currentVersionValue;

  @NonNull
  public final TextView storeVersionLabel;

  @NonNull
  public final TextView storeVersionUpdate;

  @NonNull
  public final TextView storeVersionValue;

  @NonNull
  public final ImageView versionInfoBack;

  /**
   * The parameter order matches the lookup order in bind, and each value is non-null by the time
   * it gets here.
   */
  private ActivityAppVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentVersionLabel, @NonNull TextView currentVersionValue,
      @NonNull TextView storeVersionLabel, @NonNull TextView storeVersionUpdate,
      @NonNull TextView storeVersionValue, @NonNull ImageView versionInfoBack) {
    this.rootView = rootView;
    this.currentVersionLabel = currentVersionLabel;
    this.currentVersionValue = currentVersionValue;
    this.storeVersionLabel = storeVersionLabel;
    this.storeVersionUpdate = storeVersionUpdate;
    this.storeVersionValue = storeVersionValue;
    this.versionInfoBack = versionInfoBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters on the
    // root while getting the root back. When attachToParent is true, parent must not be null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups go from current_version_label through to version_info_back. For example, if
    // store_version_update and version_info_back are both absent, the break at
    // store_version_update ends the search and only that ID is reported.
    missingId: {
      id = R.id.current_version_label;
      // The generic lookup result is cast to TextView when assigned, so a view of another type
      // under this ID throws ClassCastException rather than being skipped.
      TextView currentVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionLabel == null) {
        break missingId;
      }

      id = R.id.current_version_value;
      TextView currentVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionValue == null) {
        break missingId;
      }

      id = R.id.store_version_label;
      TextView storeVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeVersionLabel == null) {
        break missingId;
      }

      id = R.id.store_version_update;
      TextView storeVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (storeVersionUpdate == null) {
        break missingId;
      }

      id = R.id.store_version_value;
      TextView storeVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (storeVersionValue == null) {
        break missingId;
      }

      id = R.id.version_info_back;
      ImageView versionInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoBack == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a LinearLayout or
      // the cast fails.
      return new ActivityAppVersionBinding((LinearLayout) rootView, currentVersionLabel,
          currentVersionValue, storeVersionLabel, storeVersionUpdate, storeVersionValue,
          versionInfoBack);
    }
    // getResourceName expands the failing numeric ID into its package:type/entry form for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
