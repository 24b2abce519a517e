/*
 * Binds layout view_digest_bottom_popup, whose LinearLayout root holds six child views: for each
 * of the prefixes del_digest and edit_digest, an ImageView, a RelativeLayout and a TextView.
 * inflate inflates the layout and passes the root to bind, which resolves the six ids in order and
 * constructs the binding only when all are present. A missing id ends bind with a
 * NullPointerException naming that resource; the fields are final and set once.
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

public final class ViewDigestBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delDigestIcon;

  /**
   * The RelativeLayout found by del_digest_layout; like every field here it is non-null once the
   * binding exists, since bind throws before construction otherwise.
   */
  @NonNull
  public final RelativeLayout delDigestLayout;

  @NonNull
  public final TextView delDigestText;

  @NonNull
  public final ImageView editDigestIcon;

  @NonNull
  public final RelativeLayout editDigestLayout;

  @NonNull
  public final TextView editDigestText;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ViewDigestBottomPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delDigestIcon, @NonNull RelativeLayout delDigestLayout,
      @NonNull TextView delDigestText, @NonNull ImageView editDigestIcon,
      @NonNull RelativeLayout editDigestLayout, @NonNull TextView editDigestText) {
    this.rootView = rootView;
    this.delDigestIcon = delDigestIcon;
    this.delDigestLayout = delDigestLayout;
    this.delDigestText = delDigestText;
    this.editDigestIcon = editDigestIcon;
    this.editDigestLayout = editDigestLayout;
    this.editDigestText = editDigestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigestBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigestBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root; when
    // attachToParent is true that root is then added with addView, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.view_digest_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigestBottomPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Order matters only for the error: the id checked earliest among the missing ones is
    // reported, e.g. del_digest_icon rather than edit_digest_text when both are absent.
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

      id = R.id.edit_digest_icon;
      ImageView editDigestIcon = ViewBindings.findChildViewById(rootView, id);
      if (editDigestIcon == null) {
        break missingId;
      }

      id = R.id.edit_digest_layout;
      RelativeLayout editDigestLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDigestLayout == null) {
        break missingId;
      }

      id = R.id.edit_digest_text;
      TextView editDigestText = ViewBindings.findChildViewById(rootView, id);
      if (editDigestText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all six children were found; a root of another
      // type fails here with ClassCastException.
      return new ViewDigestBottomPopupBinding((LinearLayout) rootView, delDigestIcon,
          delDigestLayout, delDigestText, editDigestIcon, editDigestLayout, editDigestText);
    }
    // Resolved only on the failure path, so a successful bind never reads resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
