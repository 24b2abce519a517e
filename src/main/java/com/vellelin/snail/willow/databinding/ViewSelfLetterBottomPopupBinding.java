/*
 * Wraps the bottom popup layout and exposes its root LinearLayout and three required child views
 * as final fields. Both inflate overloads end in bind. bind looks up each child by id and builds
 * the holder only when all three are found; otherwise it throws with the name of the missing
 * resource.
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

public final class ViewSelfLetterBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delDigestIcon;

  @NonNull
  public final RelativeLayout delDigestLayout;

  @NonNull
  public final TextView delDigestText;

  private ViewSelfLetterBottomPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delDigestIcon, @NonNull RelativeLayout delDigestLayout,
      @NonNull TextView delDigestText) {
    this.rootView = rootView;
    this.delDigestIcon = delDigestIcon;
    this.delDigestLayout = delDigestLayout;
    this.delDigestText = delDigestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfLetterBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfLetterBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and then added by hand, so parent only
    // supplies layout params here; passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_self_letter_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfLetterBottomPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before testing the result, so after a break id holds the first
    // child not found, checked in icon, layout, text order; a missing del_digest_layout gives a
    // message ending in "id/del_digest_layout".
    int id;
    missingId: {
      id = R.id.del_digest_icon;
      ImageView delDigestIcon = ViewBindings.findChildViewById(rootView, id);
      if (delDigestIcon == null) {
        break missingId;
      }

      id = R.id.del_digest_layout;
      RelativeLayout delDigestLayout = ViewBindings.findChildViewById(rootView, id);
      if (delDigestLayout == null) {
        break missingId;
      }

      id = R.id.del_digest_text;
      TextView delDigestText = ViewBindings.findChildViewById(rootView, id);
      if (delDigestText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewSelfLetterBottomPopupBinding((LinearLayout) rootView, delDigestIcon,
          delDigestLayout, delDigestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
