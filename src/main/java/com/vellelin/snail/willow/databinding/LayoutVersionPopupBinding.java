/*
 * Exposes the version-update popup's four text views: the go-to-update action, the new-version
 * label, the skip action and the update content. Inflation goes through one of the inflate
 * overloads into bind. bind checks each id in turn before anything is constructed. The holder is
 * therefore complete or not created at all. A failed lookup throws a NullPointerException naming
 * the missing id's resource.
 */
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

public final class LayoutVersionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView versionGotoUpdate;

  @NonNull
  public final TextView versionNew;

  @NonNull
  public final TextView versionSkipThis;

  @NonNull
  public final TextView versionUpdateContent;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private LayoutVersionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView versionGotoUpdate, @NonNull TextView versionNew,
      @NonNull TextView versionSkipThis, @NonNull TextView versionUpdateContent) {
    this.rootView = rootView;
    this.versionGotoUpdate = versionGotoUpdate;
    this.versionNew = versionNew;
    this.versionSkipThis = versionSkipThis;
    this.versionUpdateContent = versionUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVersionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root that the caller places
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVersionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the next step decide attachment. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_version_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVersionPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Example: if only version_skip_this is absent, the first two lookups pass. id becomes
    // R.id.version_skip_this and the break skips the version_update_content lookup, so the message
    // names version_skip_this.
    missingId: {
      id = R.id.version_goto_update;
      TextView versionGotoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (versionGotoUpdate == null) {
        break missingId;
      }

      id = R.id.version_new;
      TextView versionNew = ViewBindings.findChildViewById(rootView, id);
      if (versionNew == null) {
        break missingId;
      }

      id = R.id.version_skip_this;
      TextView versionSkipThis = ViewBindings.findChildViewById(rootView, id);
      if (versionSkipThis == null) {
        break missingId;
      }

      id = R.id.version_update_content;
      TextView versionUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateContent == null) {
        break missingId;
      }

      return new LayoutVersionPopupBinding((LinearLayout) rootView, versionGotoUpdate, versionNew,
          versionSkipThis, versionUpdateContent);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
