/*
 * Keeps typed references to the five text views of the item_yearly_summary layout, whose root is a
 * CardView. inflate creates the layout and hands its root to bind, and bind can also be called on
 * a view already inflated from that layout. Every field is final and set once by the private
 * constructor. bind builds an instance only after all five lookups succeed, so no field of a
 * returned binding is null.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ItemYearlySummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemSummaryDiaryNum;

  @NonNull
  public final TextView itemSummaryImageNum;

  @NonNull
  public final TextView itemSummaryTextNum;

  @NonNull
  public final TextView itemSummaryTime;

  @NonNull
  public final TextView itemSummaryVideoNum;

  private ItemYearlySummaryBinding(@NonNull CardView rootView,
      @NonNull TextView itemSummaryDiaryNum, @NonNull TextView itemSummaryImageNum,
      @NonNull TextView itemSummaryTextNum, @NonNull TextView itemSummaryTime,
      @NonNull TextView itemSummaryVideoNum) {
    this.rootView = rootView;
    this.itemSummaryDiaryNum = itemSummaryDiaryNum;
    this.itemSummaryImageNum = itemSummaryImageNum;
    this.itemSummaryTextNum = itemSummaryTextNum;
    this.itemSummaryTime = itemSummaryTime;
    this.itemSummaryVideoNum = itemSummaryVideoNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearlySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent, so the root is left detached and
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearlySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below instead. A
    // true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_yearly_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearlySummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in a fixed order: diary, image, text, time, video. That order decides which
      // missing ID is reported when several are absent.
      id = R.id.item_summary_diary_num;
      TextView itemSummaryDiaryNum = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryDiaryNum == null) {
        break missingId;
      }

      id = R.id.item_summary_image_num;
      TextView itemSummaryImageNum = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryImageNum == null) {
        break missingId;
      }

      id = R.id.item_summary_text_num;
      TextView itemSummaryTextNum = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryTextNum == null) {
        break missingId;
      }

      id = R.id.item_summary_time;
      TextView itemSummaryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryTime == null) {
        break missingId;
      }

      id = R.id.item_summary_video_num;
      TextView itemSummaryVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryVideoNum == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException even though all
      // lookups have passed.
      return new ItemYearlySummaryBinding((CardView) rootView, itemSummaryDiaryNum,
          itemSummaryImageNum, itemSummaryTextNum, itemSummaryTime, itemSummaryVideoNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
