/*
 * Binds the fragment_diary_picture layout to its LinearLayout root, a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads inflate the tree, add it to a parent only when asked,
 * and pass the root to bind. bind checks the RecyclerView first and the refresh layout second. It
 * returns the holder only when both exist and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class FragmentDiaryPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mineGalleryPictureRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutPic;

  /**
   * Private, so both child references always come from a successful bind.
   */
  private FragmentDiaryPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineGalleryPictureRv,
      @NonNull SmartRefreshLayout smartRefreshLayoutPic) {
    this.rootView = rootView;
    this.mineGalleryPictureRv = mineGalleryPictureRv;
    this.smartRefreshLayoutPic = smartRefreshLayoutPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true triggers the explicit addView
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diary_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryPictureBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // With both children absent, only mine_gallery_picture_rv is reported, since its lookup runs
    // first and breaks out at once.
    missingId: {
      id = R.id.mine_gallery_picture_rv;
      RecyclerView mineGalleryPictureRv = ViewBindings.findChildViewById(rootView, id);
      if (mineGalleryPictureRv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout_pic;
      // The refresh layout must be a descendant of the root. A root that itself holds this id does
      // not count.
      SmartRefreshLayout smartRefreshLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutPic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDiaryPictureBinding((LinearLayout) rootView, mineGalleryPictureRv,
          smartRefreshLayoutPic);
    }
    // Resolves the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
