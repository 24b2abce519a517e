/*
 * Gives typed access to the views of the activity_reading_book layout: a RecyclerView, a
 * SpinKitView, three ImageViews and three TextViews. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by id and then calls the private
 * constructor, so every instance holds a full set of non-null views. A missing child stops
 * construction with an exception that names its id, and a root that is not a LinearLayout fails
 * the cast in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityReadingBookBinding implements ViewBinding {
  /**
   * The layout root is kept private and returned only through getRoot, which narrows the
   * ViewBinding return type from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView readingBookNum;

  @NonNull
  public final TextView readingBookNumText;

  @NonNull
  public final RecyclerView readingBookRv;

  @NonNull
  public final ImageView readingNoteNum;

  @NonNull
  public final TextView readingNoteNumText;

  @NonNull
  public final ImageView readingTextNum;

  @NonNull
  public final TextView readingTextNumText;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the public final fields
   * are never null.
   */
  private ActivityReadingBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView readingBookNum, @NonNull TextView readingBookNumText,
      @NonNull RecyclerView readingBookRv, @NonNull ImageView readingNoteNum,
      @NonNull TextView readingNoteNumText, @NonNull ImageView readingTextNum,
      @NonNull TextView readingTextNumText, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.readingBookNum = readingBookNum;
    this.readingBookNumText = readingBookNumText;
    this.readingBookRv = readingBookRv;
    this.readingNoteNum = readingNoteNum;
    this.readingNoteNumText = readingNoteNumText;
    this.readingTextNum = readingTextNum;
    this.readingTextNumText = readingTextNumText;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout_ attributes produce no LayoutParams
    // and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return parent
    // rather than the layout root, and bind would then search the wrong view. parent is still
    // passed so the root gets LayoutParams built from it.
    View root = inflater.inflate(R.layout.activity_reading_book, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried. Lookups
    // stop at the first miss, so only the earliest absent view in this order is reported. Example:
    // if reading_book_num is found but reading_book_num_text is not, the block exits at the second
    // check and the error names reading_book_num_text.
    missingId: {
      id = R.id.reading_book_num;
      ImageView readingBookNum = ViewBindings.findChildViewById(rootView, id);
      if (readingBookNum == null) {
        break missingId;
      }

      id = R.id.reading_book_num_text;
      TextView readingBookNumText = ViewBindings.findChildViewById(rootView, id);
      if (readingBookNumText == null) {
        break missingId;
      }

      id = R.id.reading_book_rv;
      RecyclerView readingBookRv = ViewBindings.findChildViewById(rootView, id);
      if (readingBookRv == null) {
        break missingId;
      }

      id = R.id.reading_note_num;
      ImageView readingNoteNum = ViewBindings.findChildViewById(rootView, id);
      if (readingNoteNum == null) {
        break missingId;
      }

      id = R.id.reading_note_num_text;
      TextView readingNoteNumText = ViewBindings.findChildViewById(rootView, id);
      if (readingNoteNumText == null) {
        break missingId;
      }

      id = R.id.reading_text_num;
      ImageView readingTextNum = ViewBindings.findChildViewById(rootView, id);
      if (readingTextNum == null) {
        break missingId;
      }

      id = R.id.reading_text_num_text;
      TextView readingTextNumText = ViewBindings.findChildViewById(rootView, id);
      if (readingTextNumText == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ActivityReadingBookBinding((LinearLayout) rootView, readingBookNum,
          readingBookNumText, readingBookRv, readingNoteNum, readingNoteNumText, readingTextNum,
          readingTextNumText, spinKit);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
