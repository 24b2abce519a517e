/*
 * Binds the item_reading_book layout: a RelativeLayout root with two ImageViews and three
 * TextViews. inflate creates the view tree from the resource and passes it to bind, which looks up
 * each child by id. It builds the holder only when all five are found; the first missing one ends
 * binding with a NullPointerException carrying its resource name.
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
 * All view references are final public fields fixed by the private constructor, so a binding keeps
 * the views of the tree it was made from.
 */
public final class ItemReadingBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemBookAction;

  @NonNull
  public final TextView itemBookAuthor;

  @NonNull
  public final ImageView itemBookCover;

  @NonNull
  public final TextView itemBookName;

  @NonNull
  public final TextView itemBookNumber;

  private ItemReadingBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemBookAction, @NonNull TextView itemBookAuthor,
      @NonNull ImageView itemBookCover, @NonNull TextView itemBookName,
      @NonNull TextView itemBookNumber) {
    this.rootView = rootView;
    this.itemBookAction = itemBookAction;
    this.itemBookAuthor = itemBookAuthor;
    this.itemBookCover = itemBookCover;
    this.itemBookName = itemBookName;
    this.itemBookNumber = itemBookNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the item root. When attaching is requested it
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reading_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingBookBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before searching. If item_book_action is found but
    // item_book_author is not, the break leaves id equal to R.id.item_book_author, and the cover,
    // name and number are never searched.
    missingId: {
      id = R.id.item_book_action;
      ImageView itemBookAction = ViewBindings.findChildViewById(rootView, id);
      if (itemBookAction == null) {
        break missingId;
      }

      id = R.id.item_book_author;
      TextView itemBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemBookAuthor == null) {
        break missingId;
      }

      id = R.id.item_book_cover;
      ImageView itemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (itemBookCover == null) {
        break missingId;
      }

      id = R.id.item_book_name;
      TextView itemBookName = ViewBindings.findChildViewById(rootView, id);
      if (itemBookName == null) {
        break missingId;
      }

      id = R.id.item_book_number;
      TextView itemBookNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemBookNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemReadingBookBinding((RelativeLayout) rootView, itemBookAction, itemBookAuthor,
          itemBookCover, itemBookName, itemBookNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
