/*
 * Binds the activity_privacy layout: an ImageView, a ProgressBar and a WebView within a root
 * LinearLayout. Both inflate overloads end in bind, which looks up the three ids in order and
 * builds the binding only if all are present. The first missing view stops it with a
 * NullPointerException carrying that view's resource name.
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

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root, so the layout must start with a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diaryPrivacyBack;

  @NonNull
  public final ProgressBar privacyProgress;

  @NonNull
  public final WebView privacyWebview;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView diaryPrivacyBack, @NonNull ProgressBar privacyProgress,
      @NonNull WebView privacyWebview) {
    this.rootView = rootView;
    this.diaryPrivacyBack = diaryPrivacyBack;
    this.privacyProgress = privacyProgress;
    this.privacyWebview = privacyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root for bind instead of the parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is back, progress, webview; id tracks the current lookup, so a break leaves it at
    // the first missing view.
    missingId: {
      id = R.id.diary_privacy_back;
      ImageView diaryPrivacyBack = ViewBindings.findChildViewById(rootView, id);
      if (diaryPrivacyBack == null) {
        break missingId;
      }

      id = R.id.privacy_progress;
      ProgressBar privacyProgress = ViewBindings.findChildViewById(rootView, id);
      if (privacyProgress == null) {
        break missingId;
      }

      id = R.id.privacy_webview;
      WebView privacyWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException on a
      // non-LinearLayout root.
      return new ActivityPrivacyBinding((LinearLayout) rootView, diaryPrivacyBack, privacyProgress,
          privacyWebview);
    }
    // Converts the failing id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
