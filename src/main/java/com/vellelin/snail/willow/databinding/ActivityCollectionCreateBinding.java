/*
 * Binds the fourteen views of the activity_collection_create layout under a LinearLayout root.
 * These are layouts, images, a checkbox, text and edit fields, and a SpinKitView. Both inflate
 * overloads produce a root view and pass it to bind. bind resolves every ID in one fixed sequence
 * and stops at the first absent view, throwing a NullPointerException with its resource name. When
 * all are found, the private constructor stores them in final fields, so callers receive either a
 * complete binding or none.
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

public final class ActivityCollectionCreateBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bookCoverSelector;

  @NonNull
  public final ImageView collectionBack;

  @NonNull
  public final ImageView collectionCoverIcon;

  @NonNull
  public final ImageView collectionCoverRight;

  @NonNull
  public final ImageView collectionCreateLabel;

  @NonNull
  public final CheckBox collectionPwdCheck;

  @NonNull
  public final ImageView collectionPwdIcon;

  @NonNull
  public final RelativeLayout collectionPwdLayout;

  @NonNull
  public final TextView collectionSave;

  @NonNull
  public final TextView coverLabel;

  @NonNull
  public final EditText etCollectionName;

  @NonNull
  public final EditText etCollectionPwd;

  @NonNull
  public final ImageView ivCollectionCover;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Arguments follow the same order as the lookups in bind, and bind is the only caller. Adding a
   * view means updating the field list, this signature, the assignments and the lookup sequence
   * together.
   */
  private ActivityCollectionCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bookCoverSelector, @NonNull ImageView collectionBack,
      @NonNull ImageView collectionCoverIcon, @NonNull ImageView collectionCoverRight,
      @NonNull ImageView collectionCreateLabel, @NonNull CheckBox collectionPwdCheck,
      @NonNull ImageView collectionPwdIcon, @NonNull RelativeLayout collectionPwdLayout,
      @NonNull TextView collectionSave, @NonNull TextView coverLabel,
      @NonNull EditText etCollectionName, @NonNull EditText etCollectionPwd,
      @NonNull ImageView ivCollectionCover, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.bookCoverSelector = bookCoverSelector;
    this.collectionBack = collectionBack;
    this.collectionCoverIcon = collectionCoverIcon;
    this.collectionCoverRight = collectionCoverRight;
    this.collectionCreateLabel = collectionCreateLabel;
    this.collectionPwdCheck = collectionPwdCheck;
    this.collectionPwdIcon = collectionPwdIcon;
    this.collectionPwdLayout = collectionPwdLayout;
    this.collectionSave = collectionSave;
    this.coverLabel = coverLabel;
    this.etCollectionName = etCollectionName;
    this.etCollectionPwd = etCollectionPwd;
    this.ivCollectionCover = ivCollectionCover;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent provide layout parameters
    // for the root. inflate then returns the root itself, which bind expects.
    View root = inflater.inflate(R.layout.activity_collection_create, parent, false);
    // addView is called on parent here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run alphabetically by field name, from book_cover_selector to spin_kit. For example,
    // if both et_collection_name and spin_kit are missing, the break at et_collection_name happens
    // first, so only that ID is reported.
    missingId: {
      id = R.id.book_cover_selector;
      // The generic lookup is cast to the declared type on assignment. A view of a different class
      // under the same ID throws ClassCastException instead of being treated as missing.
      RelativeLayout bookCoverSelector = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverSelector == null) {
        break missingId;
      }

      id = R.id.collection_back;
      ImageView collectionBack = ViewBindings.findChildViewById(rootView, id);
      if (collectionBack == null) {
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

      id = R.id.collection_create_label;
      ImageView collectionCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionCreateLabel == null) {
        break missingId;
      }

      id = R.id.collection_pwd_check;
      // A CheckBox is required here; any other view class under collection_pwd_check fails the
      // cast on assignment.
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

      id = R.id.collection_save;
      TextView collectionSave = ViewBindings.findChildViewById(rootView, id);
      if (collectionSave == null) {
        break missingId;
      }

      id = R.id.cover_label;
      TextView coverLabel = ViewBindings.findChildViewById(rootView, id);
      if (coverLabel == null) {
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

      id = R.id.iv_collection_cover;
      ImageView ivCollectionCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionCover == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      // The last check; passing it means all fourteen references are non-null.
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the inflated layout has some
      // other top-level type.
      return new ActivityCollectionCreateBinding((LinearLayout) rootView, bookCoverSelector,
          collectionBack, collectionCoverIcon, collectionCoverRight, collectionCreateLabel,
          collectionPwdCheck, collectionPwdIcon, collectionPwdLayout, collectionSave, coverLabel,
          etCollectionName, etCollectionPwd, ivCollectionCover, spinKit);
    }
    // Only the first missing ID in lookup order reaches this line, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
