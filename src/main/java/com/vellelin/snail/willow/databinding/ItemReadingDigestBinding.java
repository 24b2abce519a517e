/*
 * Binds the item_reading_digest layout, a RelativeLayout root with two TextViews. The inflate
 * overloads build the tree and pass it to bind, which finds the content view and then the time
 * view by id. It constructs the holder only if both exist.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ItemReadingDigestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDigestContent;

  @NonNull
  public final TextView itemDigestTime;

  private ItemReadingDigestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDigestContent, @NonNull TextView itemDigestTime) {
    this.rootView = rootView;
    this.itemDigestContent = itemDigestContent;
    this.itemDigestTime = itemDigestTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingDigestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so bind
    // receives the inflated root; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_reading_digest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingDigestBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Order matters for the message: when both children are absent, id still holds
    // item_digest_content at the break.
    missingId: {
      id = R.id.item_digest_content;
      TextView itemDigestContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDigestContent == null) {
        break missingId;
      }

      id = R.id.item_digest_time;
      TextView itemDigestTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDigestTime == null) {
        break missingId;
      }

      return new ItemReadingDigestBinding((RelativeLayout) rootView, itemDigestContent,
          itemDigestTime);
    }
    // getResourceName gives the readable package:id/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
