/*
 * Binds a layout holding an EditText and a TextView under a LinearLayout root. inflate builds the
 * view tree and passes it to bind. bind needs both children and throws NullPointerException naming
 * the first one missing.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ViewVipShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGiveFriend;

  @NonNull
  public final TextView tvSubmit;

  private ViewVipShareBinding(@NonNull LinearLayout rootView, @NonNull EditText etGiveFriend,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etGiveFriend = etGiveFriend;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by a separate addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipShareBinding bind(@NonNull View rootView) {
    int id;
    // et_give_friend is checked before tv_submit, so when both are absent the message names
    // et_give_friend.
    missingId: {
      id = R.id.et_give_friend;
      EditText etGiveFriend = ViewBindings.findChildViewById(rootView, id);
      if (etGiveFriend == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ViewVipShareBinding((LinearLayout) rootView, etGiveFriend, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
