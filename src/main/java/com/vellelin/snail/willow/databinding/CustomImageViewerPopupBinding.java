/*
 * Binds the custom_image_viewer_popup layout to its FrameLayout root and two TextViews,
 * diaryPictureViewerTime and diaryPictureViewerTitle. The inflate overloads create the view tree,
 * optionally add it to a parent, and delegate to bind. bind checks the time view first and the
 * title view second. It returns the holder only if both exist and throws a NullPointerException
 * naming the first one missing.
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

import com.vellelin.snail.willow.R;

public final class CustomImageViewerPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView diaryPictureViewerTime;

  @NonNull
  public final TextView diaryPictureViewerTitle;

  /**
   * Reachable only through bind, which confirms both text views exist first.
   */
  private CustomImageViewerPopupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView diaryPictureViewerTime, @NonNull TextView diaryPictureViewerTitle) {
    this.rootView = rootView;
    this.diaryPictureViewerTime = diaryPictureViewerTime;
    this.diaryPictureViewerTitle = diaryPictureViewerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageViewerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageViewerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflated root, not the parent, is returned. A true flag
    // adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_image_viewer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerPopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // If both views are absent, only diary_picture_viewer_time is reported, because that lookup
    // runs first and breaks out immediately.
    missingId: {
      id = R.id.diary_picture_viewer_time;
      TextView diaryPictureViewerTime = ViewBindings.findChildViewById(rootView, id);
      if (diaryPictureViewerTime == null) {
        break missingId;
      }

      id = R.id.diary_picture_viewer_title;
      TextView diaryPictureViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryPictureViewerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a FrameLayout.
      return new CustomImageViewerPopupBinding((FrameLayout) rootView, diaryPictureViewerTime,
          diaryPictureViewerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
