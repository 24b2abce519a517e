/*
 * Binds the activity_account_create layout: a back image, a save text, a SegmentTabLayout tab bar
 * and a FrameLayout container. Creation goes through inflate and then bind. bind checks the four
 * children in order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.view.tab.SegmentTabLayout;
import com.vellelin.snail.willow.R;

public final class ActivityAccountCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountBookCreateBack;

  /**
   * A FrameLayout container; this class only locates it and places nothing inside it.
   */
  @NonNull
  public final FrameLayout accountBookCreateContainer;

  @NonNull
  public final TextView accountBookCreateSave;

  /**
   * SegmentTabLayout comes from the com.vellelin.snail.view.tab package; bind locates it under the
   * root like every other child, so it must carry the account_book_tab id in the layout.
   */
  @NonNull
  public final SegmentTabLayout accountBookTab;

  private ActivityAccountCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountBookCreateBack,
      @NonNull FrameLayout accountBookCreateContainer, @NonNull TextView accountBookCreateSave,
      @NonNull SegmentTabLayout accountBookTab) {
    this.rootView = rootView;
    this.accountBookCreateBack = accountBookCreateBack;
    this.accountBookCreateContainer = accountBookCreateContainer;
    this.accountBookCreateSave = accountBookCreateSave;
    this.accountBookTab = accountBookTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build the root's layout params
    // from parent without adding it; the add happens below only on request.
    View root = inflater.inflate(R.layout.activity_account_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error: with back and container present but
    // account_book_create_save missing, the exception names the save view and the tab is never
    // looked up.
    missingId: {
      id = R.id.account_book_create_back;
      ImageView accountBookCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (accountBookCreateBack == null) {
        break missingId;
      }

      id = R.id.account_book_create_container;
      FrameLayout accountBookCreateContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountBookCreateContainer == null) {
        break missingId;
      }

      id = R.id.account_book_create_save;
      TextView accountBookCreateSave = ViewBindings.findChildViewById(rootView, id);
      if (accountBookCreateSave == null) {
        break missingId;
      }

      id = R.id.account_book_tab;
      SegmentTabLayout accountBookTab = ViewBindings.findChildViewById(rootView, id);
      if (accountBookTab == null) {
        break missingId;
      }

      return new ActivityAccountCreateBinding((LinearLayout) rootView, accountBookCreateBack,
          accountBookCreateContainer, accountBookCreateSave, accountBookTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
