/*
 * Gives typed access to the fourteen named views in the item_letter_friend layout, under a
 * RelativeLayout root. These are a LinearLayout of six code text views, receiver and time values
 * with their labels, open and share images, and a name layout. Both inflate overloads build the
 * tree and end in bind. bind finds every child by id in a fixed order and builds the binding only
 * when all of them are present, so no field is ever null. On the first missing view it throws an
 * exception that names that view's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ItemLetterFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout that contains the item_letter_code views. It is bound separately from them, so the
   * whole group can be handled as one view.
   */
  @NonNull
  public final LinearLayout fetchCodeLayout;

  /**
   * The six code fields are separate views with ids item_letter_code_1 to item_letter_code_6, so
   * each one can be set on its own. Their numbers follow the numeric suffix of each id.
   */
  @NonNull
  public final TextView itemLetterCode1;

  @NonNull
  public final TextView itemLetterCode2;

  @NonNull
  public final TextView itemLetterCode3;

  @NonNull
  public final TextView itemLetterCode4;

  @NonNull
  public final TextView itemLetterCode5;

  @NonNull
  public final TextView itemLetterCode6;

  /**
   * The receiver and time views each come paired with a label view, so the values and their labels
   * can be set separately.
   */
  @NonNull
  public final TextView itemLetterReceiver;

  @NonNull
  public final TextView itemLetterReceiverLabel;

  @NonNull
  public final TextView itemLetterTime;

  @NonNull
  public final TextView itemLetterTimeLabel;

  @NonNull
  public final ImageView letterFriendOpen;

  @NonNull
  public final ImageView letterFriendShare;

  @NonNull
  public final RelativeLayout letterNameLayout;

  private ItemLetterFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fetchCodeLayout, @NonNull TextView itemLetterCode1,
      @NonNull TextView itemLetterCode2, @NonNull TextView itemLetterCode3,
      @NonNull TextView itemLetterCode4, @NonNull TextView itemLetterCode5,
      @NonNull TextView itemLetterCode6, @NonNull TextView itemLetterReceiver,
      @NonNull TextView itemLetterReceiverLabel, @NonNull TextView itemLetterTime,
      @NonNull TextView itemLetterTimeLabel, @NonNull ImageView letterFriendOpen,
      @NonNull ImageView letterFriendShare, @NonNull RelativeLayout letterNameLayout) {
    this.rootView = rootView;
    this.fetchCodeLayout = fetchCodeLayout;
    this.itemLetterCode1 = itemLetterCode1;
    this.itemLetterCode2 = itemLetterCode2;
    this.itemLetterCode3 = itemLetterCode3;
    this.itemLetterCode4 = itemLetterCode4;
    this.itemLetterCode5 = itemLetterCode5;
    this.itemLetterCode6 = itemLetterCode6;
    this.itemLetterReceiver = itemLetterReceiver;
    this.itemLetterReceiverLabel = itemLetterReceiverLabel;
    this.itemLetterTime = itemLetterTime;
    this.itemLetterTimeLabel = itemLetterTimeLabel;
    this.letterFriendOpen = letterFriendOpen;
    this.letterFriendShare = letterFriendShare;
    this.letterNameLayout = letterNameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_letter_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterFriendBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor. id is
    // assigned before each search, so at the throw it holds the id of the first view that was not
    // found.
    missingId: {
      id = R.id.fetch_code_layout;
      LinearLayout fetchCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fetchCodeLayout == null) {
        break missingId;
      }

      // The codes are looked up in the order 1 to 6. If only item_letter_code_4 were missing, the
      // error would name it, even though codes 5 and 6 were never searched for.
      id = R.id.item_letter_code_1;
      TextView itemLetterCode1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode1 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_2;
      TextView itemLetterCode2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode2 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_3;
      TextView itemLetterCode3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode3 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_4;
      TextView itemLetterCode4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode4 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_5;
      TextView itemLetterCode5 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode5 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_6;
      TextView itemLetterCode6 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode6 == null) {
        break missingId;
      }

      id = R.id.item_letter_receiver;
      TextView itemLetterReceiver = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterReceiver == null) {
        break missingId;
      }

      id = R.id.item_letter_receiver_label;
      TextView itemLetterReceiverLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterReceiverLabel == null) {
        break missingId;
      }

      id = R.id.item_letter_time;
      TextView itemLetterTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterTime == null) {
        break missingId;
      }

      id = R.id.item_letter_time_label;
      TextView itemLetterTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterTimeLabel == null) {
        break missingId;
      }

      id = R.id.letter_friend_open;
      ImageView letterFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendOpen == null) {
        break missingId;
      }

      id = R.id.letter_friend_share;
      ImageView letterFriendShare = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendShare == null) {
        break missingId;
      }

      id = R.id.letter_name_layout;
      RelativeLayout letterNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (letterNameLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemLetterFriendBinding((RelativeLayout) rootView, fetchCodeLayout,
          itemLetterCode1, itemLetterCode2, itemLetterCode3, itemLetterCode4, itemLetterCode5,
          itemLetterCode6, itemLetterReceiver, itemLetterReceiverLabel, itemLetterTime,
          itemLetterTimeLabel, letterFriendOpen, letterFriendShare, letterNameLayout);
    }
    // Turns the numeric id left by the failed step into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
