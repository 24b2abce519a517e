/*
 * Wraps the fragment_diary_video layout, whose root is a LinearLayout, and keeps direct references
 * to its RecyclerView and SmartRefreshLayout so callers need no repeated view lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each required child by ID
 * and throws a NullPointerException naming the first one it cannot find. bind can also be called
 * on a tree inflated elsewhere.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDiaryVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mineGalleryVideoRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutVideo;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already been checked as non-null.
   */
  private FragmentDiaryVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineGalleryVideoRv,
      @NonNull SmartRefreshLayout smartRefreshLayoutVideo) {
    this.rootView = rootView;
    this.mineGalleryVideoRv = mineGalleryVideoRv;
    this.smartRefreshLayoutVideo = smartRefreshLayoutVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params but returns the layout's own root
    // rather than parent, which is what bind needs. The root is then added by hand only when
    // requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diary_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID of the first view
    // that was not found.
    missingId:
    {
      id = R.id.mine_gallery_video_rv;
      RecyclerView mineGalleryVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (mineGalleryVideoRv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout_video;
      SmartRefreshLayout smartRefreshLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentDiaryVideoBinding((LinearLayout) rootView, mineGalleryVideoRv,
          smartRefreshLayoutVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
