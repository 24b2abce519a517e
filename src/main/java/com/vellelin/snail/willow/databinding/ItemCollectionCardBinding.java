/*
 * Binds the item_collection_card layout, a CardView root holding cover, name, time, action and
 * option views, to typed final fields. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by ID in a fixed order and builds the binding only if all fifteen
 * are found. Otherwise it throws, naming the first ID that was absent.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ItemCollectionCardBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout; getRoot returns it, and all fifteen child fields are
   * found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemCollectionAction;

  @NonNull
  public final LinearLayout itemCollectionActionLayout;

  @NonNull
  public final RelativeLayout itemCollectionContent;

  @NonNull
  public final ImageView itemCollectionCover;

  @NonNull
  public final RelativeLayout itemCollectionCoverLayout;

  @NonNull
  public final TextView itemCollectionDel;

  @NonNull
  public final TextView itemCollectionEdit;

  @NonNull
  public final ImageView itemCollectionNameIcon;

  @NonNull
  public final TextView itemCollectionNameLabel;

  @NonNull
  public final RelativeLayout itemCollectionNameLayout;

  @NonNull
  public final TextView itemCollectionOptCancel;

  @NonNull
  public final RelativeLayout itemCollectionOptLayout;

  @NonNull
  public final ImageView itemCollectionTimeIcon;

  @NonNull
  public final TextView itemCollectionTimeLabel;

  @NonNull
  public final RelativeLayout itemCollectionTimeLayout;

  private ItemCollectionCardBinding(@NonNull CardView rootView,
      @NonNull ImageView itemCollectionAction, @NonNull LinearLayout itemCollectionActionLayout,
      @NonNull RelativeLayout itemCollectionContent, @NonNull ImageView itemCollectionCover,
      @NonNull RelativeLayout itemCollectionCoverLayout, @NonNull TextView itemCollectionDel,
      @NonNull TextView itemCollectionEdit, @NonNull ImageView itemCollectionNameIcon,
      @NonNull TextView itemCollectionNameLabel, @NonNull RelativeLayout itemCollectionNameLayout,
      @NonNull TextView itemCollectionOptCancel, @NonNull RelativeLayout itemCollectionOptLayout,
      @NonNull ImageView itemCollectionTimeIcon, @NonNull TextView itemCollectionTimeLabel,
      @NonNull RelativeLayout itemCollectionTimeLayout) {
    this.rootView = rootView;
    this.itemCollectionAction = itemCollectionAction;
    this.itemCollectionActionLayout = itemCollectionActionLayout;
    this.itemCollectionContent = itemCollectionContent;
    this.itemCollectionCover = itemCollectionCover;
    this.itemCollectionCoverLayout = itemCollectionCoverLayout;
    this.itemCollectionDel = itemCollectionDel;
    this.itemCollectionEdit = itemCollectionEdit;
    this.itemCollectionNameIcon = itemCollectionNameIcon;
    this.itemCollectionNameLabel = itemCollectionNameLabel;
    this.itemCollectionNameLayout = itemCollectionNameLayout;
    this.itemCollectionOptCancel = itemCollectionOptCancel;
    this.itemCollectionOptLayout = itemCollectionOptLayout;
    this.itemCollectionTimeIcon = itemCollectionTimeIcon;
    this.itemCollectionTimeLabel = itemCollectionTimeLabel;
    this.itemCollectionTimeLayout = itemCollectionTimeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent is used only to build layout
    // params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_collection_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; bind runs after attaching and
      // does not use the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every child ID resolves to a view; there is no partial result and
   * no null return.
   */
  @NonNull
  public static ItemCollectionCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out to the throw after it, skipping the
    // constructor, and only a full pass reaches the return.
    missingId: {
      id = R.id.item_collection_action;
      // findChildViewById searches below rootView, not rootView itself, and the result is assigned
      // to the declared type, so a view of another class under this ID fails with
      // ClassCastException.
      ImageView itemCollectionAction = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionAction == null) {
        break missingId;
      }

      id = R.id.item_collection_action_layout;
      LinearLayout itemCollectionActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionActionLayout == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both this view and the cover were absent, the error
      // would name item_collection_content, because it is checked first.
      id = R.id.item_collection_content;
      RelativeLayout itemCollectionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionContent == null) {
        break missingId;
      }

      id = R.id.item_collection_cover;
      ImageView itemCollectionCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionCover == null) {
        break missingId;
      }

      id = R.id.item_collection_cover_layout;
      RelativeLayout itemCollectionCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionCoverLayout == null) {
        break missingId;
      }

      id = R.id.item_collection_del;
      TextView itemCollectionDel = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionDel == null) {
        break missingId;
      }

      id = R.id.item_collection_edit;
      TextView itemCollectionEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionEdit == null) {
        break missingId;
      }

      id = R.id.item_collection_name_icon;
      ImageView itemCollectionNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionNameIcon == null) {
        break missingId;
      }

      id = R.id.item_collection_name_label;
      TextView itemCollectionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionNameLabel == null) {
        break missingId;
      }

      id = R.id.item_collection_name_layout;
      RelativeLayout itemCollectionNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionNameLayout == null) {
        break missingId;
      }

      id = R.id.item_collection_opt_cancel;
      TextView itemCollectionOptCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionOptCancel == null) {
        break missingId;
      }

      id = R.id.item_collection_opt_layout;
      RelativeLayout itemCollectionOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionOptLayout == null) {
        break missingId;
      }

      id = R.id.item_collection_time_icon;
      ImageView itemCollectionTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionTimeIcon == null) {
        break missingId;
      }

      id = R.id.item_collection_time_label;
      TextView itemCollectionTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionTimeLabel == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all fifteen children were found under
      // rootView.
      id = R.id.item_collection_time_layout;
      RelativeLayout itemCollectionTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionTimeLayout == null) {
        break missingId;
      }

      // The CardView cast comes only after all lookups, so a root of another type that still holds
      // these IDs fails here with ClassCastException rather than a missing-ID error.
      return new ItemCollectionCardBinding((CardView) rootView, itemCollectionAction,
          itemCollectionActionLayout, itemCollectionContent, itemCollectionCover,
          itemCollectionCoverLayout, itemCollectionDel, itemCollectionEdit, itemCollectionNameIcon,
          itemCollectionNameLabel, itemCollectionNameLayout, itemCollectionOptCancel,
          itemCollectionOptLayout, itemCollectionTimeIcon, itemCollectionTimeLabel,
          itemCollectionTimeLayout);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into
    // package:type/entry form, so a missing time label is reported by a name ending in
    // id/item_collection_time_label.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a required view rather than a null
    // argument, which is why the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
