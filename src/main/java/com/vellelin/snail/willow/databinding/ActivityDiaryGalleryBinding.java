/*
 * Binds the diary gallery layout. inflate builds R.layout.activity_diary_gallery, and bind
 * resolves three children under a LinearLayout root: a back ImageView, a FrameLayout and a
 * SegmentTabLayout. Each binding is a fresh, unchanging set of references, and a missing id makes
 * bind throw instead of returning.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.view.tab.SegmentTabLayout;
import com.vellelin.snail.willow.R;

public final class ActivityDiaryGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diaryGalleryBack;

  @NonNull
  public final FrameLayout mineGalleryContent;

  @NonNull
  public final SegmentTabLayout mineGalleryTablayout;

  private ActivityDiaryGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView diaryGalleryBack, @NonNull FrameLayout mineGalleryContent,
      @NonNull SegmentTabLayout mineGalleryTablayout) {
    this.rootView = rootView;
    this.diaryGalleryBack = diaryGalleryBack;
    this.mineGalleryContent = mineGalleryContent;
    this.mineGalleryTablayout = mineGalleryTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from it.
    // The root is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diary_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryGalleryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order back button, content frame, tab layout. So if both the frame and
    // the tab layout are absent, the error names mine_gallery_content.
    missingId: {
      id = R.id.diary_gallery_back;
      ImageView diaryGalleryBack = ViewBindings.findChildViewById(rootView, id);
      if (diaryGalleryBack == null) {
        break missingId;
      }

      id = R.id.mine_gallery_content;
      FrameLayout mineGalleryContent = ViewBindings.findChildViewById(rootView, id);
      if (mineGalleryContent == null) {
        break missingId;
      }

      id = R.id.mine_gallery_tablayout;
      SegmentTabLayout mineGalleryTablayout = ViewBindings.findChildViewById(rootView, id);
      if (mineGalleryTablayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all three views were found.
      return new ActivityDiaryGalleryBinding((LinearLayout) rootView, diaryGalleryBack,
          mineGalleryContent, mineGalleryTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
