/*
 * Holds the seven views of the activity_video_player layout, whose root is a RelativeLayout,
 * behind final fields. inflate builds the tree detached, optionally adds it to a parent, and
 * passes it to bind. bind resolves each id in turn and throws on the first one it cannot find,
 * naming it by resource name. Only a complete lookup reaches the private constructor, so a binding
 * never holds a null view.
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

import cn.jzvd.JzvdStd;

import com.vellelin.snail.willow.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind's cast fails if the layout root is any other
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field types drive the casts in bind: the view found for diary_video_player must be a
   * JzvdStd, or assigning it throws ClassCastException.
   */
  @NonNull
  public final JzvdStd diaryVideoPlayer;

  @NonNull
  public final TextView diaryVideoViewerTime;

  @NonNull
  public final TextView diaryVideoViewerTitle;

  /**
   * Declared as plain View, so any view class carrying the top_title_divider id satisfies it.
   */
  @NonNull
  public final View topTitleDivider;

  @NonNull
  public final RelativeLayout topTitleLayout;

  @NonNull
  public final ImageView videoPlayerBack;

  @NonNull
  public final TextView videoPlayerDelete;

  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull JzvdStd diaryVideoPlayer, @NonNull TextView diaryVideoViewerTime,
      @NonNull TextView diaryVideoViewerTitle, @NonNull View topTitleDivider,
      @NonNull RelativeLayout topTitleLayout, @NonNull ImageView videoPlayerBack,
      @NonNull TextView videoPlayerDelete) {
    this.rootView = rootView;
    this.diaryVideoPlayer = diaryVideoPlayer;
    this.diaryVideoViewerTime = diaryVideoViewerTime;
    this.diaryVideoViewerTitle = diaryVideoViewerTitle;
    this.topTitleDivider = topTitleDivider;
    this.topTitleLayout = topTitleLayout;
    this.videoPlayerBack = videoPlayerBack;
    this.videoPlayerDelete = videoPlayerDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's top view, the view bind needs to
    // search and cast.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in declaration order, and the first null leaves the block with id still
    // naming that view; if only video_player_delete is missing, six lookups pass and the error
    // names it.
    missingId: {
      id = R.id.diary_video_player;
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

      id = R.id.top_title_divider;
      View topTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (topTitleDivider == null) {
        break missingId;
      }

      id = R.id.top_title_layout;
      RelativeLayout topTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTitleLayout == null) {
        break missingId;
      }

      id = R.id.video_player_back;
      ImageView videoPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerBack == null) {
        break missingId;
      }

      id = R.id.video_player_delete;
      TextView videoPlayerDelete = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerDelete == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, diaryVideoPlayer,
          diaryVideoViewerTime, diaryVideoViewerTitle, topTitleDivider, topTitleLayout,
          videoPlayerBack, videoPlayerDelete);
    }
    // Resolves the int id to a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
