/*
 * Wraps the fragment_mine layout, whose root is a LinearLayout, and exposes twelve of its child
 * views as public final fields. The fields cover profile avatar, name, signature and edit icon,
 * three item rows with their icons, an item list and a status bar spacer. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves all twelve IDs in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * whose message names the first missing ID, so a layout edit that drops or renames any of these
 * IDs fails at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mineDailyShareLayout;

  @NonNull
  public final RelativeLayout mineGalleryLayout;

  @NonNull
  public final ImageView mineItemDailyShare;

  @NonNull
  public final ImageView mineItemGallery;

  @NonNull
  public final RecyclerView mineItemList;

  @NonNull
  public final ImageView mineItemVip;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the layout must use that view class
   * for this ID.
   */
  @NonNull
  public final CircleImageView mineProfileAvatar;

  @NonNull
  public final ImageView mineProfileEdit;

  @NonNull
  public final TextView mineProfileSignature;

  @NonNull
  public final TextView mineProfileUsername;

  @NonNull
  public final RelativeLayout mineVipLayout;

  /**
   * Declared as a plain View, so any view type in the layout satisfies this lookup.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Private, so bind is the only caller and every argument has already been null-checked.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mineDailyShareLayout, @NonNull RelativeLayout mineGalleryLayout,
      @NonNull ImageView mineItemDailyShare, @NonNull ImageView mineItemGallery,
      @NonNull RecyclerView mineItemList, @NonNull ImageView mineItemVip,
      @NonNull CircleImageView mineProfileAvatar, @NonNull ImageView mineProfileEdit,
      @NonNull TextView mineProfileSignature, @NonNull TextView mineProfileUsername,
      @NonNull RelativeLayout mineVipLayout, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.mineDailyShareLayout = mineDailyShareLayout;
    this.mineGalleryLayout = mineGalleryLayout;
    this.mineItemDailyShare = mineItemDailyShare;
    this.mineItemGallery = mineItemGallery;
    this.mineItemList = mineItemList;
    this.mineItemVip = mineItemVip;
    this.mineProfileAvatar = mineProfileAvatar;
    this.mineProfileEdit = mineProfileEdit;
    this.mineProfileSignature = mineProfileSignature;
    this.mineProfileUsername = mineProfileUsername;
    this.mineVipLayout = mineVipLayout;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout_ attributes produce no layout params, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root instead of parent,
    // while parent still supplies layout params. The root is attached by hand afterwards only when
    // requested; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing ID. For example, if mine_item_list is missing, the first four lookups
    // succeed, id is set to mine_item_list, and the lookup returns null. The break then skips the
    // constructor, and the exception message ends in id/mine_item_list.
    missingId:
    {
      id = R.id.mine_daily_share_layout;
      RelativeLayout mineDailyShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineDailyShareLayout == null) {
        break missingId;
      }

      id = R.id.mine_gallery_layout;
      RelativeLayout mineGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineGalleryLayout == null) {
        break missingId;
      }

      id = R.id.mine_item_daily_share;
      ImageView mineItemDailyShare = ViewBindings.findChildViewById(rootView, id);
      if (mineItemDailyShare == null) {
        break missingId;
      }

      id = R.id.mine_item_gallery;
      ImageView mineItemGallery = ViewBindings.findChildViewById(rootView, id);
      if (mineItemGallery == null) {
        break missingId;
      }

      id = R.id.mine_item_list;
      RecyclerView mineItemList = ViewBindings.findChildViewById(rootView, id);
      if (mineItemList == null) {
        break missingId;
      }

      id = R.id.mine_item_vip;
      ImageView mineItemVip = ViewBindings.findChildViewById(rootView, id);
      if (mineItemVip == null) {
        break missingId;
      }

      id = R.id.mine_profile_avatar;
      // A view with this ID but a different class makes the assignment fail with
      // ClassCastException, not the missing-view exception.
      CircleImageView mineProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileAvatar == null) {
        break missingId;
      }

      id = R.id.mine_profile_edit;
      ImageView mineProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileEdit == null) {
        break missingId;
      }

      id = R.id.mine_profile_signature;
      TextView mineProfileSignature = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileSignature == null) {
        break missingId;
      }

      id = R.id.mine_profile_username;
      TextView mineProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (mineProfileUsername == null) {
        break missingId;
      }

      id = R.id.mine_vip_layout;
      RelativeLayout mineVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineVipLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast needs the root given to bind to be a
      // LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, mineDailyShareLayout,
          mineGalleryLayout, mineItemDailyShare, mineItemGallery, mineItemList, mineItemVip,
          mineProfileAvatar, mineProfileEdit, mineProfileSignature, mineProfileUsername,
          mineVipLayout, statusBarView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
