/*
 * Binds the activity_author_reply layout, a LinearLayout root holding a back image and a
 * RecyclerView. inflate creates the views and defers to bind. bind fetches both children by ID and
 * either builds the binding or throws a NullPointerException naming the view that is absent.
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

public final class ActivityAuthorReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authorReplyBack;

  @NonNull
  public final RecyclerView authorReplyRv;

  /**
   * Private. Instances come only from bind, which has already verified both children.
   */
  private ActivityAuthorReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authorReplyBack, @NonNull RecyclerView authorReplyRv) {
    this.rootView = rootView;
    this.authorReplyBack = authorReplyBack;
    this.authorReplyRv = authorReplyRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the root itself. When attachToParent is true, the
    // caller must pass a non-null parent, because it is used for addView.
    View root = inflater.inflate(R.layout.activity_author_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor. id then holds whichever of the two IDs
    // failed, checking author_reply_back first.
    missingId: {
      id = R.id.author_reply_back;
      ImageView authorReplyBack = ViewBindings.findChildViewById(rootView, id);
      if (authorReplyBack == null) {
        break missingId;
      }

      id = R.id.author_reply_rv;
      RecyclerView authorReplyRv = ViewBindings.findChildViewById(rootView, id);
      if (authorReplyRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ActivityAuthorReplyBinding((LinearLayout) rootView, authorReplyBack,
          authorReplyRv);
    }
    // Converts the failing ID to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
