/*
 * Keeps typed references to the four text views of the layout_black_alert layout under a
 * LinearLayout root. Instances come only from bind, called directly or through inflate. bind
 * checks each child before building the binding, so every public field is non-null in any instance
 * it returns.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class LayoutBlackAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlackCenter;

  @NonNull
  public final TextView tvBlackClose;

  @NonNull
  public final TextView tvBlackComplain;

  @NonNull
  public final TextView tvBlackContent;

  private LayoutBlackAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlackCenter,
      @NonNull TextView tvBlackClose, @NonNull TextView tvBlackComplain,
      @NonNull TextView tvBlackContent) {
    this.rootView = rootView;
    this.tvBlackCenter = tvBlackCenter;
    this.tvBlackClose = tvBlackClose;
    this.tvBlackComplain = tvBlackComplain;
    this.tvBlackContent = tvBlackContent;
  }

  /**
   * Returns the same view object that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater and applied below with addView. A true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_black_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Children are checked in the order center, close, complain, content. The first one missing
      // stops the search, and its ID goes into the message.
      id = R.id.tv_black_center;
      TextView tvBlackCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackCenter == null) {
        break missingId;
      }

      id = R.id.tv_black_close;
      TextView tvBlackClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackClose == null) {
        break missingId;
      }

      id = R.id.tv_black_complain;
      TextView tvBlackComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackComplain == null) {
        break missingId;
      }

      id = R.id.tv_black_content;
      TextView tvBlackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackContent == null) {
        break missingId;
      }

      return new LayoutBlackAlertBinding((LinearLayout) rootView, tvBlackCenter, tvBlackClose,
          tvBlackComplain, tvBlackContent);
    }
    // getResourceName turns the failed int ID into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
