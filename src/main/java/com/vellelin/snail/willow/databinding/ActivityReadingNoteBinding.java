/*
 * Gives typed access to the views of the activity_reading_note layout: a RecyclerView, a
 * SpinKitView, a RelativeLayout, cover, name and author views, and back and create ImageViews.
 * inflate builds the tree and passes its root to bind. bind checks all eight children by id before
 * calling the private constructor, so a returned instance never has an unset view. A missing id
 * ends binding with an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityReadingNoteBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteListBookAuthor;

  @NonNull
  public final ImageView noteListBookCover;

  @NonNull
  public final RelativeLayout noteListBookInfo;

  @NonNull
  public final TextView noteListBookName;

  @NonNull
  public final ImageView readingNoteBack;

  @NonNull
  public final ImageView readingNoteCreate;

  @NonNull
  public final RecyclerView readingNoteRv;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Called only from bind once every view is known to exist, so the public fields need no null
   * checks.
   */
  private ActivityReadingNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noteListBookAuthor, @NonNull ImageView noteListBookCover,
      @NonNull RelativeLayout noteListBookInfo, @NonNull TextView noteListBookName,
      @NonNull ImageView readingNoteBack, @NonNull ImageView readingNoteCreate,
      @NonNull RecyclerView readingNoteRv, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.noteListBookAuthor = noteListBookAuthor;
    this.noteListBookCover = noteListBookCover;
    this.noteListBookInfo = noteListBookInfo;
    this.noteListBookName = noteListBookName;
    this.readingNoteBack = readingNoteBack;
    this.readingNoteCreate = readingNoteCreate;
    this.readingNoteRv = readingNoteRv;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. With a null parent the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root, which bind needs. parent, when given,
    // is used only to create LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_reading_note, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup jumps past the constructor call with id left at that lookup's id.
    // Any later views are not checked, so only the first absent one in this order appears in the
    // error.
    missingId: {
      id = R.id.note_list_book_author;
      TextView noteListBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (noteListBookAuthor == null) {
        break missingId;
      }

      id = R.id.note_list_book_cover;
      ImageView noteListBookCover = ViewBindings.findChildViewById(rootView, id);
      if (noteListBookCover == null) {
        break missingId;
      }

      id = R.id.note_list_book_info;
      RelativeLayout noteListBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (noteListBookInfo == null) {
        break missingId;
      }

      id = R.id.note_list_book_name;
      TextView noteListBookName = ViewBindings.findChildViewById(rootView, id);
      if (noteListBookName == null) {
        break missingId;
      }

      id = R.id.reading_note_back;
      ImageView readingNoteBack = ViewBindings.findChildViewById(rootView, id);
      if (readingNoteBack == null) {
        break missingId;
      }

      id = R.id.reading_note_create;
      ImageView readingNoteCreate = ViewBindings.findChildViewById(rootView, id);
      if (readingNoteCreate == null) {
        break missingId;
      }

      id = R.id.reading_note_rv;
      RecyclerView readingNoteRv = ViewBindings.findChildViewById(rootView, id);
      if (readingNoteRv == null) {
        break missingId;
      }

      // spin_kit is also used by the reading-book binding. There is no conflict, because the
      // search is limited to this rootView's tree.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityReadingNoteBinding((LinearLayout) rootView, noteListBookAuthor,
          noteListBookCover, noteListBookInfo, noteListBookName, readingNoteBack,
          readingNoteCreate, readingNoteRv, spinKit);
    }
    // Example: if every view but reading_note_rv exists, the block breaks at that check. The
    // exception text then ends with the resource name of reading_note_rv, in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
