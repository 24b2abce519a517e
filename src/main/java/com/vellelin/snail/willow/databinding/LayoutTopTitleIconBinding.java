/*
 * Binds the icon variant of the title bar, where the right-hand element is an image rather than
 * text. Either inflate overload inflates the layout and passes the root to bind. bind fetches the
 * back image, the right image and the title text by id. It returns a holder only when all three
 * exist, and otherwise throws with the name of the first missing id.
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

import com.vellelin.snail.willow.R;

public final class LayoutTopTitleIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topTitleBack;

  /**
   * An ImageView here, unlike the TextView with the same id in LayoutTopTitleBinding; a layout
   * that uses a TextView under this id fails on assignment in bind.
   */
  @NonNull
  public final ImageView topTitleRight;

  @NonNull
  public final TextView topTitleText;

  private LayoutTopTitleIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topTitleBack, @NonNull ImageView topTitleRight,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.topTitleBack = topTitleBack;
    this.topTitleRight = topTitleRight;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTitleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTitleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout params from parent. The
    // explicit addView below performs the attach, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_top_title_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTitleIconBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // ViewBindings.findChildViewById searches beneath rootView, so the root itself is never
    // matched by these ids.
    missingId: {
      id = R.id.top_title_back;
      ImageView topTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBack == null) {
        break missingId;
      }

      id = R.id.top_title_right;
      ImageView topTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (topTitleRight == null) {
        break missingId;
      }

      id = R.id.top_title_text;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutTopTitleIconBinding((LinearLayout) rootView, topTitleBack, topTitleRight,
          topTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
