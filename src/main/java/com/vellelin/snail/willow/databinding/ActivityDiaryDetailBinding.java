/*
 * Binds the activity_diary_detail layout to typed references for eleven required child views.
 * inflate builds the tree from the layout and passes its root to bind. bind looks each view up by
 * id and creates the binding only when every one is present. The root must be a LinearLayout, and
 * the fields for diary_detail_mood and diary_detail_wether need TextImageHorView views at those
 * ids.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.adp.widget.TextImageHorView;
import com.vellelin.snail.willow.R;

/**
 * Each public field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class ActivityDiaryDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot. Every child field was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup straight to TextImageHorView, so a view of another type at this id
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextImageHorView diaryDetailMood;

  @NonNull
  public final TextView diaryDetailTextNum;

  @NonNull
  public final TextView diaryDetailTimeDay;

  @NonNull
  public final TextView diaryDetailTimeMonth;

  @NonNull
  public final RelativeLayout diaryDetailTimeOutter;

  @NonNull
  public final TextView diaryDetailTimeWeek;

  @NonNull
  public final TextView diaryDetailTitle;

  /**
   * Only the reference is held. Nothing here loads a page or sets up the WebView.
   */
  @NonNull
  public final WebView diaryDetailWebview;

  @NonNull
  public final TextImageHorView diaryDetailWether;

  @NonNull
  public final ImageView ivDiaryDetailBack;

  @NonNull
  public final ImageView ivDiaryMoreAction;

  /**
   * Private constructor; it trusts bind to have checked every argument for null.
   */
  private ActivityDiaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageHorView diaryDetailMood, @NonNull TextView diaryDetailTextNum,
      @NonNull TextView diaryDetailTimeDay, @NonNull TextView diaryDetailTimeMonth,
      @NonNull RelativeLayout diaryDetailTimeOutter, @NonNull TextView diaryDetailTimeWeek,
      @NonNull TextView diaryDetailTitle, @NonNull WebView diaryDetailWebview,
      @NonNull TextImageHorView diaryDetailWether, @NonNull ImageView ivDiaryDetailBack,
      @NonNull ImageView ivDiaryMoreAction) {
    this.rootView = rootView;
    this.diaryDetailMood = diaryDetailMood;
    this.diaryDetailTextNum = diaryDetailTextNum;
    this.diaryDetailTimeDay = diaryDetailTimeDay;
    this.diaryDetailTimeMonth = diaryDetailTimeMonth;
    this.diaryDetailTimeOutter = diaryDetailTimeOutter;
    this.diaryDetailTimeWeek = diaryDetailTimeWeek;
    this.diaryDetailTitle = diaryDetailTitle;
    this.diaryDetailWebview = diaryDetailWebview;
    this.diaryDetailWether = diaryDetailWether;
    this.ivDiaryDetailBack = ivDiaryDetailBack;
    this.ivDiaryMoreAction = ivDiaryMoreAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's root view even when a parent is given;
    // attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // A missing view makes bind throw after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups stop at the first failure, in field order. For example, with diary_detail_time_day
    // and diary_detail_title both absent, only diary_detail_time_day is reported.
    missingId: {
      id = R.id.diary_detail_mood;
      TextImageHorView diaryDetailMood = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailMood == null) {
        break missingId;
      }

      id = R.id.diary_detail_text_num;
      TextView diaryDetailTextNum = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailTextNum == null) {
        break missingId;
      }

      id = R.id.diary_detail_time_day;
      TextView diaryDetailTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailTimeDay == null) {
        break missingId;
      }

      id = R.id.diary_detail_time_month;
      TextView diaryDetailTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailTimeMonth == null) {
        break missingId;
      }

      id = R.id.diary_detail_time_outter;
      RelativeLayout diaryDetailTimeOutter = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailTimeOutter == null) {
        break missingId;
      }

      id = R.id.diary_detail_time_week;
      TextView diaryDetailTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailTimeWeek == null) {
        break missingId;
      }

      id = R.id.diary_detail_title;
      TextView diaryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailTitle == null) {
        break missingId;
      }

      id = R.id.diary_detail_webview;
      WebView diaryDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailWebview == null) {
        break missingId;
      }

      id = R.id.diary_detail_wether;
      TextImageHorView diaryDetailWether = ViewBindings.findChildViewById(rootView, id);
      if (diaryDetailWether == null) {
        break missingId;
      }

      id = R.id.iv_diary_detail_back;
      ImageView ivDiaryDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_diary_more_action;
      ImageView ivDiaryMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryMoreAction == null) {
        break missingId;
      }

      // Runs only once all eleven views are found. The cast to LinearLayout can still throw a
      // ClassCastException for a root of another type.
      return new ActivityDiaryDetailBinding((LinearLayout) rootView, diaryDetailMood,
          diaryDetailTextNum, diaryDetailTimeDay, diaryDetailTimeMonth, diaryDetailTimeOutter,
          diaryDetailTimeWeek, diaryDetailTitle, diaryDetailWebview, diaryDetailWether,
          ivDiaryDetailBack, ivDiaryMoreAction);
    }
    // Maps the failing numeric id to a package:id/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so no partial binding ever
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
