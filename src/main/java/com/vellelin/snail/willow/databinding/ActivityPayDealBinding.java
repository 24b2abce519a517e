/*
 * Binds the activity_pay_deal layout: an ImageView, a ProgressBar and a WebView inside a root
 * LinearLayout. inflate builds the tree and always hands the root to bind, which looks up the
 * three ids in order. The binding is created only when all three are found; otherwise a
 * NullPointerException names the first missing resource, so fields are never null.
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

public final class ActivityPayDealBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind needs the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diaryPayDealBack;

  @NonNull
  public final ProgressBar payDealProgress;

  @NonNull
  public final WebView payDealWebview;

  private ActivityPayDealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView diaryPayDealBack, @NonNull ProgressBar payDealProgress,
      @NonNull WebView payDealWebview) {
    this.rootView = rootView;
    this.diaryPayDealBack = diaryPayDealBack;
    this.payDealProgress = payDealProgress;
    this.payDealWebview = payDealWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pay_deal, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that failed and later
    // lookups are skipped.
    missingId: {
      id = R.id.diary_pay_deal_back;
      ImageView diaryPayDealBack = ViewBindings.findChildViewById(rootView, id);
      if (diaryPayDealBack == null) {
        break missingId;
      }

      id = R.id.pay_deal_progress;
      ProgressBar payDealProgress = ViewBindings.findChildViewById(rootView, id);
      if (payDealProgress == null) {
        break missingId;
      }

      id = R.id.pay_deal_webview;
      WebView payDealWebview = ViewBindings.findChildViewById(rootView, id);
      if (payDealWebview == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityPayDealBinding((LinearLayout) rootView, diaryPayDealBack, payDealProgress,
          payDealWebview);
    }
    // Maps id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
