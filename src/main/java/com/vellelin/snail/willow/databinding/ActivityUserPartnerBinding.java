/*
 * Binds the activity_user_partner layout to two ImageViews and a RecyclerView. inflate creates the
 * view tree without attaching it, optionally adds it to the parent itself, then calls bind. bind
 * resolves each ID under the root and builds the instance only when none is missing.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityUserPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userPartnerBack;

  /**
   * userPartnerBack and userPartnerCreate share the ImageView type, so bind cannot detect their
   * IDs being swapped in the layout.
   */
  @NonNull
  public final ImageView userPartnerCreate;

  @NonNull
  public final RecyclerView userPartnerFuncRv;

  /**
   * Private: instances come only from bind, which ensures every argument is non-null.
   */
  private ActivityUserPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userPartnerBack, @NonNull ImageView userPartnerCreate,
      @NonNull RecyclerView userPartnerFuncRv) {
    this.rootView = rootView;
    this.userPartnerBack = userPartnerBack;
    this.userPartnerCreate = userPartnerCreate;
    this.userPartnerFuncRv = userPartnerFuncRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_partner, parent, false);
    if (attachToParent) {
      // Adding after inflation, instead of letting inflate attach, keeps root as the inflated view
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPartnerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves the block early with id naming that view; reaching the return means
    // all three were found.
    missingId: {
      id = R.id.user_partner_back;
      ImageView userPartnerBack = ViewBindings.findChildViewById(rootView, id);
      if (userPartnerBack == null) {
        break missingId;
      }

      id = R.id.user_partner_create;
      ImageView userPartnerCreate = ViewBindings.findChildViewById(rootView, id);
      if (userPartnerCreate == null) {
        break missingId;
      }

      id = R.id.user_partner_func_rv;
      RecyclerView userPartnerFuncRv = ViewBindings.findChildViewById(rootView, id);
      if (userPartnerFuncRv == null) {
        break missingId;
      }

      return new ActivityUserPartnerBinding((LinearLayout) rootView, userPartnerBack,
          userPartnerCreate, userPartnerFuncRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
