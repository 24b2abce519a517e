/*
 * Wraps the item_gallery_picture layout, whose only view is an ImageView at the root. inflate
 * builds the view and passes it to bind, which needs no lookups by id. The root is stored twice:
 * once as rootView and once as the public itemGalleryPicture field.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellelin.snail.willow.R;

public final class ItemGalleryPictureBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemGalleryPicture;

  private ItemGalleryPictureBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemGalleryPicture) {
    this.rootView = rootView;
    this.itemGalleryPicture = itemGalleryPicture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPictureBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", before the cast would otherwise have
    // failed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: the root itself is the image, so both fields refer to one object. A
    // root that is not an ImageView makes this cast throw ClassCastException.
    ImageView itemGalleryPicture = (ImageView) rootView;

    return new ItemGalleryPictureBinding((ImageView) rootView, itemGalleryPicture);
  }
}
