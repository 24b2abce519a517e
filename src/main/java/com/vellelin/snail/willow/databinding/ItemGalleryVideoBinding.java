/*
 * Wraps the item_gallery_video layout: a RelativeLayout root that holds one ImageView,
 * item_gallery_cover. Either inflate overload builds the tree and passes it to bind. bind finds
 * the cover by id and builds the binding only if it exists; otherwise it throws and names the
 * missing id.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ItemGalleryVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemGalleryCover;

  private ItemGalleryVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemGalleryCover) {
    this.rootView = rootView;
    this.itemGalleryCover = itemGalleryCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The explicit addView
    // afterwards is what attaches the view.
    View root = inflater.inflate(R.layout.item_gallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryVideoBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child, so any break means item_gallery_cover was not found, and
    // id still holds its value for the message.
    missingId: {
      id = R.id.item_gallery_cover;
      ImageView itemGalleryCover = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryCover == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemGalleryVideoBinding((RelativeLayout) rootView, itemGalleryCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
