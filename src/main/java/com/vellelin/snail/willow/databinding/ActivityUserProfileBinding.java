/*
 * Gives typed access to the views of the activity_user_profile layout so callers never look them
 * up by id themselves. Either inflate overload builds the view tree and passes it to bind, and a
 * caller holding a tree inflated elsewhere can call bind directly. bind searches for ten ids in a
 * fixed order and stops at the first id it cannot find, throwing with that id's resource name.
 * Only when all ten are found does it hand them to the private constructor, which stores each in a
 * final field. The tree's root must be a LinearLayout because bind casts it to one.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * The top of the inflated tree; private so callers reach it only through getRoot, which returns
   * it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mineProfileAvatarLayout;

  @NonNull
  public final ImageView mineProfileAvatarRight;

  @NonNull
  public final CircleImageView mineProfileAvatarSmall;

  @NonNull
  public final TextView mineProfileNickname;

  @NonNull
  public final RelativeLayout mineProfileNicknameLayout;

  @NonNull
  public final ImageView mineProfileNicknameRight;

  @NonNull
  public final TextView mineProfileSignature;

  @NonNull
  public final RelativeLayout mineProfileSignatureLayout;

  @NonNull
  public final ImageView mineProfileSignatureRight;

  @NonNull
  public final ImageView userProfileBack;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mineProfileAvatarLayout,
      @NonNull ImageView mineProfileAvatarRight,
      @NonNull CircleImageView mineProfileAvatarSmall, @NonNull TextView mineProfileNickname,
      @NonNull RelativeLayout mineProfileNicknameLayout,
      @NonNull ImageView mineProfileNicknameRight, @NonNull TextView mineProfileSignature,
      @NonNull RelativeLayout mineProfileSignatureLayout,
      @NonNull ImageView mineProfileSignatureRight, @NonNull ImageView userProfileBack) {
    this.rootView = rootView;
    this.mineProfileAvatarLayout = mineProfileAvatarLayout;
    this.mineProfileAvatarRight = mineProfileAvatarRight;
    this.mineProfileAvatarSmall = mineProfileAvatarSmall;
    this.mineProfileNickname = mineProfileNickname;
    this.mineProfileNicknameLayout = mineProfileNicknameLayout;
    this.mineProfileNicknameRight = mineProfileNicknameRight;
    this.mineProfileSignature = mineProfileSignature;
    this.mineProfileSignatureLayout = mineProfileSignatureLayout;
    this.mineProfileSignatureRight = mineProfileSignatureRight;
    this.userProfileBack = userProfileBack;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent; parent still supplies layout params that match its type.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break id holds the first missing view.
    // The order of the steps decides which id is reported when several are absent: with both
    // avatar ids missing, mine_profile_avatar_layout is named.
    missingId: {
      id = R.id.mine_profile_avatar_layout;
      RelativeLayout mineProfileAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileAvatarLayout == null) {
        break missingId;
      }

      id = R.id.mine_profile_avatar_right;
      ImageView mineProfileAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileAvatarRight == null) {
        break missingId;
      }

      id = R.id.mine_profile_avatar_small;
      CircleImageView mineProfileAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileAvatarSmall == null) {
        break missingId;
      }

      id = R.id.mine_profile_nickname;
      TextView mineProfileNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileNickname == null) {
        break missingId;
      }

      id = R.id.mine_profile_nickname_layout;
      RelativeLayout mineProfileNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileNicknameLayout == null) {
        break missingId;
      }

      id = R.id.mine_profile_nickname_right;
      ImageView mineProfileNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileNicknameRight == null) {
        break missingId;
      }

      id = R.id.mine_profile_signature;
      TextView mineProfileSignature = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileSignature == null) {
        break missingId;
      }

      id = R.id.mine_profile_signature_layout;
      RelativeLayout mineProfileSignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileSignatureLayout == null) {
        break missingId;
      }

      id = R.id.mine_profile_signature_right;
      ImageView mineProfileSignatureRight = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileSignatureRight == null) {
        break missingId;
      }

      id = R.id.user_profile_back;
      ImageView userProfileBack = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBack == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a LinearLayout, even though every child was found.
      return new ActivityUserProfileBinding((LinearLayout) rootView, mineProfileAvatarLayout,
          mineProfileAvatarRight, mineProfileAvatarSmall, mineProfileNickname,
          mineProfileNicknameLayout, mineProfileNicknameRight, mineProfileSignature,
          mineProfileSignatureLayout, mineProfileSignatureRight, userProfileBack);
    }
    // Runs only after a break. getResourceName gives a package:type/entry string, so a missing
    // user_profile_back produces a message ending in :id/user_profile_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
