/*
 * Keeps typed references to the children of the layout_custom_picture_preview layout: a
 * FrameLayout, a TextView and a HackyViewPager under a RelativeLayout root. The root is returned
 * by getRoot and is also exposed through the public rootView field, so both name one view. bind
 * resolves the three children by ID and throws on the first one missing; inflate routes through
 * bind.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.third.previewer.view.HackyViewPager;
import com.vellelin.snail.willow.R;

public final class LayoutCustomPicturePreviewBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It holds the same object as the public rootView field, because bind
   * passes the same view for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout fmCenterProgressContainer;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final HackyViewPager viewPager;

  private LayoutCustomPicturePreviewBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout fmCenterProgressContainer, @NonNull RelativeLayout rootView,
      @NonNull TextView tvIndicator, @NonNull HackyViewPager viewPager) {
    this.rootView_ = rootView_;
    this.fmCenterProgressContainer = fmCenterProgressContainer;
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutCustomPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and parent only supplies layout params. Because
    // addView is called on parent below, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPicturePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.fm_center_progress_container;
      FrameLayout fmCenterProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmCenterProgressContainer == null) {
        break missingId;
      }

      // The root is taken by cast, not by ID lookup, so it can never be reported missing. A root
      // that is not a RelativeLayout throws ClassCastException here, before the indicator and
      // pager are looked up.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutCustomPicturePreviewBinding((RelativeLayout) rootView,
          fmCenterProgressContainer, rootView1, tvIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
