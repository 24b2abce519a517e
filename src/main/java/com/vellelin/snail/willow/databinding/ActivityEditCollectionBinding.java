/*
 * Wraps the view tree of the activity_edit_collection layout in one object whose public final
 * fields hold its thirteen required children, so callers need no id lookups of their own. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind finds each
 * child by id, throws for the first one that is absent, and otherwise hands the root and every
 * child to the private constructor. getRoot returns the top LinearLayout.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Instances come only from bind, since the constructor is private, so every field refers to a view
 * found under the same root.
 */
public final class ActivityEditCollectionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookCoverLabel;

  @NonNull
  public final ImageView collectionCoverIcon;

  @NonNull
  public final ImageView collectionCoverRight;

  @NonNull
  public final ImageView collectionEditLabel;

  @NonNull
  public final CheckBox collectionEditPwdCheck;

  @NonNull
  public final RelativeLayout collectionEditPwdLayout;

  @NonNull
  public final ImageView collectionPwdIcon;

  @NonNull
  public final EditText etCollectionName;

  @NonNull
  public final EditText etCollectionPwd;

  @NonNull
  public final ImageView ivCollectionEditClose;

  @NonNull
  public final ImageView ivCollectionEditConfirm;

  @NonNull
  public final ImageView ivCollectionEditCover;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Stores references without checking them, so the non-null guarantee rests on bind having tested
   * each argument first.
   */
  private ActivityEditCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookCoverLabel, @NonNull ImageView collectionCoverIcon,
      @NonNull ImageView collectionCoverRight, @NonNull ImageView collectionEditLabel,
      @NonNull CheckBox collectionEditPwdCheck, @NonNull RelativeLayout collectionEditPwdLayout,
      @NonNull ImageView collectionPwdIcon, @NonNull EditText etCollectionName,
      @NonNull EditText etCollectionPwd, @NonNull ImageView ivCollectionEditClose,
      @NonNull ImageView ivCollectionEditConfirm, @NonNull ImageView ivCollectionEditCover,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.bookCoverLabel = bookCoverLabel;
    this.collectionCoverIcon = collectionCoverIcon;
    this.collectionCoverRight = collectionCoverRight;
    this.collectionEditLabel = collectionEditLabel;
    this.collectionEditPwdCheck = collectionEditPwdCheck;
    this.collectionEditPwdLayout = collectionEditPwdLayout;
    this.collectionPwdIcon = collectionPwdIcon;
    this.etCollectionName = etCollectionName;
    this.etCollectionPwd = etCollectionPwd;
    this.ivCollectionEditClose = ivCollectionEditClose;
    this.ivCollectionEditConfirm = ivCollectionEditConfirm;
    this.ivCollectionEditCover = ivCollectionEditCover;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityEditCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build the root's layout params from
    // parent. Attaching here instead would make inflate return parent rather than the new root,
    // and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout, not only one built by inflate.
   */
  @NonNull
  public static ActivityEditCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.book_cover_label;
      TextView bookCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverLabel == null) {
        break missingId;
      }

      id = R.id.collection_cover_icon;
      ImageView collectionCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionCoverIcon == null) {
        break missingId;
      }

      id = R.id.collection_cover_right;
      ImageView collectionCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (collectionCoverRight == null) {
        break missingId;
      }

      id = R.id.collection_edit_label;
      ImageView collectionEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionEditLabel == null) {
        break missingId;
      }

      id = R.id.collection_edit_pwd_check;
      CheckBox collectionEditPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (collectionEditPwdCheck == null) {
        break missingId;
      }

      id = R.id.collection_edit_pwd_layout;
      RelativeLayout collectionEditPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionEditPwdLayout == null) {
        break missingId;
      }

      id = R.id.collection_pwd_icon;
      ImageView collectionPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdIcon == null) {
        break missingId;
      }

      id = R.id.et_collection_name;
      EditText etCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (etCollectionName == null) {
        break missingId;
      }

      id = R.id.et_collection_pwd;
      EditText etCollectionPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCollectionPwd == null) {
        break missingId;
      }

      id = R.id.iv_collection_edit_close;
      ImageView ivCollectionEditClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionEditClose == null) {
        break missingId;
      }

      id = R.id.iv_collection_edit_confirm;
      ImageView ivCollectionEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionEditConfirm == null) {
        break missingId;
      }

      id = R.id.iv_collection_edit_cover;
      ImageView ivCollectionEditCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionEditCover == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast is unchecked, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ActivityEditCollectionBinding((LinearLayout) rootView, bookCoverLabel,
          collectionCoverIcon, collectionCoverRight, collectionEditLabel, collectionEditPwdCheck,
          collectionEditPwdLayout, collectionPwdIcon, etCollectionName, etCollectionPwd,
          ivCollectionEditClose, ivCollectionEditConfirm, ivCollectionEditCover, spinKit);
    }
    // Reached only by a break, so id still holds the id whose lookup failed. For example, if
    // book_cover_label is found but collection_cover_icon is not, id is R.id.collection_cover_icon
    // and the message ends with a name of the form package:id/collection_cover_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
