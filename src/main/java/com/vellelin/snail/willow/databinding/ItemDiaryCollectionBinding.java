/*
 * Gives typed access to the views in the item_diary_collection layout, whose root is a CardView: a
 * cover image, a setting image, and two icon-plus-label rows, each with its own RelativeLayout. A
 * caller either inflates the layout through one of the inflate overloads or passes an existing
 * tree to bind. bind looks up all eight children by id before building anything, so a binding
 * exists only when every view was found. The fields are final and keep the views they were given
 * for the binding's whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ItemDiaryCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not found by id; bind casts the view it was
   * given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView collectionNameIcon;

  @NonNull
  public final TextView collectionNameLabel;

  /**
   * The name row and the time row each have a layout, an icon and a label, and all three are bound
   * so they can be changed separately.
   */
  @NonNull
  public final RelativeLayout collectionNameLayout;

  @NonNull
  public final ImageView collectionTimeIcon;

  @NonNull
  public final TextView collectionTimeLabel;

  @NonNull
  public final RelativeLayout collectionTimeLayout;

  @NonNull
  public final ImageView itemCollectionCover;

  @NonNull
  public final ImageView itemCollectionSetting;

  private ItemDiaryCollectionBinding(@NonNull CardView rootView,
      @NonNull ImageView collectionNameIcon, @NonNull TextView collectionNameLabel,
      @NonNull RelativeLayout collectionNameLayout, @NonNull ImageView collectionTimeIcon,
      @NonNull TextView collectionTimeLabel, @NonNull RelativeLayout collectionTimeLayout,
      @NonNull ImageView itemCollectionCover, @NonNull ImageView itemCollectionSetting) {
    this.rootView = rootView;
    this.collectionNameIcon = collectionNameIcon;
    this.collectionNameLabel = collectionNameLabel;
    this.collectionNameLayout = collectionNameLayout;
    this.collectionTimeIcon = collectionTimeIcon;
    this.collectionTimeLabel = collectionTimeLabel;
    this.collectionTimeLayout = collectionTimeLayout;
    this.itemCollectionCover = itemCollectionCover;
    this.itemCollectionSetting = itemCollectionSetting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params here. The view is added to it only when
    // attachToParent is true, and then only after inflation has finished.
    View root = inflater.inflate(R.layout.item_diary_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null jumps past the constructor to the
    // throw. Because id is set before each search, it still holds the id of the view that was
    // missing. For example, if the six name and time views are found but item_collection_cover is
    // not, the message names item_collection_cover.
    missingId: {
      id = R.id.collection_name_icon;
      ImageView collectionNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameIcon == null) {
        break missingId;
      }

      id = R.id.collection_name_label;
      TextView collectionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameLabel == null) {
        break missingId;
      }

      id = R.id.collection_name_layout;
      RelativeLayout collectionNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameLayout == null) {
        break missingId;
      }

      id = R.id.collection_time_icon;
      ImageView collectionTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionTimeIcon == null) {
        break missingId;
      }

      id = R.id.collection_time_label;
      TextView collectionTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionTimeLabel == null) {
        break missingId;
      }

      id = R.id.collection_time_layout;
      RelativeLayout collectionTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionTimeLayout == null) {
        break missingId;
      }

      id = R.id.item_collection_cover;
      ImageView itemCollectionCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionCover == null) {
        break missingId;
      }

      id = R.id.item_collection_setting;
      ImageView itemCollectionSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionSetting == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView, otherwise it throws ClassCastException.
      return new ItemDiaryCollectionBinding((CardView) rootView, collectionNameIcon,
          collectionNameLabel, collectionNameLayout, collectionTimeIcon, collectionTimeLabel,
          collectionTimeLayout, itemCollectionCover, itemCollectionSetting);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
