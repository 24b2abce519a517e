/*
 * Holds typed references to the views of layout view_day_matters_share: a LinearLayout root with
 * eight TextViews, two ImageViews, one LinearLayout and one RelativeLayout found by id beneath it.
 * Control enters through either inflate overload, which inflates the layout and hands the new root
 * to bind, or through bind directly for a hierarchy that already exists. bind looks up twelve ids
 * in a fixed order and builds the instance only when every one is found. The first absent id ends
 * the lookup with a NullPointerException naming that resource. All fields are final, so a binding
 * never changes after bind returns.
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

public final class ViewDayMattersShareBinding implements ViewBinding {
  /**
   * The view bind received, kept for getRoot; bind casts it to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by id tools_share_days_distance; a view with that id that is not a
   * LinearLayout makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout toolsShareDaysDistance;

  @NonNull
  public final TextView toolsShareDaysDistanceEnd;

  @NonNull
  public final TextView toolsShareDaysDistanceStart;

  @NonNull
  public final TextView toolsShareDaysDistanceValue;

  @NonNull
  public final TextView toolsShareDownloadText;

  @NonNull
  public final TextView toolsShareEvent;

  @NonNull
  public final ImageView toolsShareQrcode;

  @NonNull
  public final TextView toolsShareScanText;

  @NonNull
  public final ImageView toolsShareTargetIcon;

  @NonNull
  public final TextView toolsShareTargetLabel;

  @NonNull
  public final RelativeLayout toolsShareTargetLayout;

  @NonNull
  public final TextView toolsShareTargetValue;

  /**
   * Private so that instances come only from bind, after all twelve lookups have returned non-null
   * views; the arguments are stored as given.
   */
  private ViewDayMattersShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolsShareDaysDistance, @NonNull TextView toolsShareDaysDistanceEnd,
      @NonNull TextView toolsShareDaysDistanceStart,
      @NonNull TextView toolsShareDaysDistanceValue, @NonNull TextView toolsShareDownloadText,
      @NonNull TextView toolsShareEvent, @NonNull ImageView toolsShareQrcode,
      @NonNull TextView toolsShareScanText, @NonNull ImageView toolsShareTargetIcon,
      @NonNull TextView toolsShareTargetLabel, @NonNull RelativeLayout toolsShareTargetLayout,
      @NonNull TextView toolsShareTargetValue) {
    this.rootView = rootView;
    this.toolsShareDaysDistance = toolsShareDaysDistance;
    this.toolsShareDaysDistanceEnd = toolsShareDaysDistanceEnd;
    this.toolsShareDaysDistanceStart = toolsShareDaysDistanceStart;
    this.toolsShareDaysDistanceValue = toolsShareDaysDistanceValue;
    this.toolsShareDownloadText = toolsShareDownloadText;
    this.toolsShareEvent = toolsShareEvent;
    this.toolsShareQrcode = toolsShareQrcode;
    this.toolsShareScanText = toolsShareScanText;
    this.toolsShareTargetIcon = toolsShareTargetIcon;
    this.toolsShareTargetLabel = toolsShareTargetLabel;
    this.toolsShareTargetLayout = toolsShareTargetLayout;
    this.toolsShareTargetValue = toolsShareTargetValue;
  }

  /**
   * Returns the root bind received, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static ViewDayMattersShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayMattersShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so the inflater returns the layout's own root rather than
    // parent, which bind needs; parent, if given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.view_day_matters_share, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayMattersShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Only the order of checks decides which id is reported: if tools_share_event and
    // tools_share_qrcode are both absent, the message names tools_share_event because it is
    // checked first.
    missingId: {
      id = R.id.tools_share_days_distance;
      LinearLayout toolsShareDaysDistance = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareDaysDistance == null) {
        break missingId;
      }

      id = R.id.tools_share_days_distance_end;
      TextView toolsShareDaysDistanceEnd = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareDaysDistanceEnd == null) {
        break missingId;
      }

      id = R.id.tools_share_days_distance_start;
      TextView toolsShareDaysDistanceStart = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareDaysDistanceStart == null) {
        break missingId;
      }

      id = R.id.tools_share_days_distance_value;
      TextView toolsShareDaysDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareDaysDistanceValue == null) {
        break missingId;
      }

      id = R.id.tools_share_download_text;
      TextView toolsShareDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareDownloadText == null) {
        break missingId;
      }

      id = R.id.tools_share_event;
      TextView toolsShareEvent = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareEvent == null) {
        break missingId;
      }

      id = R.id.tools_share_qrcode;
      ImageView toolsShareQrcode = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareQrcode == null) {
        break missingId;
      }

      id = R.id.tools_share_scan_text;
      TextView toolsShareScanText = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareScanText == null) {
        break missingId;
      }

      id = R.id.tools_share_target_icon;
      ImageView toolsShareTargetIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareTargetIcon == null) {
        break missingId;
      }

      id = R.id.tools_share_target_label;
      TextView toolsShareTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareTargetLabel == null) {
        break missingId;
      }

      id = R.id.tools_share_target_layout;
      RelativeLayout toolsShareTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareTargetLayout == null) {
        break missingId;
      }

      id = R.id.tools_share_target_value;
      TextView toolsShareTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareTargetValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which keeps the constructor's
      // NonNull fields true.
      return new ViewDayMattersShareBinding((LinearLayout) rootView, toolsShareDaysDistance,
          toolsShareDaysDistanceEnd, toolsShareDaysDistanceStart, toolsShareDaysDistanceValue,
          toolsShareDownloadText, toolsShareEvent, toolsShareQrcode, toolsShareScanText,
          toolsShareTargetIcon, toolsShareTargetLabel, toolsShareTargetLayout,
          toolsShareTargetValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
