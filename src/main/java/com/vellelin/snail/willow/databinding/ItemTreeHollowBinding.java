/*
 * Binds the item_tree_hollow layout, a LinearLayout root with eleven required children, to typed
 * fields. Besides plain ImageViews and TextViews, these include a CircleImageView from the
 * circleimageview library and a NineGridView from the ninegridview package. Both inflate overloads
 * end in bind, which looks the children up one by one and constructs the binding only if all
 * eleven are present. If any is absent, bind throws a NullPointerException naming the first absent
 * id in lookup order, so a partial binding never exists.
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

public final class ItemTreeHollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon and count fields come in three pairs (comeon, hug, praise), each an ImageView with a
   * matching TextView; bind looks up all six independently.
   */
  @NonNull
  public final ImageView itemStoryComeon;

  @NonNull
  public final TextView itemStoryComeonNum;

  @NonNull
  public final TextView itemStoryContent;

  @NonNull
  public final ImageView itemStoryHug;

  @NonNull
  public final TextView itemStoryHugNum;

  /**
   * Typed as CircleImageView, so the view with this id must be that class or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView itemStoryIcon;

  /**
   * Same rule as the icon: the view must be a NineGridView for the generic lookup's cast to
   * succeed.
   */
  @NonNull
  public final NineGridView itemStoryImages;

  @NonNull
  public final TextView itemStoryNick;

  @NonNull
  public final ImageView itemStoryPraise;

  @NonNull
  public final TextView itemStoryPraiseNum;

  @NonNull
  public final TextView itemStoryTime;

  private ItemTreeHollowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemStoryComeon, @NonNull TextView itemStoryComeonNum,
      @NonNull TextView itemStoryContent, @NonNull ImageView itemStoryHug,
      @NonNull TextView itemStoryHugNum, @NonNull CircleImageView itemStoryIcon,
      @NonNull NineGridView itemStoryImages, @NonNull TextView itemStoryNick,
      @NonNull ImageView itemStoryPraise, @NonNull TextView itemStoryPraiseNum,
      @NonNull TextView itemStoryTime) {
    this.rootView = rootView;
    this.itemStoryComeon = itemStoryComeon;
    this.itemStoryComeonNum = itemStoryComeonNum;
    this.itemStoryContent = itemStoryContent;
    this.itemStoryHug = itemStoryHug;
    this.itemStoryHugNum = itemStoryHugNum;
    this.itemStoryIcon = itemStoryIcon;
    this.itemStoryImages = itemStoryImages;
    this.itemStoryNick = itemStoryNick;
    this.itemStoryPraise = itemStoryPraise;
    this.itemStoryPraiseNum = itemStoryPraiseNum;
    this.itemStoryTime = itemStoryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeHollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and must
    // be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeHollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it receives the root through
    // addView below only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tree_hollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeHollowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run alphabetically by id name, which is the order in which a missing view is
    // detected. If both item_story_hug and item_story_time were absent, id would stop at
    // item_story_hug and the message would name it.
    missingId: {
      id = R.id.item_story_comeon;
      ImageView itemStoryComeon = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryComeon == null) {
        break missingId;
      }

      id = R.id.item_story_comeon_num;
      TextView itemStoryComeonNum = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryComeonNum == null) {
        break missingId;
      }

      id = R.id.item_story_content;
      TextView itemStoryContent = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryContent == null) {
        break missingId;
      }

      id = R.id.item_story_hug;
      ImageView itemStoryHug = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryHug == null) {
        break missingId;
      }

      id = R.id.item_story_hug_num;
      TextView itemStoryHugNum = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryHugNum == null) {
        break missingId;
      }

      id = R.id.item_story_icon;
      CircleImageView itemStoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryIcon == null) {
        break missingId;
      }

      id = R.id.item_story_images;
      NineGridView itemStoryImages = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryImages == null) {
        break missingId;
      }

      id = R.id.item_story_nick;
      TextView itemStoryNick = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryNick == null) {
        break missingId;
      }

      id = R.id.item_story_praise;
      ImageView itemStoryPraise = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryPraise == null) {
        break missingId;
      }

      id = R.id.item_story_praise_num;
      TextView itemStoryPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryPraiseNum == null) {
        break missingId;
      }

      id = R.id.item_story_time;
      TextView itemStoryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryTime == null) {
        break missingId;
      }

      return new ItemTreeHollowBinding((LinearLayout) rootView, itemStoryComeon,
          itemStoryComeonNum, itemStoryContent, itemStoryHug, itemStoryHugNum, itemStoryIcon,
          itemStoryImages, itemStoryNick, itemStoryPraise, itemStoryPraiseNum, itemStoryTime);
    }
    // id keeps the value of the failed lookup, since every break leaves the block right after id
    // was assigned; getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
