/*
 * Gives typed access to the four views of the top title bar layout: a divider, a back image, a
 * right-hand text and the title text. Each inflate overload creates the tree and hands it to bind.
 * bind resolves every child by id and builds the holder only if none is missing, so its fields are
 * never null. The first absent id becomes a NullPointerException that carries the id's resource
 * name.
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

public final class LayoutTopTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts whatever widget class carries top_bar_divider.
   */
  @NonNull
  public final View topBarDivider;

  @NonNull
  public final ImageView topTitleBack;

  @NonNull
  public final TextView topTitleRight;

  @NonNull
  public final TextView topTitleText;

  private LayoutTopTitleBinding(@NonNull LinearLayout rootView, @NonNull View topBarDivider,
      @NonNull ImageView topTitleBack, @NonNull TextView topTitleRight,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.topBarDivider = topBarDivider;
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
  public static LayoutTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; attachment happens in the next step,
    // and only when asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Lookups run in field order, so if both top_title_back and top_title_text were missing, only
    // top_title_back would be reported.
    missingId: {
      id = R.id.top_bar_divider;
      View topBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (topBarDivider == null) {
        break missingId;
      }

      id = R.id.top_title_back;
      // findChildViewById is generic, so a view with this id but of another class fails with a
      // ClassCastException on assignment rather than returning null.
      ImageView topTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBack == null) {
        break missingId;
      }

      id = R.id.top_title_right;
      TextView topTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (topTitleRight == null) {
        break missingId;
      }

      id = R.id.top_title_text;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      return new LayoutTopTitleBinding((LinearLayout) rootView, topBarDivider, topTitleBack,
          topTitleRight, topTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
