/*
 * Binds the item_time_letter_func layout: a RelativeLayout root with one ImageView and two
 * TextViews. The inflate overloads build the view tree from the resource and pass it to bind. bind
 * finds the icon, label and name by id in that order and only then builds the holder, so a
 * returned binding never carries a null view.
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

/**
 * Fields are public and final; they are assigned once in the private constructor and cannot be
 * replaced afterwards.
 */
public final class ItemTimeLetterFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTimeLetterIcon;

  @NonNull
  public final TextView itemTimeLetterLabel;

  @NonNull
  public final TextView itemTimeLetterName;

  private ItemTimeLetterFuncBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemTimeLetterIcon, @NonNull TextView itemTimeLetterLabel,
      @NonNull TextView itemTimeLetterName) {
    this.rootView = rootView;
    this.itemTimeLetterIcon = itemTimeLetterIcon;
    this.itemTimeLetterLabel = itemTimeLetterLabel;
    this.itemTimeLetterName = itemTimeLetterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLetterFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLetterFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root. attachToParent true then adds it
    // with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_time_letter_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLetterFuncBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The first absent child stops the search. With the icon missing, id is
    // R.id.item_time_letter_icon and neither text view is looked up.
    missingId: {
      id = R.id.item_time_letter_icon;
      ImageView itemTimeLetterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeLetterIcon == null) {
        break missingId;
      }

      id = R.id.item_time_letter_label;
      TextView itemTimeLetterLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeLetterLabel == null) {
        break missingId;
      }

      id = R.id.item_time_letter_name;
      TextView itemTimeLetterName = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeLetterName == null) {
        break missingId;
      }

      return new ItemTimeLetterFuncBinding((RelativeLayout) rootView, itemTimeLetterIcon,
          itemTimeLetterLabel, itemTimeLetterName);
    }
    // The int id is turned into its package:id/entry name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
