/*
 * Holds direct references to the share popup's RelativeLayout root, its CardView and three
 * ImageViews, so callers resolve them only once. The one-argument inflate delegates to the
 * three-argument one. That one inflates view_share_popup, attaches it only if asked, and hands the
 * root to bind. bind checks the four children in a fixed order and either returns a complete
 * holder or throws NullPointerException naming the first absent id.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ViewSharePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView shareCardView;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ImageView shareWxFriend;

  @NonNull
  public final ImageView shareWxFriendCircle;

  private ViewSharePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView shareCardView, @NonNull ImageView shareImg,
      @NonNull ImageView shareWxFriend, @NonNull ImageView shareWxFriendCircle) {
    this.rootView = rootView;
    this.shareCardView = shareCardView;
    this.shareImg = shareImg;
    this.shareWxFriend = shareWxFriend;
    this.shareWxFriendCircle = shareWxFriendCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent is used for layout params, and a later addView
    // attaches it only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePopupBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so breaking out of the labeled block leaves it at the
    // failed one; if share_card_view is found but share_img is not, the error names share_img and
    // the later two are never checked.
    missingId: {
      id = R.id.share_card_view;
      CardView shareCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareCardView == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_wx_friend;
      ImageView shareWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (shareWxFriend == null) {
        break missingId;
      }

      id = R.id.share_wx_friend_circle;
      ImageView shareWxFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWxFriendCircle == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewSharePopupBinding((RelativeLayout) rootView, shareCardView, shareImg,
          shareWxFriend, shareWxFriendCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
