/*
 * Wraps the inflated view_reading_action_popup layout in a typed holder for its LinearLayout root
 * and two TextViews, reading_popup_add and reading_popup_del. inflate builds the tree and passes
 * it to bind, which looks both up in that order and calls the private constructor only if neither
 * is missing.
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

public final class ViewReadingActionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView readingPopupAdd;

  @NonNull
  public final TextView readingPopupDel;

  private ViewReadingActionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView readingPopupAdd, @NonNull TextView readingPopupDel) {
    this.rootView = rootView;
    this.readingPopupAdd = readingPopupAdd;
    this.readingPopupDel = readingPopupDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadingActionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, returning a holder whose root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadingActionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root, which bind searches, rather than
    // parent; addView attaches it only when requested.
    View root = inflater.inflate(R.layout.view_reading_action_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadingActionPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.reading_popup_add;
      TextView readingPopupAdd = ViewBindings.findChildViewById(rootView, id);
      if (readingPopupAdd == null) {
        break missingId;
      }

      id = R.id.reading_popup_del;
      TextView readingPopupDel = ViewBindings.findChildViewById(rootView, id);
      if (readingPopupDel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewReadingActionPopupBinding((LinearLayout) rootView, readingPopupAdd,
          readingPopupDel);
    }
    // The id left from the failed lookup is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
