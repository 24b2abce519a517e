/*
 * Gives typed access to the three child views of the letter friend fetch layout. inflate builds
 * the tree from R.layout.activity_letter_friend_fetch and passes the root to bind. bind finds each
 * view by id, casts the root to LinearLayout and wraps them in a new instance whose fields never
 * change and are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.adp.widget.edittext.VerifyCodeEditText;
import com.vellelin.snail.willow.R;

public final class ActivityLetterFriendFetchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerifyCodeEditText letterFriendCodeInput;

  @NonNull
  public final ImageView letterFriendFetchBack;

  @NonNull
  public final TextView letterFriendFetchSubmit;

  private ActivityLetterFriendFetchBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyCodeEditText letterFriendCodeInput, @NonNull ImageView letterFriendFetchBack,
      @NonNull TextView letterFriendFetchSubmit) {
    this.rootView = rootView;
    this.letterFriendCodeInput = letterFriendCodeInput;
    this.letterFriendFetchBack = letterFriendFetchBack;
    this.letterFriendFetchSubmit = letterFriendFetchSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterFriendFetchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the caller is left to place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterFriendFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_letter_friend_fetch, parent, false);
    // parent must be non-null here; inflate was told not to attach, so the root is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterFriendFetchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw below with id set to the missing view. The message
    // therefore names the first absent view in the order letter_friend_code_input,
    // letter_friend_fetch_back, letter_friend_fetch_submit.
    missingId: {
      id = R.id.letter_friend_code_input;
      VerifyCodeEditText letterFriendCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendCodeInput == null) {
        break missingId;
      }

      id = R.id.letter_friend_fetch_back;
      ImageView letterFriendFetchBack = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendFetchBack == null) {
        break missingId;
      }

      id = R.id.letter_friend_fetch_submit;
      TextView letterFriendFetchSubmit = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendFetchSubmit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityLetterFriendFetchBinding((LinearLayout) rootView, letterFriendCodeInput,
          letterFriendFetchBack, letterFriendFetchSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
