/*
 * Binds the sixteen child views of the reading-note edit layout to final fields, with a
 * LinearLayout as root. inflate builds R.layout.activity_reading_note_edit and passes the root to
 * bind; bind can also be called alone on a tree inflated elsewhere. bind looks up each id in turn
 * and returns a binding only when every one is found. The first id it cannot find makes it throw a
 * NullPointerException that names that id.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

/**
 * Four of the bound views are EditText inputs, for content, feeling, chapter and page; the rest
 * are TextView or ImageView.
 */
public final class ActivityReadingNoteEditBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText noteBookContentInput;

  @NonNull
  public final TextView noteBookContentLabel;

  @NonNull
  public final ImageView noteBookContentScan;

  @NonNull
  public final EditText noteBookFeelingInput;

  @NonNull
  public final TextView noteBookFeelingLabel;

  @NonNull
  public final TextView noteBookOcrTips;

  @NonNull
  public final ImageView noteEditBack;

  @NonNull
  public final ImageView noteEditBookIcon;

  @NonNull
  public final TextView noteEditBookName;

  @NonNull
  public final ImageView noteEditChapterIcon;

  @NonNull
  public final EditText noteEditChapterInput;

  @NonNull
  public final TextView noteEditChapterLabel;

  @NonNull
  public final ImageView noteEditPageIcon;

  @NonNull
  public final EditText noteEditPageInput;

  @NonNull
  public final TextView noteEditPageLabel;

  /**
   * Typed as TextView, not Button, so callers treat it as a plain TextView.
   */
  @NonNull
  public final TextView noteEditSave;

  /**
   * Reached only through bind, after every argument has been checked for null.
   */
  private ActivityReadingNoteEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText noteBookContentInput, @NonNull TextView noteBookContentLabel,
      @NonNull ImageView noteBookContentScan, @NonNull EditText noteBookFeelingInput,
      @NonNull TextView noteBookFeelingLabel, @NonNull TextView noteBookOcrTips,
      @NonNull ImageView noteEditBack, @NonNull ImageView noteEditBookIcon,
      @NonNull TextView noteEditBookName, @NonNull ImageView noteEditChapterIcon,
      @NonNull EditText noteEditChapterInput, @NonNull TextView noteEditChapterLabel,
      @NonNull ImageView noteEditPageIcon, @NonNull EditText noteEditPageInput,
      @NonNull TextView noteEditPageLabel, @NonNull TextView noteEditSave) {
    this.rootView = rootView;
    this.noteBookContentInput = noteBookContentInput;
    this.noteBookContentLabel = noteBookContentLabel;
    this.noteBookContentScan = noteBookContentScan;
    this.noteBookFeelingInput = noteBookFeelingInput;
    this.noteBookFeelingLabel = noteBookFeelingLabel;
    this.noteBookOcrTips = noteBookOcrTips;
    this.noteEditBack = noteEditBack;
    this.noteEditBookIcon = noteEditBookIcon;
    this.noteEditBookName = noteEditBookName;
    this.noteEditChapterIcon = noteEditChapterIcon;
    this.noteEditChapterInput = noteEditChapterInput;
    this.noteEditChapterLabel = noteEditChapterLabel;
    this.noteEditPageIcon = noteEditPageIcon;
    this.noteEditPageInput = noteEditPageInput;
    this.noteEditPageLabel = noteEditPageLabel;
    this.noteEditSave = noteEditSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params; the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ActivityReadingNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivityReadingNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root, while the parent still shapes its
    // layout params; attaching happens separately through addView below.
    View root = inflater.inflate(R.layout.activity_reading_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingNoteEditBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the earliest
    // one; for example, if both note_edit_back and note_edit_save are absent, the message names
    // note_edit_back.
    missingId: {
      id = R.id.note_book_content_input;
      // A null result means no view under rootView has this id; a view of another class with this
      // id fails the cast at this assignment instead.
      EditText noteBookContentInput = ViewBindings.findChildViewById(rootView, id);
      if (noteBookContentInput == null) {
        break missingId;
      }

      id = R.id.note_book_content_label;
      TextView noteBookContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteBookContentLabel == null) {
        break missingId;
      }

      id = R.id.note_book_content_scan;
      ImageView noteBookContentScan = ViewBindings.findChildViewById(rootView, id);
      if (noteBookContentScan == null) {
        break missingId;
      }

      id = R.id.note_book_feeling_input;
      EditText noteBookFeelingInput = ViewBindings.findChildViewById(rootView, id);
      if (noteBookFeelingInput == null) {
        break missingId;
      }

      id = R.id.note_book_feeling_label;
      TextView noteBookFeelingLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteBookFeelingLabel == null) {
        break missingId;
      }

      id = R.id.note_book_ocr_tips;
      TextView noteBookOcrTips = ViewBindings.findChildViewById(rootView, id);
      if (noteBookOcrTips == null) {
        break missingId;
      }

      id = R.id.note_edit_back;
      ImageView noteEditBack = ViewBindings.findChildViewById(rootView, id);
      if (noteEditBack == null) {
        break missingId;
      }

      id = R.id.note_edit_book_icon;
      ImageView noteEditBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteEditBookIcon == null) {
        break missingId;
      }

      id = R.id.note_edit_book_name;
      TextView noteEditBookName = ViewBindings.findChildViewById(rootView, id);
      if (noteEditBookName == null) {
        break missingId;
      }

      id = R.id.note_edit_chapter_icon;
      ImageView noteEditChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteEditChapterIcon == null) {
        break missingId;
      }

      id = R.id.note_edit_chapter_input;
      EditText noteEditChapterInput = ViewBindings.findChildViewById(rootView, id);
      if (noteEditChapterInput == null) {
        break missingId;
      }

      id = R.id.note_edit_chapter_label;
      TextView noteEditChapterLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteEditChapterLabel == null) {
        break missingId;
      }

      id = R.id.note_edit_page_icon;
      ImageView noteEditPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteEditPageIcon == null) {
        break missingId;
      }

      id = R.id.note_edit_page_input;
      EditText noteEditPageInput = ViewBindings.findChildViewById(rootView, id);
      if (noteEditPageInput == null) {
        break missingId;
      }

      id = R.id.note_edit_page_label;
      TextView noteEditPageLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteEditPageLabel == null) {
        break missingId;
      }

      id = R.id.note_edit_save;
      TextView noteEditSave = ViewBindings.findChildViewById(rootView, id);
      if (noteEditSave == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups have passed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityReadingNoteEditBinding((LinearLayout) rootView, noteBookContentInput,
          noteBookContentLabel, noteBookContentScan, noteBookFeelingInput, noteBookFeelingLabel,
          noteBookOcrTips, noteEditBack, noteEditBookIcon, noteEditBookName, noteEditChapterIcon,
          noteEditChapterInput, noteEditChapterLabel, noteEditPageIcon, noteEditPageInput,
          noteEditPageLabel, noteEditSave);
    }
    // Reached only through a break, when id holds the id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
