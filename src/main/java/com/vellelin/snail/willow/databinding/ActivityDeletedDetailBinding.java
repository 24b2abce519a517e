/*
 * Binds the activity_deleted_detail layout to typed references for its eleven required child
 * views. inflate builds the tree and calls bind. bind finds each view by id in turn and throws on
 * the first one that is missing, so a returned binding has every field set. The root must be a
 * LinearLayout, and the two TextImageHorView fields need views of that type at their ids.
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
 * Instances come only from bind; each public field is final and fixed for the binding's life.
 */
public final class ActivityDeletedDetailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. All child lookups search beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at deleted_detail_mood must be a TextImageHorView or a subclass, because bind assigns
   * the lookup result directly to this type.
   */
  @NonNull
  public final TextImageHorView deletedDetailMood;

  @NonNull
  public final TextView deletedDetailTextNum;

  @NonNull
  public final TextView deletedDetailTimeDay;

  @NonNull
  public final TextView deletedDetailTimeMonth;

  @NonNull
  public final RelativeLayout deletedDetailTimeOutter;

  @NonNull
  public final TextView deletedDetailTimeWeek;

  @NonNull
  public final TextView deletedDetailTitle;

  /**
   * Only the reference is found and stored here. Nothing in this class loads content into the
   * WebView.
   */
  @NonNull
  public final WebView deletedDetailWebview;

  @NonNull
  public final TextImageHorView deletedDetailWether;

  @NonNull
  public final ImageView ivDeletedDetailBack;

  @NonNull
  public final ImageView ivDeletedMoreAction;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been
   * checked.
   */
  private ActivityDeletedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageHorView deletedDetailMood, @NonNull TextView deletedDetailTextNum,
      @NonNull TextView deletedDetailTimeDay, @NonNull TextView deletedDetailTimeMonth,
      @NonNull RelativeLayout deletedDetailTimeOutter, @NonNull TextView deletedDetailTimeWeek,
      @NonNull TextView deletedDetailTitle, @NonNull WebView deletedDetailWebview,
      @NonNull TextImageHorView deletedDetailWether, @NonNull ImageView ivDeletedDetailBack,
      @NonNull ImageView ivDeletedMoreAction) {
    this.rootView = rootView;
    this.deletedDetailMood = deletedDetailMood;
    this.deletedDetailTextNum = deletedDetailTextNum;
    this.deletedDetailTimeDay = deletedDetailTimeDay;
    this.deletedDetailTimeMonth = deletedDetailTimeMonth;
    this.deletedDetailTimeOutter = deletedDetailTimeOutter;
    this.deletedDetailTimeWeek = deletedDetailTimeWeek;
    this.deletedDetailTitle = deletedDetailTitle;
    this.deletedDetailWebview = deletedDetailWebview;
    this.deletedDetailWether = deletedDetailWether;
    this.ivDeletedDetailBack = ivDeletedDetailBack;
    this.ivDeletedMoreAction = ivDeletedMoreAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeletedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeletedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root rather than parent. The
    // layout parameters still come from parent when one is given.
    View root = inflater.inflate(R.layout.activity_deleted_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; if parent is null while attachToParent is true, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the tree already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeletedDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups follow field order. For example, if deleted_detail_title and deleted_detail_webview
    // are both missing, the search stops at the title and reports only that one.
    missingId: {
      id = R.id.deleted_detail_mood;
      TextImageHorView deletedDetailMood = ViewBindings.findChildViewById(rootView, id);
      if (deletedDetailMood == null) {
        break missingId;
      }

      id = R.id.deleted_detail_text_num;
      TextView deletedDetailTextNum = ViewBindings.findChildViewById(rootView, id);
      if (deletedDetailTextNum == null) {
        break missingId;
      }

      id = R.id.deleted_detail_time_day;
      TextView deletedDetailTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (deletedDetailTimeDay == null) {
        break missingId;
      }

      id = R.id.deleted_detail_time_month;
      TextView deletedDetailTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (deletedDetailTimeMonth == null) {
        break missingId;
      }

      id = R.id.deleted_detail_time_outter;
      RelativeLayout deletedDetailTimeOutter = ViewBindings.findChildViewById(rootView, id);
      if (deletedDetailTimeOutter == null) {
        break missingId;
      }

      id = R.id.deleted_detail_time_week;
      TextView deletedDetailTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (deletedDetailTimeWeek == null) {
        break missingId;
      }

      id = R.id.deleted_detail_title;
      TextView deletedDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (deletedDetailTitle == null) {
        break missingId;
      }

      id = R.id.deleted_detail_webview;
      WebView deletedDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (deletedDetailWebview == null) {
        break missingId;
      }

      id = R.id.deleted_detail_wether;
      TextImageHorView deletedDetailWether = ViewBindings.findChildViewById(rootView, id);
      if (deletedDetailWether == null) {
        break missingId;
      }

      id = R.id.iv_deleted_detail_back;
      ImageView ivDeletedDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletedDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_deleted_more_action;
      ImageView ivDeletedMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletedMoreAction == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast still throws a ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityDeletedDetailBinding((LinearLayout) rootView, deletedDetailMood,
          deletedDetailTextNum, deletedDetailTimeDay, deletedDetailTimeMonth,
          deletedDetailTimeOutter, deletedDetailTimeWeek, deletedDetailTitle, deletedDetailWebview,
          deletedDetailWether, ivDeletedDetailBack, ivDeletedMoreAction);
    }
    // Converts the failing numeric id into its package:id/entry name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
