/*
 * Gives typed access to the fourteen views of the memory-day detail screen. These are back,
 * delete, edit, share and right images, the event text, and the distance and start groups, each
 * with its own RelativeLayout container. Both inflate overloads create the root and pass it to
 * bind. bind resolves every child under that root in a fixed order. Only when all fourteen are
 * found does the private constructor store them in final fields; otherwise bind throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityMemoryDayDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the cast in bind requires the layout's top element to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memoryDayDetailBack;

  @NonNull
  public final ImageView memoryDayDetailDel;

  @NonNull
  public final TextView memoryDayDetailDistance;

  @NonNull
  public final TextView memoryDayDetailDistanceEnd;

  /**
   * The distance row container; its text children are also exposed as separate fields, so callers
   * can change either the row or a single text.
   */
  @NonNull
  public final RelativeLayout memoryDayDetailDistanceLayout;

  @NonNull
  public final TextView memoryDayDetailDistanceStart;

  @NonNull
  public final ImageView memoryDayDetailEdit;

  @NonNull
  public final TextView memoryDayDetailEvent;

  @NonNull
  public final ImageView memoryDayDetailRight;

  @NonNull
  public final ImageView memoryDayDetailShare;

  @NonNull
  public final ImageView memoryDayDetailStartIcon;

  @NonNull
  public final TextView memoryDayDetailStartLabel;

  /**
   * The start row container, kept alongside its icon, label and value fields in the same way as
   * the distance row.
   */
  @NonNull
  public final RelativeLayout memoryDayDetailStartLayout;

  @NonNull
  public final TextView memoryDayDetailStartValue;

  /**
   * Six parameters are ImageViews, six are TextViews and two are RelativeLayouts, so many
   * same-typed arguments could be swapped without a compile error. The call in bind must pass them
   * in exactly this order, which follows the field names alphabetically.
   */
  private ActivityMemoryDayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView memoryDayDetailBack, @NonNull ImageView memoryDayDetailDel,
      @NonNull TextView memoryDayDetailDistance, @NonNull TextView memoryDayDetailDistanceEnd,
      @NonNull RelativeLayout memoryDayDetailDistanceLayout,
      @NonNull TextView memoryDayDetailDistanceStart, @NonNull ImageView memoryDayDetailEdit,
      @NonNull TextView memoryDayDetailEvent, @NonNull ImageView memoryDayDetailRight,
      @NonNull ImageView memoryDayDetailShare, @NonNull ImageView memoryDayDetailStartIcon,
      @NonNull TextView memoryDayDetailStartLabel,
      @NonNull RelativeLayout memoryDayDetailStartLayout,
      @NonNull TextView memoryDayDetailStartValue) {
    this.rootView = rootView;
    this.memoryDayDetailBack = memoryDayDetailBack;
    this.memoryDayDetailDel = memoryDayDetailDel;
    this.memoryDayDetailDistance = memoryDayDetailDistance;
    this.memoryDayDetailDistanceEnd = memoryDayDetailDistanceEnd;
    this.memoryDayDetailDistanceLayout = memoryDayDetailDistanceLayout;
    this.memoryDayDetailDistanceStart = memoryDayDetailDistanceStart;
    this.memoryDayDetailEdit = memoryDayDetailEdit;
    this.memoryDayDetailEvent = memoryDayDetailEvent;
    this.memoryDayDetailRight = memoryDayDetailRight;
    this.memoryDayDetailShare = memoryDayDetailShare;
    this.memoryDayDetailStartIcon = memoryDayDetailStartIcon;
    this.memoryDayDetailStartLabel = memoryDayDetailStartLabel;
    this.memoryDayDetailStartLayout = memoryDayDetailStartLayout;
    this.memoryDayDetailStartValue = memoryDayDetailStartValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching happens through addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_memory_day_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryDayDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id pointing at the view not found; for example, if memory_day_detail_edit and
    // memory_day_detail_share are both absent, the error names memory_day_detail_edit, the seventh
    // check, and the seven lookups after it never run.
    missingId: {
      id = R.id.memory_day_detail_back;
      ImageView memoryDayDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailBack == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_del;
      ImageView memoryDayDetailDel = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailDel == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_distance;
      TextView memoryDayDetailDistance = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailDistance == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_distance_end;
      TextView memoryDayDetailDistanceEnd = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailDistanceEnd == null) {
        break missingId;
      }

      // This container is searched for like any leaf view; findChildViewById looks below the root,
      // so the children nested inside it are found by their own lookups too.
      id = R.id.memory_day_detail_distance_layout;
      RelativeLayout memoryDayDetailDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailDistanceLayout == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_distance_start;
      TextView memoryDayDetailDistanceStart = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailDistanceStart == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_edit;
      ImageView memoryDayDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailEdit == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_event;
      TextView memoryDayDetailEvent = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailEvent == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_right;
      ImageView memoryDayDetailRight = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailRight == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_share;
      ImageView memoryDayDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailShare == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_start_icon;
      ImageView memoryDayDetailStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailStartIcon == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_start_label;
      TextView memoryDayDetailStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailStartLabel == null) {
        break missingId;
      }

      // The second container is found the same way; when this lookup fails, the thirteen checks
      // before it have already succeeded.
      id = R.id.memory_day_detail_start_layout;
      RelativeLayout memoryDayDetailStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailStartLayout == null) {
        break missingId;
      }

      id = R.id.memory_day_detail_start_value;
      TextView memoryDayDetailStartValue = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayDetailStartValue == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups have returned non-null views, so every
      // field of the new instance is set.
      return new ActivityMemoryDayDetailBinding((LinearLayout) rootView, memoryDayDetailBack,
          memoryDayDetailDel, memoryDayDetailDistance, memoryDayDetailDistanceEnd,
          memoryDayDetailDistanceLayout, memoryDayDetailDistanceStart, memoryDayDetailEdit,
          memoryDayDetailEvent, memoryDayDetailRight, memoryDayDetailShare,
          memoryDayDetailStartIcon, memoryDayDetailStartLabel, memoryDayDetailStartLayout,
          memoryDayDetailStartValue);
    }
    // Reached only through a break, when id names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
