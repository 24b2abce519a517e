/*
 * Binds the diary search layout, R.layout.activity_diary_search. bind finds six children and
 * stores them with the LinearLayout root: a back image, a search button text, a SearchEditText, a
 * RecyclerView, a SmartRefreshLayout and a SpinKitView. inflate only builds the tree and calls
 * bind. If any id is absent, bind throws and no instance is made.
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

import com.vellelin.adp.widget.edittext.SearchEditText;
import com.vellelin.snail.willow.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and assigned once by the private constructor. Each reference therefore stays
 * the view found at bind time for the life of the binding.
 */
public final class ActivityDiarySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diarySearchBack;

  @NonNull
  public final TextView diarySearchBtn;

  @NonNull
  public final SearchEditText diarySearchInput;

  @NonNull
  public final RecyclerView rvDiaryList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SpinKitView spinKit;

  private ActivityDiarySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView diarySearchBack, @NonNull TextView diarySearchBtn,
      @NonNull SearchEditText diarySearchInput, @NonNull RecyclerView rvDiaryList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.diarySearchBack = diarySearchBack;
    this.diarySearchBtn = diarySearchBtn;
    this.diarySearchInput = diarySearchInput;
    this.rvDiaryList = rvDiaryList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiarySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiarySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiarySearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.diary_search_back;
      ImageView diarySearchBack = ViewBindings.findChildViewById(rootView, id);
      if (diarySearchBack == null) {
        break missingId;
      }

      id = R.id.diary_search_btn;
      TextView diarySearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (diarySearchBtn == null) {
        break missingId;
      }

      id = R.id.diary_search_input;
      SearchEditText diarySearchInput = ViewBindings.findChildViewById(rootView, id);
      if (diarySearchInput == null) {
        break missingId;
      }

      // rv_diary_list and smart_refresh_layout are also the ids looked up by the diary list
      // binding. Each lookup searches only below this rootView, so the same ids resolve to this
      // layout's own views.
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Built only when all six lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityDiarySearchBinding((LinearLayout) rootView, diarySearchBack, diarySearchBtn,
          diarySearchInput, rvDiaryList, smartRefreshLayout, spinKit);
    }
    // id still holds the lookup that failed, since each assignment comes before its check.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
