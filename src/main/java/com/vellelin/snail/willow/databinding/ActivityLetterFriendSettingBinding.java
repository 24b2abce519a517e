/*
 * Gives typed access to the six views of the letter friend setting layout: two relative layouts,
 * two edit texts, a send text view and a back image. inflate builds the tree from
 * R.layout.activity_letter_friend_setting and passes the root to bind. bind looks each view up by
 * id, casts the root to LinearLayout and stores them in a new instance. All fields are final and
 * non-null, because bind throws before construction on the first missing view.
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

public final class ActivityLetterFriendSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout letterFriendLayout;

  @NonNull
  public final EditText letterFriendReceiver;

  @NonNull
  public final RelativeLayout letterFriendReceiverLayout;

  @NonNull
  public final TextView letterFriendSend;

  @NonNull
  public final EditText letterFriendSender;

  @NonNull
  public final ImageView letterFriendSettingBack;

  /**
   * Private; only bind calls it, and only once all six lookups have succeeded.
   */
  private ActivityLetterFriendSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout letterFriendLayout, @NonNull EditText letterFriendReceiver,
      @NonNull RelativeLayout letterFriendReceiverLayout, @NonNull TextView letterFriendSend,
      @NonNull EditText letterFriendSender, @NonNull ImageView letterFriendSettingBack) {
    this.rootView = rootView;
    this.letterFriendLayout = letterFriendLayout;
    this.letterFriendReceiver = letterFriendReceiver;
    this.letterFriendReceiverLayout = letterFriendReceiverLayout;
    this.letterFriendSend = letterFriendSend;
    this.letterFriendSender = letterFriendSender;
    this.letterFriendSettingBack = letterFriendSettingBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_letter_friend_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterFriendSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id left at that view's id, which skips the
    // later lookups and the constructor.
    missingId: {
      id = R.id.letter_friend_layout;
      RelativeLayout letterFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendLayout == null) {
        break missingId;
      }

      id = R.id.letter_friend_receiver;
      EditText letterFriendReceiver = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendReceiver == null) {
        break missingId;
      }

      id = R.id.letter_friend_receiver_layout;
      RelativeLayout letterFriendReceiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendReceiverLayout == null) {
        break missingId;
      }

      id = R.id.letter_friend_send;
      TextView letterFriendSend = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendSend == null) {
        break missingId;
      }

      id = R.id.letter_friend_sender;
      EditText letterFriendSender = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendSender == null) {
        break missingId;
      }

      id = R.id.letter_friend_setting_back;
      ImageView letterFriendSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendSettingBack == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root element is not a LinearLayout.
      return new ActivityLetterFriendSettingBinding((LinearLayout) rootView, letterFriendLayout,
          letterFriendReceiver, letterFriendReceiverLayout, letterFriendSend, letterFriendSender,
          letterFriendSettingBack);
    }
    // For example, if letter_friend_send is missing, the three earlier views are found and then
    // discarded, id holds R.id.letter_friend_send, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
