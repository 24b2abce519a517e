/*
 * Binds the draft detail layout, R.layout.activity_draft_detail. bind resolves eleven children
 * under a LinearLayout root: two TextImageHorView items, five TextViews, the RelativeLayout
 * draftDetailTimeOutter, a WebView and two ImageViews. inflate only builds the tree and calls
 * bind. Each result is a fresh set of references that never change, and any missing id makes bind
 * throw rather than return.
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
 * Only bind calls the private constructor, and only after all eleven lookups returned non-null.
 * Every public field is therefore non-null for any instance.
 */
public final class ActivityDraftDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageHorView draftDetailMood;

  @NonNull
  public final TextView draftDetailTextNum;

  @NonNull
  public final TextView draftDetailTimeDay;

  @NonNull
  public final TextView draftDetailTimeMonth;

  @NonNull
  public final RelativeLayout draftDetailTimeOutter;

  @NonNull
  public final TextView draftDetailTimeWeek;

  @NonNull
  public final TextView draftDetailTitle;

  /**
   * The WebView is found like any other child. The binding loads no content into it and changes
   * none of its settings.
   */
  @NonNull
  public final WebView draftDetailWeb;

  @NonNull
  public final TextImageHorView draftDetailWether;

  @NonNull
  public final ImageView ivDraftDetailBack;

  @NonNull
  public final ImageView ivDraftMoreAction;

  private ActivityDraftDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageHorView draftDetailMood, @NonNull TextView draftDetailTextNum,
      @NonNull TextView draftDetailTimeDay, @NonNull TextView draftDetailTimeMonth,
      @NonNull RelativeLayout draftDetailTimeOutter, @NonNull TextView draftDetailTimeWeek,
      @NonNull TextView draftDetailTitle, @NonNull WebView draftDetailWeb,
      @NonNull TextImageHorView draftDetailWether, @NonNull ImageView ivDraftDetailBack,
      @NonNull ImageView ivDraftMoreAction) {
    this.rootView = rootView;
    this.draftDetailMood = draftDetailMood;
    this.draftDetailTextNum = draftDetailTextNum;
    this.draftDetailTimeDay = draftDetailTimeDay;
    this.draftDetailTimeMonth = draftDetailTimeMonth;
    this.draftDetailTimeOutter = draftDetailTimeOutter;
    this.draftDetailTimeWeek = draftDetailTimeWeek;
    this.draftDetailTitle = draftDetailTitle;
    this.draftDetailWeb = draftDetailWeb;
    this.draftDetailWether = draftDetailWether;
    this.ivDraftDetailBack = ivDraftDetailBack;
    this.ivDraftMoreAction = ivDraftMoreAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDraftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params for the root. addView below
    // does the attaching when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_draft_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores the id before looking it up, so on a null the break leaves id naming that
    // view. For example, if draft_detail_web is absent, the first seven lookups succeed, id
    // becomes R.id.draft_detail_web and the eighth check breaks. draft_detail_wether and the two
    // image ids are then never checked.
    missingId: {
      id = R.id.draft_detail_mood;
      TextImageHorView draftDetailMood = ViewBindings.findChildViewById(rootView, id);
      if (draftDetailMood == null) {
        break missingId;
      }

      id = R.id.draft_detail_text_num;
      TextView draftDetailTextNum = ViewBindings.findChildViewById(rootView, id);
      if (draftDetailTextNum == null) {
        break missingId;
      }

      id = R.id.draft_detail_time_day;
      TextView draftDetailTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (draftDetailTimeDay == null) {
        break missingId;
      }

      id = R.id.draft_detail_time_month;
      TextView draftDetailTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (draftDetailTimeMonth == null) {
        break missingId;
      }

      id = R.id.draft_detail_time_outter;
      RelativeLayout draftDetailTimeOutter = ViewBindings.findChildViewById(rootView, id);
      if (draftDetailTimeOutter == null) {
        break missingId;
      }

      id = R.id.draft_detail_time_week;
      TextView draftDetailTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (draftDetailTimeWeek == null) {
        break missingId;
      }

      id = R.id.draft_detail_title;
      TextView draftDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftDetailTitle == null) {
        break missingId;
      }

      id = R.id.draft_detail_web;
      WebView draftDetailWeb = ViewBindings.findChildViewById(rootView, id);
      if (draftDetailWeb == null) {
        break missingId;
      }

      id = R.id.draft_detail_wether;
      TextImageHorView draftDetailWether = ViewBindings.findChildViewById(rootView, id);
      if (draftDetailWether == null) {
        break missingId;
      }

      id = R.id.iv_draft_detail_back;
      ImageView ivDraftDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_draft_more_action;
      ImageView ivDraftMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftMoreAction == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. rootView must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityDraftDetailBinding((LinearLayout) rootView, draftDetailMood,
          draftDetailTextNum, draftDetailTimeDay, draftDetailTimeMonth, draftDetailTimeOutter,
          draftDetailTimeWeek, draftDetailTitle, draftDetailWeb, draftDetailWether,
          ivDraftDetailBack, ivDraftMoreAction);
    }
    // getResourceName gives the id's full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
