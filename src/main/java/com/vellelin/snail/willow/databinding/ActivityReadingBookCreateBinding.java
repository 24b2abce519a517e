/*
 * Gives typed access to the fourteen views of the activity_reading_book_create layout: four
 * EditText inputs, each with a TextView label, cover views made of a RelativeLayout and two
 * ImageViews, and back and save controls. An inflate overload builds the tree and hands its root
 * to bind. bind resolves every child by id in a fixed order and only then calls the private
 * constructor, so every field of a returned instance is set. Construction fails fast: the first
 * absent id raises an exception naming it, and the root must be a LinearLayout.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityReadingBookCreateBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot exposes it typed as LinearLayout instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bookAuthorInput;

  @NonNull
  public final TextView bookAuthorLabel;

  @NonNull
  public final ImageView bookCoverImg;

  @NonNull
  public final TextView bookCoverLabel;

  @NonNull
  public final ImageView bookCoverRight;

  @NonNull
  public final RelativeLayout bookCoverSelector;

  @NonNull
  public final EditText bookNameInput;

  @NonNull
  public final TextView bookNameLabel;

  @NonNull
  public final EditText bookPageInput;

  @NonNull
  public final TextView bookPageLabel;

  @NonNull
  public final EditText bookPublishInput;

  @NonNull
  public final TextView bookPublishLabel;

  @NonNull
  public final ImageView rnCreateBack;

  @NonNull
  public final TextView rnCreateSave;

  /**
   * Private, so bind is the only way to build an instance. bind has already checked every view, so
   * these fields never hold null, and being final they never change.
   */
  private ActivityReadingBookCreateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bookAuthorInput, @NonNull TextView bookAuthorLabel,
      @NonNull ImageView bookCoverImg, @NonNull TextView bookCoverLabel,
      @NonNull ImageView bookCoverRight, @NonNull RelativeLayout bookCoverSelector,
      @NonNull EditText bookNameInput, @NonNull TextView bookNameLabel,
      @NonNull EditText bookPageInput, @NonNull TextView bookPageLabel,
      @NonNull EditText bookPublishInput, @NonNull TextView bookPublishLabel,
      @NonNull ImageView rnCreateBack, @NonNull TextView rnCreateSave) {
    this.rootView = rootView;
    this.bookAuthorInput = bookAuthorInput;
    this.bookAuthorLabel = bookAuthorLabel;
    this.bookCoverImg = bookCoverImg;
    this.bookCoverLabel = bookCoverLabel;
    this.bookCoverRight = bookCoverRight;
    this.bookCoverSelector = bookCoverSelector;
    this.bookNameInput = bookNameInput;
    this.bookNameLabel = bookNameLabel;
    this.bookPageInput = bookPageInput;
    this.bookPageLabel = bookPageLabel;
    this.bookPublishInput = bookPublishInput;
    this.bookPublishLabel = bookPublishLabel;
    this.rnCreateBack = rnCreateBack;
    this.rnCreateSave = rnCreateSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingBookCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this when there is no container yet. With a null parent the root's layout_ attributes
    // get no LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingBookCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. With true, LayoutInflater would return parent
    // instead of the layout root, and bind would look for views under the wrong view. parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_reading_book_create, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingBookCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out of this block with id holding the id just tried, and the code after the
    // block turns that id into the error. Lookups stop at the first miss, so if several views are
    // absent only the earliest in this order is named.
    missingId: {
      id = R.id.book_author_input;
      EditText bookAuthorInput = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorInput == null) {
        break missingId;
      }

      id = R.id.book_author_label;
      TextView bookAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorLabel == null) {
        break missingId;
      }

      id = R.id.book_cover_img;
      ImageView bookCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverImg == null) {
        break missingId;
      }

      id = R.id.book_cover_label;
      TextView bookCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverLabel == null) {
        break missingId;
      }

      id = R.id.book_cover_right;
      ImageView bookCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverRight == null) {
        break missingId;
      }

      // findChildViewById is generic, so the expected type comes from this declaration. A view
      // with this id but of another class fails here with ClassCastException instead of yielding
      // null.
      id = R.id.book_cover_selector;
      RelativeLayout bookCoverSelector = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverSelector == null) {
        break missingId;
      }

      id = R.id.book_name_input;
      EditText bookNameInput = ViewBindings.findChildViewById(rootView, id);
      if (bookNameInput == null) {
        break missingId;
      }

      id = R.id.book_name_label;
      TextView bookNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookNameLabel == null) {
        break missingId;
      }

      id = R.id.book_page_input;
      EditText bookPageInput = ViewBindings.findChildViewById(rootView, id);
      if (bookPageInput == null) {
        break missingId;
      }

      id = R.id.book_page_label;
      TextView bookPageLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookPageLabel == null) {
        break missingId;
      }

      id = R.id.book_publish_input;
      EditText bookPublishInput = ViewBindings.findChildViewById(rootView, id);
      if (bookPublishInput == null) {
        break missingId;
      }

      id = R.id.book_publish_label;
      TextView bookPublishLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookPublishLabel == null) {
        break missingId;
      }

      id = R.id.rn_create_back;
      ImageView rnCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (rnCreateBack == null) {
        break missingId;
      }

      id = R.id.rn_create_save;
      TextView rnCreateSave = ViewBindings.findChildViewById(rootView, id);
      if (rnCreateSave == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups succeed. The arguments follow the constructor's
      // parameter order.
      return new ActivityReadingBookCreateBinding((LinearLayout) rootView, bookAuthorInput,
          bookAuthorLabel, bookCoverImg, bookCoverLabel, bookCoverRight, bookCoverSelector,
          bookNameInput, bookNameLabel, bookPageInput, bookPageLabel, bookPublishInput,
          bookPublishLabel, rnCreateBack, rnCreateSave);
    }
    // Example: if book_author_input is present but book_author_label is not, the block breaks at
    // the second check. The message then reads "Missing required view with ID: " followed by the
    // full resource name of book_author_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
