/*
 * Binds the views of the activity_user_summary layout to final fields so callers can use them by
 * type instead of by id. The shorter inflate overload delegates to the longer one with no parent,
 * and both finish in bind, which can also wrap a tree inflated elsewhere. bind looks up ten ids,
 * from user_summary_back to user_summary_yearly, and aborts on the first missing one with a
 * NullPointerException naming it. Otherwise it builds the binding through the private constructor,
 * with the root cast to LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityUserSummaryBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userSummaryBack;

  @NonNull
  public final TextView userSummaryNick;

  @NonNull
  public final TextView userSummaryOnlineDays;

  @NonNull
  public final ImageView userSummaryRight;

  @NonNull
  public final TextView userSummaryTotalDiary;

  @NonNull
  public final TextView userSummaryTotalImage;

  @NonNull
  public final TextView userSummaryTotalLabel;

  @NonNull
  public final TextView userSummaryTotalText;

  @NonNull
  public final TextView userSummaryTotalVideo;

  @NonNull
  public final RecyclerView userSummaryYearly;

  /**
   * Only bind calls this, after all ten views were found, so no field is ever null.
   */
  private ActivityUserSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userSummaryBack, @NonNull TextView userSummaryNick,
      @NonNull TextView userSummaryOnlineDays, @NonNull ImageView userSummaryRight,
      @NonNull TextView userSummaryTotalDiary, @NonNull TextView userSummaryTotalImage,
      @NonNull TextView userSummaryTotalLabel, @NonNull TextView userSummaryTotalText,
      @NonNull TextView userSummaryTotalVideo, @NonNull RecyclerView userSummaryYearly) {
    this.rootView = rootView;
    this.userSummaryBack = userSummaryBack;
    this.userSummaryNick = userSummaryNick;
    this.userSummaryOnlineDays = userSummaryOnlineDays;
    this.userSummaryRight = userSummaryRight;
    this.userSummaryTotalDiary = userSummaryTotalDiary;
    this.userSummaryTotalImage = userSummaryTotalImage;
    this.userSummaryTotalLabel = userSummaryTotalLabel;
    this.userSummaryTotalText = userSummaryTotalText;
    this.userSummaryTotalVideo = userSummaryTotalVideo;
    this.userSummaryYearly = userSummaryYearly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached; the caller receives a root with no parent and must attach
   * it.
   */
  @NonNull
  public static ActivityUserSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterwards, so root is always the layout's
    // own top view, which bind expects; inflating with attach set to true would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_user_summary, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still set to the id just searched.
    missingId: {
      id = R.id.user_summary_back;
      ImageView userSummaryBack = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryBack == null) {
        break missingId;
      }

      id = R.id.user_summary_nick;
      TextView userSummaryNick = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryNick == null) {
        break missingId;
      }

      id = R.id.user_summary_online_days;
      TextView userSummaryOnlineDays = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryOnlineDays == null) {
        break missingId;
      }

      id = R.id.user_summary_right;
      ImageView userSummaryRight = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryRight == null) {
        break missingId;
      }

      id = R.id.user_summary_total_diary;
      TextView userSummaryTotalDiary = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryTotalDiary == null) {
        break missingId;
      }

      id = R.id.user_summary_total_image;
      TextView userSummaryTotalImage = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryTotalImage == null) {
        break missingId;
      }

      id = R.id.user_summary_total_label;
      TextView userSummaryTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryTotalLabel == null) {
        break missingId;
      }

      id = R.id.user_summary_total_text;
      TextView userSummaryTotalText = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryTotalText == null) {
        break missingId;
      }

      id = R.id.user_summary_total_video;
      TextView userSummaryTotalVideo = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryTotalVideo == null) {
        break missingId;
      }

      id = R.id.user_summary_yearly;
      // findChildViewById is generic, so assigning its result to a RecyclerView variable casts it:
      // a user_summary_yearly view of another class throws ClassCastException here rather than the
      // missing-view error.
      RecyclerView userSummaryYearly = ViewBindings.findChildViewById(rootView, id);
      if (userSummaryYearly == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityUserSummaryBinding((LinearLayout) rootView, userSummaryBack,
          userSummaryNick, userSummaryOnlineDays, userSummaryRight, userSummaryTotalDiary,
          userSummaryTotalImage, userSummaryTotalLabel, userSummaryTotalText, userSummaryTotalVideo,
          userSummaryYearly);
    }
    // Turns the int id into its resource name for the message, e.g. a missing
    // user_summary_total_video gives a message ending in :id/user_summary_total_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
