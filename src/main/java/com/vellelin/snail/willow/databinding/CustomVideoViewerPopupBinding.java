/*
 * Binds the custom_video_viewer_popup layout to its FrameLayout root, a JzvdStd player and two
 * TextViews for the time and title. Inflation and binding work the same way as for the other
 * popups. inflate builds the tree, optionally attaches it, and passes the root to bind. bind
 * resolves the player, then the time view, then the title view. It returns the holder only when
 * all three exist and otherwise throws a NullPointerException naming the first one missing.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.vellelin.snail.willow.R;

public final class CustomVideoViewerPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JzvdStd diaryVideoPlayer;

  @NonNull
  public final TextView diaryVideoViewerTime;

  @NonNull
  public final TextView diaryVideoViewerTitle;

  /**
   * Private, so the three children always arrive here already checked for null by bind.
   */
  private CustomVideoViewerPopupBinding(@NonNull FrameLayout rootView,
      @NonNull JzvdStd diaryVideoPlayer, @NonNull TextView diaryVideoViewerTime,
      @NonNull TextView diaryVideoViewerTitle) {
    this.rootView = rootView;
    this.diaryVideoPlayer = diaryVideoPlayer;
    this.diaryVideoViewerTime = diaryVideoViewerTime;
    this.diaryVideoViewerTitle = diaryVideoViewerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoViewerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoViewerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_video_viewer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoViewerPopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // id tracks the current lookup, so a break leaves the failing id in place. For example, with
    // the player present but diary_video_viewer_time absent, the second check breaks and the
    // message names that time view.
    missingId: {
      id = R.id.diary_video_player;
      // The JzvdStd player must be a descendant of the root, because findChildViewById does not
      // match the root itself.
      JzvdStd diaryVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (diaryVideoPlayer == null) {
        break missingId;
      }

      id = R.id.diary_video_viewer_time;
      TextView diaryVideoViewerTime = ViewBindings.findChildViewById(rootView, id);
      if (diaryVideoViewerTime == null) {
        break missingId;
      }

      id = R.id.diary_video_viewer_title;
      TextView diaryVideoViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryVideoViewerTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new CustomVideoViewerPopupBinding((FrameLayout) rootView, diaryVideoPlayer,
          diaryVideoViewerTime, diaryVideoViewerTitle);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
