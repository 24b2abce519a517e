/*
 * Binds the diary list layout, R.layout.activity_diary_list. bind resolves seven children under a
 * LinearLayout root: filter controls, a RecyclerView and a SmartRefreshLayout. It wraps them in a
 * new instance whose fields never change. inflate only builds the tree and delegates to bind. A
 * layout lacking any of these ids makes bind throw rather than return a partial binding.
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

import com.vellelin.snail.willow.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds only view references; it sets up no listeners, adapters or refresh handling on any of
 * them.
 */
public final class ActivityDiaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diaryListFilterIcon;

  @NonNull
  public final RelativeLayout diaryListFilterLayout;

  @NonNull
  public final ImageView diaryListFilterSearch;

  @NonNull
  public final TextView diaryListFilterText;

  @NonNull
  public final RelativeLayout diaryListFilterTime;

  @NonNull
  public final RecyclerView rvDiaryList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityDiaryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView diaryListFilterIcon, @NonNull RelativeLayout diaryListFilterLayout,
      @NonNull ImageView diaryListFilterSearch, @NonNull TextView diaryListFilterText,
      @NonNull RelativeLayout diaryListFilterTime, @NonNull RecyclerView rvDiaryList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.diaryListFilterIcon = diaryListFilterIcon;
    this.diaryListFilterLayout = diaryListFilterLayout;
    this.diaryListFilterSearch = diaryListFilterSearch;
    this.diaryListFilterText = diaryListFilterText;
    this.diaryListFilterTime = diaryListFilterTime;
    this.rvDiaryList = rvDiaryList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root's layout attributes are not
    // matched to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The ids are checked in the order written, so the reported id is the first absent one. For
    // example, with diary_list_filter_text and rv_diary_list both missing, the block breaks at the
    // fourth lookup and the message names diary_list_filter_text.
    missingId: {
      id = R.id.diary_list_filter_icon;
      ImageView diaryListFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (diaryListFilterIcon == null) {
        break missingId;
      }

      id = R.id.diary_list_filter_layout;
      RelativeLayout diaryListFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryListFilterLayout == null) {
        break missingId;
      }

      id = R.id.diary_list_filter_search;
      ImageView diaryListFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (diaryListFilterSearch == null) {
        break missingId;
      }

      id = R.id.diary_list_filter_text;
      TextView diaryListFilterText = ViewBindings.findChildViewById(rootView, id);
      if (diaryListFilterText == null) {
        break missingId;
      }

      id = R.id.diary_list_filter_time;
      RelativeLayout diaryListFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (diaryListFilterTime == null) {
        break missingId;
      }

      id = R.id.rv_diary_list;
      RecyclerView rvDiaryList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiaryList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityDiaryListBinding((LinearLayout) rootView, diaryListFilterIcon,
          diaryListFilterLayout, diaryListFilterSearch, diaryListFilterText, diaryListFilterTime,
          rvDiaryList, smartRefreshLayout);
    }
    // Reached only through a break, when id holds the failed lookup. getResourceName renders it as
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
