/*
 * Wraps the activity_collection_detail layout and holds typed references to its fifteen child
 * views plus the LinearLayout root, so callers reach each view through a field instead of repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * every required ID in a fixed order and constructs the instance only when all of them are found.
 * The first absent ID stops the search and is thrown as a NullPointerException naming that
 * resource, so a layout edit that drops or renames one of these IDs fails at bind time rather than
 * when the view is first used.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.willow.R;

public final class ActivityCollectionDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * LinearLayout, so a layout whose root is another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookCoverLabel;

  @NonNull
  public final ImageView collectionCoverIcon;

  @NonNull
  public final ButtonBgUi collectionDelBtn;

  @NonNull
  public final ImageView collectionDetailBack;

  @NonNull
  public final ImageView collectionDtIcon;

  @NonNull
  public final TextView collectionDtValue;

  @NonNull
  public final TextView collectionEdit;

  @NonNull
  public final ImageView collectionNameIcon;

  @NonNull
  public final TextView collectionNameValue;

  @NonNull
  public final ImageView collectionNumIcon;

  @NonNull
  public final TextView collectionNumValue;

  @NonNull
  public final CheckBox collectionPwdCheck;

  @NonNull
  public final ImageView collectionPwdIcon;

  @NonNull
  public final RelativeLayout collectionPwdLayout;

  @NonNull
  public final ImageView ivCollectionCover;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityCollectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookCoverLabel, @NonNull ImageView collectionCoverIcon,
      @NonNull ButtonBgUi collectionDelBtn, @NonNull ImageView collectionDetailBack,
      @NonNull ImageView collectionDtIcon, @NonNull TextView collectionDtValue,
      @NonNull TextView collectionEdit, @NonNull ImageView collectionNameIcon,
      @NonNull TextView collectionNameValue, @NonNull ImageView collectionNumIcon,
      @NonNull TextView collectionNumValue, @NonNull CheckBox collectionPwdCheck,
      @NonNull ImageView collectionPwdIcon, @NonNull RelativeLayout collectionPwdLayout,
      @NonNull ImageView ivCollectionCover) {
    this.rootView = rootView;
    this.bookCoverLabel = bookCoverLabel;
    this.collectionCoverIcon = collectionCoverIcon;
    this.collectionDelBtn = collectionDelBtn;
    this.collectionDetailBack = collectionDetailBack;
    this.collectionDtIcon = collectionDtIcon;
    this.collectionDtValue = collectionDtValue;
    this.collectionEdit = collectionEdit;
    this.collectionNameIcon = collectionNameIcon;
    this.collectionNameValue = collectionNameValue;
    this.collectionNumIcon = collectionNumIcon;
    this.collectionNumValue = collectionNumValue;
    this.collectionPwdCheck = collectionPwdCheck;
    this.collectionPwdIcon = collectionPwdIcon;
    this.collectionPwdLayout = collectionPwdLayout;
    this.ivCollectionCover = ivCollectionCover;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout params from the XML are not resolved
   * against a parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, then adds the root by hand when attachToParent is
   * true. This keeps the parent-based layout params while bind still runs on the inflated root,
   * and it requires parent to be non-null in that case.
   */
  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below; reaching the return means all fifteen views were found.
    missingId: {
      id = R.id.book_cover_label;
      // ViewBindings.findChildViewById returns null when no view under the root has this ID, and
      // that null is what triggers the break.
      TextView bookCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverLabel == null) {
        break missingId;
      }

      id = R.id.collection_cover_icon;
      ImageView collectionCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionCoverIcon == null) {
        break missingId;
      }

      id = R.id.collection_del_btn;
      ButtonBgUi collectionDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionDelBtn == null) {
        break missingId;
      }

      id = R.id.collection_detail_back;
      ImageView collectionDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (collectionDetailBack == null) {
        break missingId;
      }

      id = R.id.collection_dt_icon;
      ImageView collectionDtIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionDtIcon == null) {
        break missingId;
      }

      id = R.id.collection_dt_value;
      TextView collectionDtValue = ViewBindings.findChildViewById(rootView, id);
      if (collectionDtValue == null) {
        break missingId;
      }

      id = R.id.collection_edit;
      TextView collectionEdit = ViewBindings.findChildViewById(rootView, id);
      if (collectionEdit == null) {
        break missingId;
      }

      id = R.id.collection_name_icon;
      ImageView collectionNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameIcon == null) {
        break missingId;
      }

      id = R.id.collection_name_value;
      TextView collectionNameValue = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameValue == null) {
        break missingId;
      }

      id = R.id.collection_num_icon;
      ImageView collectionNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionNumIcon == null) {
        break missingId;
      }

      id = R.id.collection_num_value;
      TextView collectionNumValue = ViewBindings.findChildViewById(rootView, id);
      if (collectionNumValue == null) {
        break missingId;
      }

      id = R.id.collection_pwd_check;
      // The result is typed as CheckBox, so a view with this ID but of another class fails with
      // ClassCastException here rather than reaching the missing-view message.
      CheckBox collectionPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdCheck == null) {
        break missingId;
      }

      id = R.id.collection_pwd_icon;
      ImageView collectionPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdIcon == null) {
        break missingId;
      }

      id = R.id.collection_pwd_layout;
      RelativeLayout collectionPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdLayout == null) {
        break missingId;
      }

      id = R.id.iv_collection_cover;
      ImageView ivCollectionCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionCover == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast here without a check, because
      // all the lookups above used it as a plain View.
      return new ActivityCollectionDetailBinding((LinearLayout) rootView, bookCoverLabel,
          collectionCoverIcon, collectionDelBtn, collectionDetailBack, collectionDtIcon,
          collectionDtValue, collectionEdit, collectionNameIcon, collectionNameValue,
          collectionNumIcon, collectionNumValue, collectionPwdCheck, collectionPwdIcon,
          collectionPwdLayout, ivCollectionCover);
    }
    // Only reached through a break, so id still holds the ID that was not found, and
    // getResourceName turns it into package:type/entry form. Example: if collection_pwd_layout is
    // missing, the first thirteen lookups pass, id is R.id.collection_pwd_layout, and the message
    // ends in id/collection_pwd_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are never attempted, so only the first missing ID is reported even if several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
