/*
 * Binds the activity_daily_share layout, keeping two ImageViews and an XBanner under a
 * LinearLayout root. Each inflate overload inflates the layout and passes the root to bind. bind
 * resolves daily_share_btn_share, daily_share_swiper and iv_daily_share_back in order and
 * constructs the binding only if all three are present. Otherwise it throws a NullPointerException
 * that names the first ID it could not find.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.stx.xhb.androidx.XBanner;

public final class ActivityDailyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dailyShareBtnShare;

  /**
   * Typed as XBanner; bind assigns the lookup result to this type, so the view with this ID must
   * be an XBanner or one of its subclasses.
   */
  @NonNull
  public final XBanner dailyShareSwiper;

  @NonNull
  public final ImageView ivDailyShareBack;

  private ActivityDailyShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dailyShareBtnShare, @NonNull XBanner dailyShareSwiper,
      @NonNull ImageView ivDailyShareBack) {
    this.rootView = rootView;
    this.dailyShareBtnShare = dailyShareBtnShare;
    this.dailyShareSwiper = dailyShareSwiper;
    this.ivDailyShareBack = ivDailyShareBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation with attach false, so the value handed to
   * bind is always the inflated root, and parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityDailyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daily_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.daily_share_btn_share;
      ImageView dailyShareBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (dailyShareBtnShare == null) {
        break missingId;
      }

      id = R.id.daily_share_swiper;
      // A view with this ID that is not an XBanner throws ClassCastException at this assignment,
      // before any null check.
      XBanner dailyShareSwiper = ViewBindings.findChildViewById(rootView, id);
      if (dailyShareSwiper == null) {
        break missingId;
      }

      id = R.id.iv_daily_share_back;
      ImageView ivDailyShareBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyShareBack == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root is cast without a check.
      return new ActivityDailyShareBinding((LinearLayout) rootView, dailyShareBtnShare,
          dailyShareSwiper, ivDailyShareBack);
    }
    // Example: if iv_daily_share_back is missing, the first two lookups pass, id stays at
    // R.id.iv_daily_share_back, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
