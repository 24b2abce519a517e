/*
 * Gives typed access to the views of the item_time_store layout: a RelativeLayout root holding two
 * ImageViews and three TextViews. The inflate overloads load that layout and pass the root to
 * bind. bind resolves the five children by id in a fixed order and builds the binding only when
 * all are present. Callers fill the public fields and display getRoot.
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

import com.vellelin.snail.willow.R;

public final class ItemTimeStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below is set once by the private constructor and is never null for a binding that
   * bind returned.
   */
  @NonNull
  public final ImageView itemDiaryImage;

  @NonNull
  public final TextView timeStoreDiaryContent;

  @NonNull
  public final TextView timeStoreDiaryTime;

  @NonNull
  public final TextView timeStoreDiaryTitle;

  @NonNull
  public final ImageView timeStoreType;

  private ItemTimeStoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemDiaryImage,
      @NonNull TextView timeStoreDiaryContent, @NonNull TextView timeStoreDiaryTime,
      @NonNull TextView timeStoreDiaryTitle, @NonNull ImageView timeStoreType) {
    this.rootView = rootView;
    this.itemDiaryImage = itemDiaryImage;
    this.timeStoreDiaryContent = timeStoreDiaryContent;
    this.timeStoreDiaryTime = timeStoreDiaryTime;
    this.timeStoreDiaryTitle = timeStoreDiaryTitle;
    this.timeStoreType = timeStoreType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // without adding it, so attachment is done explicitly below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_time_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeStoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found;
    // with several missing, only the first in this order (image, content, time, title, type) is
    // reported.
    missingId: {
      id = R.id.item_diary_image;
      ImageView itemDiaryImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDiaryImage == null) {
        break missingId;
      }

      id = R.id.time_store_diary_content;
      TextView timeStoreDiaryContent = ViewBindings.findChildViewById(rootView, id);
      if (timeStoreDiaryContent == null) {
        break missingId;
      }

      id = R.id.time_store_diary_time;
      TextView timeStoreDiaryTime = ViewBindings.findChildViewById(rootView, id);
      if (timeStoreDiaryTime == null) {
        break missingId;
      }

      id = R.id.time_store_diary_title;
      TextView timeStoreDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeStoreDiaryTitle == null) {
        break missingId;
      }

      id = R.id.time_store_type;
      ImageView timeStoreType = ViewBindings.findChildViewById(rootView, id);
      if (timeStoreType == null) {
        break missingId;
      }

      return new ItemTimeStoreBinding((RelativeLayout) rootView, itemDiaryImage,
          timeStoreDiaryContent, timeStoreDiaryTime, timeStoreDiaryTitle, timeStoreType);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the exception
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
