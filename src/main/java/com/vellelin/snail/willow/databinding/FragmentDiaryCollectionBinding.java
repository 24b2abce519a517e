/*
 * Binds the fragment_diary_collection layout to its LinearLayout root and four children: a
 * RecyclerView list, an ImageView, a SpinKitView and a plain View. Both inflate overloads inflate
 * the layout, attach it only on request, and delegate to bind. bind resolves the children in order
 * and returns the holder only when all four exist. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class FragmentDiaryCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView diaryCollectionList;

  @NonNull
  public final ImageView ivDiaryCollectionCreate;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Typed as a plain View because any view class in the layout satisfies this lookup. Only its
   * presence under the id is checked.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Private, so construction happens only in bind after every child has passed its null check.
   */
  private FragmentDiaryCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView diaryCollectionList, @NonNull ImageView ivDiaryCollectionCreate,
      @NonNull SpinKitView spinKit, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.diaryCollectionList = diaryCollectionList;
    this.ivDiaryCollectionCreate = ivDiaryCollectionCreate;
    this.spinKit = spinKit;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind always gets the inflated root. When attachToParent is true
    // the parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.fragment_diary_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryCollectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // A break here carries id to the error path. For example, with the list and ImageView present
    // but spin_kit missing, the third check breaks and R.id.spin_kit is reported, while
    // status_bar_view is never looked up.
    missingId: {
      id = R.id.diary_collection_list;
      RecyclerView diaryCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (diaryCollectionList == null) {
        break missingId;
      }

      id = R.id.iv_diary_collection_create;
      ImageView ivDiaryCollectionCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryCollectionCreate == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // This is the last lookup, so a missing status_bar_view is reported only when the three
      // earlier children are all present.
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentDiaryCollectionBinding((LinearLayout) rootView, diaryCollectionList,
          ivDiaryCollectionCreate, spinKit, statusBarView);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
