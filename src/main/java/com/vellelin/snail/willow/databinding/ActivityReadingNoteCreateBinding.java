/*
 * Gives typed access to the sixteen views of the activity_reading_note_create layout: EditText
 * inputs for content, feeling, chapter and page, their TextView labels, icon ImageViews, a scan
 * ImageView, a tips TextView, and back and save controls. Either inflate overload builds the tree
 * and passes the root to bind. bind resolves each child by id in a fixed sequence and constructs
 * the binding only when every one is found. Callers can therefore use any public field without
 * null checks. A missing view aborts binding with an exception that names the first missing id,
 * and the root has to be a LinearLayout for the cast in bind to succeed.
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

public final class ActivityReadingNoteCreateBinding implements ViewBinding {
  /**
   * The layout root cast in bind. getRoot hands it back as a LinearLayout so callers can pass it
   * to setContentView or add it to a container.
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
  public final ImageView noteCreateBack;

  @NonNull
  public final ImageView noteCreateBookIcon;

  @NonNull
  public final TextView noteCreateBookName;

  @NonNull
  public final ImageView noteCreateChapterIcon;

  @NonNull
  public final EditText noteCreateChapterInput;

  @NonNull
  public final TextView noteCreateChapterLabel;

  @NonNull
  public final ImageView noteCreatePageIcon;

  @NonNull
  public final EditText noteCreatePageInput;

  @NonNull
  public final TextView noteCreatePageLabel;

  @NonNull
  public final TextView noteCreateSave;

  /**
   * Reachable only through bind, which has verified all sixteen views. The fields are final, so
   * each instance keeps the same views for its lifetime.
   */
  private ActivityReadingNoteCreateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText noteBookContentInput, @NonNull TextView noteBookContentLabel,
      @NonNull ImageView noteBookContentScan, @NonNull EditText noteBookFeelingInput,
      @NonNull TextView noteBookFeelingLabel, @NonNull TextView noteBookOcrTips,
      @NonNull ImageView noteCreateBack, @NonNull ImageView noteCreateBookIcon,
      @NonNull TextView noteCreateBookName, @NonNull ImageView noteCreateChapterIcon,
      @NonNull EditText noteCreateChapterInput, @NonNull TextView noteCreateChapterLabel,
      @NonNull ImageView noteCreatePageIcon, @NonNull EditText noteCreatePageInput,
      @NonNull TextView noteCreatePageLabel, @NonNull TextView noteCreateSave) {
    this.rootView = rootView;
    this.noteBookContentInput = noteBookContentInput;
    this.noteBookContentLabel = noteBookContentLabel;
    this.noteBookContentScan = noteBookContentScan;
    this.noteBookFeelingInput = noteBookFeelingInput;
    this.noteBookFeelingLabel = noteBookFeelingLabel;
    this.noteBookOcrTips = noteBookOcrTips;
    this.noteCreateBack = noteCreateBack;
    this.noteCreateBookIcon = noteCreateBookIcon;
    this.noteCreateBookName = noteCreateBookName;
    this.noteCreateChapterIcon = noteCreateChapterIcon;
    this.noteCreateChapterInput = noteCreateChapterInput;
    this.noteCreateChapterLabel = noteCreateChapterLabel;
    this.noteCreatePageIcon = noteCreatePageIcon;
    this.noteCreatePageInput = noteCreatePageInput;
    this.noteCreatePageLabel = noteCreatePageLabel;
    this.noteCreateSave = noteCreateSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingNoteCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root is then created without container LayoutParams
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingNoteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root even when a parent is
    // given. bind must receive that root, not the parent. The parent is still used to size the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_reading_note_create, parent, false);
    // Needs a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingNoteCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error code below, carrying the
    // current id. Order matters only for reporting: with several views missing, the error names
    // whichever comes first here.
    missingId: {
      // findChildViewById's generic result takes this declared type. If the layout held a
      // different view class under this id, the assignment would throw ClassCastException rather
      // than give null.
      id = R.id.note_book_content_input;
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

      id = R.id.note_create_back;
      ImageView noteCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (noteCreateBack == null) {
        break missingId;
      }

      id = R.id.note_create_book_icon;
      ImageView noteCreateBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteCreateBookIcon == null) {
        break missingId;
      }

      id = R.id.note_create_book_name;
      TextView noteCreateBookName = ViewBindings.findChildViewById(rootView, id);
      if (noteCreateBookName == null) {
        break missingId;
      }

      id = R.id.note_create_chapter_icon;
      ImageView noteCreateChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteCreateChapterIcon == null) {
        break missingId;
      }

      id = R.id.note_create_chapter_input;
      EditText noteCreateChapterInput = ViewBindings.findChildViewById(rootView, id);
      if (noteCreateChapterInput == null) {
        break missingId;
      }

      id = R.id.note_create_chapter_label;
      TextView noteCreateChapterLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteCreateChapterLabel == null) {
        break missingId;
      }

      id = R.id.note_create_page_icon;
      ImageView noteCreatePageIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteCreatePageIcon == null) {
        break missingId;
      }

      id = R.id.note_create_page_input;
      EditText noteCreatePageInput = ViewBindings.findChildViewById(rootView, id);
      if (noteCreatePageInput == null) {
        break missingId;
      }

      id = R.id.note_create_page_label;
      TextView noteCreatePageLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteCreatePageLabel == null) {
        break missingId;
      }

      // Last check. Passing it means every required view exists in this tree.
      id = R.id.note_create_save;
      TextView noteCreateSave = ViewBindings.findChildViewById(rootView, id);
      if (noteCreateSave == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order. Casting the root throws
      // ClassCastException unless it is a LinearLayout.
      return new ActivityReadingNoteCreateBinding((LinearLayout) rootView, noteBookContentInput,
          noteBookContentLabel, noteBookContentScan, noteBookFeelingInput, noteBookFeelingLabel,
          noteBookOcrTips, noteCreateBack, noteCreateBookIcon, noteCreateBookName,
          noteCreateChapterIcon, noteCreateChapterInput, noteCreateChapterLabel, noteCreatePageIcon,
          noteCreatePageInput, noteCreatePageLabel, noteCreateSave);
    }
    // Example: if only note_create_page_input is absent, fourteen lookups pass, the block breaks
    // at the fifteenth check, and id holds note_create_page_input's id. getResourceName then gives
    // its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a bad layout fails during inflate or bind rather than
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
