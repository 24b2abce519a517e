/*
 * Gives typed access to the back image, reply text and WebView of the letter friend read layout.
 * inflate builds the tree from R.layout.activity_letter_friend_read and passes the root to bind.
 * bind finds the three views by id, casts the root to LinearLayout and stores them in a new
 * instance that never changes.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityLetterFriendReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView letterFriendBack;

  @NonNull
  public final TextView letterFriendReply;

  @NonNull
  public final WebView letterReaderWeb;

  private ActivityLetterFriendReadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView letterFriendBack, @NonNull TextView letterFriendReply,
      @NonNull WebView letterReaderWeb) {
    this.rootView = rootView;
    this.letterFriendBack = letterFriendBack;
    this.letterFriendReply = letterFriendReply;
    this.letterReaderWeb = letterReaderWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterFriendReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterFriendReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects; a given
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_letter_friend_read, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterFriendReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks here with id naming the missing view, so the throw below reports
    // that view and the remaining lookups are skipped.
    missingId: {
      id = R.id.letter_friend_back;
      ImageView letterFriendBack = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendBack == null) {
        break missingId;
      }

      id = R.id.letter_friend_reply;
      TextView letterFriendReply = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendReply == null) {
        break missingId;
      }

      // R.id.letter_reader_web is also bound by the reader layout's binding; the search stays
      // under this rootView, so the two do not collide.
      id = R.id.letter_reader_web;
      WebView letterReaderWeb = ViewBindings.findChildViewById(rootView, id);
      if (letterReaderWeb == null) {
        break missingId;
      }

      return new ActivityLetterFriendReadBinding((LinearLayout) rootView, letterFriendBack,
          letterFriendReply, letterReaderWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
