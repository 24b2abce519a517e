/*
 * Binds the item_my_tree_hollow layout: a LinearLayout root with twelve child views, including a
 * CircleImageView and a NineGridView. The inflate overloads create the view tree and feed it to
 * bind, which resolves all twelve ids one after another. It builds the holder only if every lookup
 * succeeds. A missing child aborts the whole bind with a NullPointerException naming that child's
 * resource id, so no partly filled binding is ever returned.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.adp.ninegridview.NineGridView;
import com.vellelin.snail.willow.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is final and set once by the private constructor, so callers can read the
 * views but cannot swap one after binding.
 */
public final class ItemMyTreeHollowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMyStoryComeon;

  @NonNull
  public final TextView itemMyStoryComeonNum;

  @NonNull
  public final TextView itemMyStoryContent;

  @NonNull
  public final ImageView itemMyStoryDel;

  @NonNull
  public final ImageView itemMyStoryHug;

  @NonNull
  public final TextView itemMyStoryHugNum;

  /**
   * Declared as CircleImageView, so the view under this id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final CircleImageView itemMyStoryIcon;

  @NonNull
  public final NineGridView itemMyStoryImages;

  @NonNull
  public final TextView itemMyStoryNick;

  @NonNull
  public final ImageView itemMyStoryPraise;

  @NonNull
  public final TextView itemMyStoryPraiseNum;

  @NonNull
  public final TextView itemMyStoryTime;

  private ItemMyTreeHollowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemMyStoryComeon, @NonNull TextView itemMyStoryComeonNum,
      @NonNull TextView itemMyStoryContent, @NonNull ImageView itemMyStoryDel,
      @NonNull ImageView itemMyStoryHug, @NonNull TextView itemMyStoryHugNum,
      @NonNull CircleImageView itemMyStoryIcon, @NonNull NineGridView itemMyStoryImages,
      @NonNull TextView itemMyStoryNick, @NonNull ImageView itemMyStoryPraise,
      @NonNull TextView itemMyStoryPraiseNum, @NonNull TextView itemMyStoryTime) {
    this.rootView = rootView;
    this.itemMyStoryComeon = itemMyStoryComeon;
    this.itemMyStoryComeonNum = itemMyStoryComeonNum;
    this.itemMyStoryContent = itemMyStoryContent;
    this.itemMyStoryDel = itemMyStoryDel;
    this.itemMyStoryHug = itemMyStoryHug;
    this.itemMyStoryHugNum = itemMyStoryHugNum;
    this.itemMyStoryIcon = itemMyStoryIcon;
    this.itemMyStoryImages = itemMyStoryImages;
    this.itemMyStoryNick = itemMyStoryNick;
    this.itemMyStoryPraise = itemMyStoryPraise;
    this.itemMyStoryPraiseNum = itemMyStoryPraiseNum;
    this.itemMyStoryTime = itemMyStoryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTreeHollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers with no container: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTreeHollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent
    // while still returning the item's own LinearLayout root.
    View root = inflater.inflate(R.layout.item_my_tree_hollow, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTreeHollowBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the declared order, from item_my_story_comeon to item_my_story_time. id
    // always holds the most recent lookup's id, so on a break it names exactly the missing child,
    // and later children are not searched.
    missingId: {
      id = R.id.item_my_story_comeon;
      ImageView itemMyStoryComeon = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryComeon == null) {
        break missingId;
      }

      id = R.id.item_my_story_comeon_num;
      TextView itemMyStoryComeonNum = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryComeonNum == null) {
        break missingId;
      }

      id = R.id.item_my_story_content;
      TextView itemMyStoryContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryContent == null) {
        break missingId;
      }

      id = R.id.item_my_story_del;
      ImageView itemMyStoryDel = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryDel == null) {
        break missingId;
      }

      id = R.id.item_my_story_hug;
      ImageView itemMyStoryHug = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryHug == null) {
        break missingId;
      }

      id = R.id.item_my_story_hug_num;
      TextView itemMyStoryHugNum = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryHugNum == null) {
        break missingId;
      }

      id = R.id.item_my_story_icon;
      // The generic lookup result is assigned straight to CircleImageView. A view of another class
      // under this id therefore fails with a ClassCastException, not the missing-view error.
      CircleImageView itemMyStoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryIcon == null) {
        break missingId;
      }

      id = R.id.item_my_story_images;
      NineGridView itemMyStoryImages = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryImages == null) {
        break missingId;
      }

      id = R.id.item_my_story_nick;
      TextView itemMyStoryNick = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryNick == null) {
        break missingId;
      }

      id = R.id.item_my_story_praise;
      ImageView itemMyStoryPraise = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryPraise == null) {
        break missingId;
      }

      id = R.id.item_my_story_praise_num;
      TextView itemMyStoryPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryPraiseNum == null) {
        break missingId;
      }

      id = R.id.item_my_story_time;
      TextView itemMyStoryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMyStoryTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast requires a LinearLayout.
      return new ItemMyTreeHollowBinding((LinearLayout) rootView, itemMyStoryComeon,
          itemMyStoryComeonNum, itemMyStoryContent, itemMyStoryDel, itemMyStoryHug, itemMyStoryHugNum,
          itemMyStoryIcon, itemMyStoryImages, itemMyStoryNick, itemMyStoryPraise,
          itemMyStoryPraiseNum, itemMyStoryTime);
    }
    // Converts the failing int id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
