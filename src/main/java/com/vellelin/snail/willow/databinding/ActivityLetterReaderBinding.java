/*
 * Gives typed access to the back image, more-action image and WebView of the letter reader layout.
 * inflate builds the tree from R.layout.activity_letter_reader and hands the root to bind. bind
 * finds the three views by id, casts the root to LinearLayout and stores them in a new instance
 * with final, non-null fields.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityLetterReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView letterReaderBack;

  @NonNull
  public final ImageView letterReaderMoreAction;

  @NonNull
  public final WebView letterReaderWeb;

  private ActivityLetterReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView letterReaderBack, @NonNull ImageView letterReaderMoreAction,
      @NonNull WebView letterReaderWeb) {
    this.rootView = rootView;
    this.letterReaderBack = letterReaderBack;
    this.letterReaderMoreAction = letterReaderMoreAction;
    this.letterReaderWeb = letterReaderWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so inflate returns the layout root. A non-null parent is
    // required only when attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_letter_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set, so the message names the first missing view in
    // the order back, more action, web.
    missingId: {
      id = R.id.letter_reader_back;
      ImageView letterReaderBack = ViewBindings.findChildViewById(rootView, id);
      if (letterReaderBack == null) {
        break missingId;
      }

      id = R.id.letter_reader_more_action;
      ImageView letterReaderMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (letterReaderMoreAction == null) {
        break missingId;
      }

      id = R.id.letter_reader_web;
      WebView letterReaderWeb = ViewBindings.findChildViewById(rootView, id);
      if (letterReaderWeb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLetterReaderBinding((LinearLayout) rootView, letterReaderBack,
          letterReaderMoreAction, letterReaderWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
