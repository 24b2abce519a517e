/*
 * Wraps the item_letter_friend_target layout: a RelativeLayout root with a target label text view
 * and a "selected" image view. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up both children by id and either returns a binding in which both fields are set, or
 * throws an exception naming the child that was missing.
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

public final class ItemLetterFriendTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemLetterTargetLabel;

  @NonNull
  public final ImageView itemLetterTargetSelected;

  private ItemLetterFriendTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemLetterTargetLabel, @NonNull ImageView itemLetterTargetSelected) {
    this.rootView = rootView;
    this.itemLetterTargetLabel = itemLetterTargetLabel;
    this.itemLetterTargetSelected = itemLetterTargetSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterFriendTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterFriendTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here affects only the generated layout params. The view is attached
    // afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_letter_friend_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterFriendTargetBinding bind(@NonNull View rootView) {
    int id;
    // The label is checked before the selected image. If both are missing, the exception names
    // item_letter_target_label, because that is the id held when the first break happens.
    missingId: {
      id = R.id.item_letter_target_label;
      TextView itemLetterTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterTargetLabel == null) {
        break missingId;
      }

      id = R.id.item_letter_target_selected;
      ImageView itemLetterTargetSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterTargetSelected == null) {
        break missingId;
      }

      // Both children have been found by this point. The root is cast rather than looked up, so a
      // root that is not a RelativeLayout throws ClassCastException.
      return new ItemLetterFriendTargetBinding((RelativeLayout) rootView, itemLetterTargetLabel,
          itemLetterTargetSelected);
    }
    // id still holds the failed lookup's value here, so the message names that exact view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
