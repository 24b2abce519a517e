/*
 * Binds layout view_habit_detail_share: a LinearLayout root with six TextViews and one ImageView
 * found by id. Its ids tools_share_download_text, tools_share_event, tools_share_qrcode and
 * tools_share_scan_text are also looked up by ViewDayMattersShareBinding, while its days_start,
 * days_end and days_value ids differ from that class's days_distance ones. inflate inflates the
 * layout and passes its root to bind, which resolves the seven ids in order and throws a
 * NullPointerException naming the first one not found.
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

public final class ViewHabitDetailShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolsShareDaysEnd;

  @NonNull
  public final TextView toolsShareDaysStart;

  @NonNull
  public final TextView toolsShareDaysValue;

  @NonNull
  public final TextView toolsShareDownloadText;

  @NonNull
  public final TextView toolsShareEvent;

  /**
   * The only ImageView here; bind requires the view with id tools_share_qrcode to be an ImageView
   * or it fails with ClassCastException.
   */
  @NonNull
  public final ImageView toolsShareQrcode;

  @NonNull
  public final TextView toolsShareScanText;

  /**
   * Private: instances exist only through bind, so every stored view was found and is non-null.
   */
  private ViewHabitDetailShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toolsShareDaysEnd, @NonNull TextView toolsShareDaysStart,
      @NonNull TextView toolsShareDaysValue, @NonNull TextView toolsShareDownloadText,
      @NonNull TextView toolsShareEvent, @NonNull ImageView toolsShareQrcode,
      @NonNull TextView toolsShareScanText) {
    this.rootView = rootView;
    this.toolsShareDaysEnd = toolsShareDaysEnd;
    this.toolsShareDaysStart = toolsShareDaysStart;
    this.toolsShareDaysValue = toolsShareDaysValue;
    this.toolsShareDownloadText = toolsShareDownloadText;
    this.toolsShareEvent = toolsShareEvent;
    this.toolsShareQrcode = toolsShareQrcode;
    this.toolsShareScanText = toolsShareScanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHabitDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHabitDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind to use; when
    // attachToParent is true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_habit_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHabitDetailShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // With tools_share_days_start and tools_share_scan_text both missing, the message names
    // tools_share_days_start, since it is checked earlier.
    missingId: {
      id = R.id.tools_share_days_end;
      TextView toolsShareDaysEnd = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareDaysEnd == null) {
        break missingId;
      }

      id = R.id.tools_share_days_start;
      TextView toolsShareDaysStart = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareDaysStart == null) {
        break missingId;
      }

      id = R.id.tools_share_days_value;
      TextView toolsShareDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (toolsShareDaysValue == null) {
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

      // Reached once all seven lookups succeed; the root must be a LinearLayout for this cast.
      return new ViewHabitDetailShareBinding((LinearLayout) rootView, toolsShareDaysEnd,
          toolsShareDaysStart, toolsShareDaysValue, toolsShareDownloadText, toolsShareEvent,
          toolsShareQrcode, toolsShareScanText);
    }
    // Only the failure path reaches this; getResourceName converts the numeric id to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
