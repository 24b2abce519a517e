/*
 * Binds the activity_collection_pwd layout. inflate builds the view tree under a LinearLayout
 * root, and bind looks up collection_pwd_input, forget_pwd_btn and iv_collection_pwd_close in that
 * order. An instance is returned only when all three exist. A missing ID ends the search and is
 * thrown as a NullPointerException that names the resource.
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

public final class ActivityCollectionPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerifyCodeEditText collectionPwdInput;

  @NonNull
  public final TextView forgetPwdBtn;

  @NonNull
  public final ImageView ivCollectionPwdClose;

  /**
   * Private and reachable only from bind after all three lookups succeed, so every field is
   * non-null.
   */
  private ActivityCollectionPwdBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyCodeEditText collectionPwdInput, @NonNull TextView forgetPwdBtn,
      @NonNull ImageView ivCollectionPwdClose) {
    this.rootView = rootView;
    this.collectionPwdInput = collectionPwdInput;
    this.forgetPwdBtn = forgetPwdBtn;
    this.ivCollectionPwdClose = ivCollectionPwdClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by hand after inflating with attach false, so parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityCollectionPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collection_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.collection_pwd_input;
      // The result is typed as VerifyCodeEditText, so a view with this ID but of another class
      // fails with ClassCastException instead of taking the missing-ID path.
      VerifyCodeEditText collectionPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (collectionPwdInput == null) {
        break missingId;
      }

      id = R.id.forget_pwd_btn;
      TextView forgetPwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdBtn == null) {
        break missingId;
      }

      id = R.id.iv_collection_pwd_close;
      ImageView ivCollectionPwdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionPwdClose == null) {
        break missingId;
      }

      return new ActivityCollectionPwdBinding((LinearLayout) rootView, collectionPwdInput,
          forgetPwdBtn, ivCollectionPwdClose);
    }
    // Example: if forget_pwd_btn is absent, the input lookup passes, id is left at
    // R.id.forget_pwd_btn, the message names that entry, and iv_collection_pwd_close is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
