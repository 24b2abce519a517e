/*
 * Binds the activity_announce layout by finding its back image and RecyclerView under a
 * LinearLayout root. inflate builds the view tree and hands its root to bind. bind resolves both
 * IDs in turn and fails with a NullPointerException naming the first one it does not find.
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

public final class ActivityAnnounceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView announceBack;

  @NonNull
  public final RecyclerView announceRv;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private ActivityAnnounceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView announceBack, @NonNull RecyclerView announceRv) {
    this.rootView = rootView;
    this.announceBack = announceBack;
    this.announceRv = announceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here so that inflate returns the layout root; attaching, if asked
    // for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The back image is checked before the list, so if both are absent only announce_back appears
    // in the error.
    missingId: {
      id = R.id.announce_back;
      ImageView announceBack = ViewBindings.findChildViewById(rootView, id);
      if (announceBack == null) {
        break missingId;
      }

      id = R.id.announce_rv;
      RecyclerView announceRv = ViewBindings.findChildViewById(rootView, id);
      if (announceRv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // some other type.
      return new ActivityAnnounceBinding((LinearLayout) rootView, announceBack, announceRv);
    }
    // id still holds the ID of the failed lookup, and it is turned into a resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
