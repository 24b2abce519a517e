/*
 * Gives typed access to the seven child views of the letter friend main layout: three image views,
 * a radio group with two radio buttons, and a NoScrollViewPager. inflate builds the tree from
 * R.layout.activity_letter_friend_main and hands the root to bind. bind finds every view by id,
 * casts the root to LinearLayout and stores them in a new instance. The fields are final and
 * non-null, since bind throws before construction if any view is absent.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.adp.widget.NoScrollViewPager;
import com.vellelin.snail.willow.R;

public final class ActivityLetterFriendMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView letterFriendBack;

  @NonNull
  public final ImageView letterFriendCreate;

  @NonNull
  public final ImageView letterFriendFetch;

  @NonNull
  public final RadioButton letterFriendReceiveBox;

  @NonNull
  public final RadioButton letterFriendSendBox;

  @NonNull
  public final RadioGroup letterFriendTab;

  @NonNull
  public final NoScrollViewPager letterFriendVp;

  /**
   * Private; bind supplies every argument after its null checks, so nothing else can create a
   * partly filled binding.
   */
  private ActivityLetterFriendMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView letterFriendBack, @NonNull ImageView letterFriendCreate,
      @NonNull ImageView letterFriendFetch, @NonNull RadioButton letterFriendReceiveBox,
      @NonNull RadioButton letterFriendSendBox, @NonNull RadioGroup letterFriendTab,
      @NonNull NoScrollViewPager letterFriendVp) {
    this.rootView = rootView;
    this.letterFriendBack = letterFriendBack;
    this.letterFriendCreate = letterFriendCreate;
    this.letterFriendFetch = letterFriendFetch;
    this.letterFriendReceiveBox = letterFriendReceiveBox;
    this.letterFriendSendBox = letterFriendSendBox;
    this.letterFriendTab = letterFriendTab;
    this.letterFriendVp = letterFriendVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterFriendMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterFriendMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attaching, when asked, is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_letter_friend_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterFriendMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the failing id, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.letter_friend_back;
      ImageView letterFriendBack = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendBack == null) {
        break missingId;
      }

      id = R.id.letter_friend_create;
      ImageView letterFriendCreate = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendCreate == null) {
        break missingId;
      }

      id = R.id.letter_friend_fetch;
      ImageView letterFriendFetch = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendFetch == null) {
        break missingId;
      }

      // Lookups go by id alone under the root, so the radio buttons are found wherever they sit;
      // the binding records no tie between them and letterFriendTab.
      id = R.id.letter_friend_receive_box;
      RadioButton letterFriendReceiveBox = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendReceiveBox == null) {
        break missingId;
      }

      id = R.id.letter_friend_send_box;
      RadioButton letterFriendSendBox = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendSendBox == null) {
        break missingId;
      }

      id = R.id.letter_friend_tab;
      RadioGroup letterFriendTab = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendTab == null) {
        break missingId;
      }

      id = R.id.letter_friend_vp;
      NoScrollViewPager letterFriendVp = ViewBindings.findChildViewById(rootView, id);
      if (letterFriendVp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityLetterFriendMainBinding((LinearLayout) rootView, letterFriendBack,
          letterFriendCreate, letterFriendFetch, letterFriendReceiveBox, letterFriendSendBox,
          letterFriendTab, letterFriendVp);
    }
    // For example, a layout without letter_friend_tab reaches here with id equal to
    // R.id.letter_friend_tab, and getResourceName puts its name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
