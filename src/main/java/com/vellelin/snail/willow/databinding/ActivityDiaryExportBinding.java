/*
 * Gives typed access to the views of the diary export screen. inflate builds the tree from
 * R.layout.activity_diary_export and passes its root to bind. bind looks up twelve child views by
 * id and stores them, with the root, in a new instance. bind can also be called on its own with a
 * root inflated elsewhere. Each call yields a fresh binding whose fields never change. If any id
 * is absent, bind throws before an instance exists, so no partly filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.willow.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityDiaryExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectionSelect;

  @NonNull
  public final ImageView diaryExportBack;

  @NonNull
  public final TextView diaryExportEndLabel;

  @NonNull
  public final RelativeLayout diaryExportEndLayout;

  @NonNull
  public final TextView diaryExportEndTime;

  @NonNull
  public final RecyclerView diaryExportList;

  @NonNull
  public final TextView diaryExportStartLabel;

  @NonNull
  public final RelativeLayout diaryExportStartLayout;

  @NonNull
  public final TextView diaryExportStartTime;

  @NonNull
  public final ButtonBgUi exportDiaryBtn;

  @NonNull
  public final TextView exportHistoryLabel;

  @NonNull
  public final SpinKitView spinKit;

  private ActivityDiaryExportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectionSelect, @NonNull ImageView diaryExportBack,
      @NonNull TextView diaryExportEndLabel, @NonNull RelativeLayout diaryExportEndLayout,
      @NonNull TextView diaryExportEndTime, @NonNull RecyclerView diaryExportList,
      @NonNull TextView diaryExportStartLabel, @NonNull RelativeLayout diaryExportStartLayout,
      @NonNull TextView diaryExportStartTime, @NonNull ButtonBgUi exportDiaryBtn,
      @NonNull TextView exportHistoryLabel, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.collectionSelect = collectionSelect;
    this.diaryExportBack = diaryExportBack;
    this.diaryExportEndLabel = diaryExportEndLabel;
    this.diaryExportEndLayout = diaryExportEndLayout;
    this.diaryExportEndTime = diaryExportEndTime;
    this.diaryExportList = diaryExportList;
    this.diaryExportStartLabel = diaryExportStartLabel;
    this.diaryExportStartLayout = diaryExportStartLayout;
    this.diaryExportStartTime = diaryExportStartTime;
    this.exportDiaryBtn = exportDiaryBtn;
    this.exportHistoryLabel = exportHistoryLabel;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityDiaryExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the add is done by hand below. This means the
    // value passed to bind is always the layout's own root rather than the parent. As a result,
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_diary_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in a fixed order inside the labelled block, and the first null breaks out
   * with id still holding that id. For example, if diary_export_back is absent, collection_select
   * is found, id becomes R.id.diary_export_back, the check breaks and the message names it. Later
   * ids are never checked, so with several views missing only the first in this order is reported.
   */
  @NonNull
  public static ActivityDiaryExportBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collection_select;
      TextView collectionSelect = ViewBindings.findChildViewById(rootView, id);
      if (collectionSelect == null) {
        break missingId;
      }

      id = R.id.diary_export_back;
      ImageView diaryExportBack = ViewBindings.findChildViewById(rootView, id);
      if (diaryExportBack == null) {
        break missingId;
      }

      id = R.id.diary_export_end_label;
      TextView diaryExportEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (diaryExportEndLabel == null) {
        break missingId;
      }

      id = R.id.diary_export_end_layout;
      RelativeLayout diaryExportEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryExportEndLayout == null) {
        break missingId;
      }

      id = R.id.diary_export_end_time;
      TextView diaryExportEndTime = ViewBindings.findChildViewById(rootView, id);
      if (diaryExportEndTime == null) {
        break missingId;
      }

      id = R.id.diary_export_list;
      RecyclerView diaryExportList = ViewBindings.findChildViewById(rootView, id);
      if (diaryExportList == null) {
        break missingId;
      }

      id = R.id.diary_export_start_label;
      TextView diaryExportStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (diaryExportStartLabel == null) {
        break missingId;
      }

      id = R.id.diary_export_start_layout;
      RelativeLayout diaryExportStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryExportStartLayout == null) {
        break missingId;
      }

      id = R.id.diary_export_start_time;
      TextView diaryExportStartTime = ViewBindings.findChildViewById(rootView, id);
      if (diaryExportStartTime == null) {
        break missingId;
      }

      id = R.id.export_diary_btn;
      ButtonBgUi exportDiaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportDiaryBtn == null) {
        break missingId;
      }

      id = R.id.export_history_label;
      TextView exportHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (exportHistoryLabel == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. rootView must still be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityDiaryExportBinding((LinearLayout) rootView, collectionSelect,
          diaryExportBack, diaryExportEndLabel, diaryExportEndLayout, diaryExportEndTime,
          diaryExportList, diaryExportStartLabel, diaryExportStartLayout, diaryExportStartTime,
          exportDiaryBtn, exportHistoryLabel, spinKit);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message points
    // at the missing view. It throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
