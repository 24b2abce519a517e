/*
 * Gives typed access to the six views of the daily share card: date, source and text labels, media
 * and QR-code images, and the CardView that holds them. Either inflate overload inflates the
 * layout and sends its root to bind. bind resolves all six ids in a fixed order before creating
 * the holder. A returned binding therefore always has every field set. The first id that cannot be
 * found aborts binding with a NullPointerException carrying its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ViewDailyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailyShareContentDt;

  @NonNull
  public final ImageView dailyShareContentMedia;

  @NonNull
  public final ImageView dailyShareContentQrcode;

  @NonNull
  public final TextView dailyShareContentSource;

  @NonNull
  public final TextView dailyShareContentText;

  /**
   * Bound as a CardView, so the view with share_card_view in the layout must be a CardView or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CardView shareCardView;

  /**
   * Private; bind is the only caller, and it passes the six views in field order after checking
   * each for null.
   */
  private ViewDailyShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dailyShareContentDt, @NonNull ImageView dailyShareContentMedia,
      @NonNull ImageView dailyShareContentQrcode, @NonNull TextView dailyShareContentSource,
      @NonNull TextView dailyShareContentText, @NonNull CardView shareCardView) {
    this.rootView = rootView;
    this.dailyShareContentDt = dailyShareContentDt;
    this.dailyShareContentMedia = dailyShareContentMedia;
    this.dailyShareContentQrcode = dailyShareContentQrcode;
    this.dailyShareContentSource = dailyShareContentSource;
    this.dailyShareContentText = dailyShareContentText;
    this.shareCardView = shareCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the card is inflated detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // type. The explicit addView below attaches it only when requested, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_daily_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Example: if daily_share_content_media and share_card_view are both missing, the second
    // lookup breaks first. The error names daily_share_content_media, and the remaining four ids
    // are never searched.
    missingId: {
      id = R.id.daily_share_content_dt;
      // ViewBindings.findChildViewById searches the children of rootView, so the root itself is
      // never matched by these ids.
      TextView dailyShareContentDt = ViewBindings.findChildViewById(rootView, id);
      if (dailyShareContentDt == null) {
        break missingId;
      }

      id = R.id.daily_share_content_media;
      ImageView dailyShareContentMedia = ViewBindings.findChildViewById(rootView, id);
      if (dailyShareContentMedia == null) {
        break missingId;
      }

      id = R.id.daily_share_content_qrcode;
      ImageView dailyShareContentQrcode = ViewBindings.findChildViewById(rootView, id);
      if (dailyShareContentQrcode == null) {
        break missingId;
      }

      id = R.id.daily_share_content_source;
      TextView dailyShareContentSource = ViewBindings.findChildViewById(rootView, id);
      if (dailyShareContentSource == null) {
        break missingId;
      }

      id = R.id.daily_share_content_text;
      TextView dailyShareContentText = ViewBindings.findChildViewById(rootView, id);
      if (dailyShareContentText == null) {
        break missingId;
      }

      id = R.id.share_card_view;
      CardView shareCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareCardView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast then requires the layout's
      // root to be a LinearLayout and throws a ClassCastException otherwise.
      return new ViewDailyShareBinding((LinearLayout) rootView, dailyShareContentDt,
          dailyShareContentMedia, dailyShareContentQrcode, dailyShareContentSource,
          dailyShareContentText, shareCardView);
    }
    // Runs only after a break, so id holds exactly the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
