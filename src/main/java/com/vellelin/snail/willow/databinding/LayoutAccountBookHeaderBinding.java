/*
 * Binds the item_header_dt text view inside the layout_account_book_header layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind, which finds the one child
 * and throws if it is absent.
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

public final class LayoutAccountBookHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHeaderDt;

  private LayoutAccountBookHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHeaderDt) {
    this.rootView = rootView;
    this.itemHeaderDt = itemHeaderDt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and parent only supplies layout params. Because
    // addView is called on parent below, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_account_book_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountBookHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its ID.
    int id;
    missingId: {
      id = R.id.item_header_dt;
      TextView itemHeaderDt = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderDt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new LayoutAccountBookHeaderBinding((LinearLayout) rootView, itemHeaderDt);
    }
    // There is only one lookup, so id always holds item_header_dt's ID at this point.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
