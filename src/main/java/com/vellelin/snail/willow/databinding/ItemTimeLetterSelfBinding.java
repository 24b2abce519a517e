/*
 * Binds the item_time_letter_self layout: a RelativeLayout root holding a nested RelativeLayout
 * and four TextViews for send and receive times. inflate builds the tree and passes it to bind,
 * which resolves five children by id and takes the background straight from the root instead of a
 * lookup. Because the background and the root are one object, getRoot and selfLetterBg return the
 * same view, so a change to either shows in both.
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

/**
 * All six view fields are final and fixed by the private constructor.
 */
public final class ItemTimeLetterSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemTimeLetterReceive;

  @NonNull
  public final TextView receiveTimeLabel;

  @NonNull
  public final TextView receiveTimeValue;

  /**
   * Holds the same reference as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout selfLetterBg;

  @NonNull
  public final TextView sendTimeLabel;

  @NonNull
  public final TextView sendTimeValue;

  private ItemTimeLetterSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemTimeLetterReceive, @NonNull TextView receiveTimeLabel,
      @NonNull TextView receiveTimeValue, @NonNull RelativeLayout selfLetterBg,
      @NonNull TextView sendTimeLabel, @NonNull TextView sendTimeValue) {
    this.rootView = rootView;
    this.itemTimeLetterReceive = itemTimeLetterReceive;
    this.receiveTimeLabel = receiveTimeLabel;
    this.receiveTimeValue = receiveTimeValue;
    this.selfLetterBg = selfLetterBg;
    this.sendTimeLabel = sendTimeLabel;
    this.sendTimeValue = sendTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLetterSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLetterSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the item root is returned; attaching afterwards through addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_time_letter_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLetterSelfBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Checks run in order: item_time_letter_receive, receive_time_label, receive_time_value,
    // send_time_label, send_time_value. The first one missing is the one reported.
    missingId: {
      id = R.id.item_time_letter_receive;
      RelativeLayout itemTimeLetterReceive = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeLetterReceive == null) {
        break missingId;
      }

      id = R.id.receive_time_label;
      TextView receiveTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeLabel == null) {
        break missingId;
      }

      id = R.id.receive_time_value;
      TextView receiveTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeValue == null) {
        break missingId;
      }

      // The background is the root layout itself.
      RelativeLayout selfLetterBg = (RelativeLayout) rootView;

      // The background assignment does not touch id, so a missing send_time_label is still
      // reported under its own id.
      id = R.id.send_time_label;
      TextView sendTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeLabel == null) {
        break missingId;
      }

      id = R.id.send_time_value;
      TextView sendTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeValue == null) {
        break missingId;
      }

      // The earlier background cast already required rootView to be a RelativeLayout, so this cast
      // cannot fail once reached.
      return new ItemTimeLetterSelfBinding((RelativeLayout) rootView, itemTimeLetterReceive,
          receiveTimeLabel, receiveTimeValue, selfLetterBg, sendTimeLabel, sendTimeValue);
    }
    // Names the failing id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
