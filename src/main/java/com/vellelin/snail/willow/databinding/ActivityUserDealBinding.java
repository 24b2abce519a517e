/*
 * Binds the activity_user_deal layout to an ImageView, a ProgressBar and a WebView, each of them
 * required. Creation goes through inflate, which delegates to bind, or through bind directly. bind
 * looks the three IDs up in order and constructs the object only when all are found.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityUserDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diaryUserdealBack;

  @NonNull
  public final ProgressBar userDealProgress;

  /**
   * Uses the platform android.webkit.WebView class, so a layout that declares another web view
   * type under this ID fails bind with ClassCastException.
   */
  @NonNull
  public final WebView userDealWebview;

  private ActivityUserDealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView diaryUserdealBack, @NonNull ProgressBar userDealProgress,
      @NonNull WebView userDealWebview) {
    this.rootView = rootView;
    this.diaryUserdealBack = diaryUserdealBack;
    this.userDealProgress = userDealProgress;
    this.userDealWebview = userDealWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attaching; the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDealBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups, a layout missing only user_deal_progress stops at the second and reports
    // that ID; user_deal_webview is never checked.
    missingId: {
      id = R.id.diary_userdeal_back;
      ImageView diaryUserdealBack = ViewBindings.findChildViewById(rootView, id);
      if (diaryUserdealBack == null) {
        break missingId;
      }

      id = R.id.user_deal_progress;
      ProgressBar userDealProgress = ViewBindings.findChildViewById(rootView, id);
      if (userDealProgress == null) {
        break missingId;
      }

      id = R.id.user_deal_webview;
      WebView userDealWebview = ViewBindings.findChildViewById(rootView, id);
      if (userDealWebview == null) {
        break missingId;
      }

      return new ActivityUserDealBinding((LinearLayout) rootView, diaryUserdealBack,
          userDealProgress, userDealWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a mismatch between the layout and this class surfaces
    // as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
