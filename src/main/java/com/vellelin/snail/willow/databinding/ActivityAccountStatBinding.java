/*
 * Holds typed references to the back image, the container frame and the SegmentTabLayout of the
 * activity_account_stat layout, whose root is a LinearLayout. Both inflate overloads end in bind,
 * which looks up each required child by ID. bind either returns an instance with every field set
 * or throws a NullPointerException naming the first view it could not find.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.view.tab.SegmentTabLayout;
import com.vellelin.snail.willow.R;

public final class ActivityAccountStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountBookStatBack;

  @NonNull
  public final FrameLayout accountBookStatContainer;

  @NonNull
  public final SegmentTabLayout accountBookStatTab;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityAccountStatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountBookStatBack, @NonNull FrameLayout accountBookStatContainer,
      @NonNull SegmentTabLayout accountBookStatTab) {
    this.rootView = rootView;
    this.accountBookStatBack = accountBookStatBack;
    this.accountBookStatContainer = accountBookStatContainer;
    this.accountBookStatTab = accountBookStatTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountStatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout parameters while inflate
    // returns the root itself rather than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_account_stat, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountStatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves this labeled block early, skipping the constructor while id still holds the
    // ID of the lookup that failed.
    missingId: {
      id = R.id.account_book_stat_back;
      ImageView accountBookStatBack = ViewBindings.findChildViewById(rootView, id);
      if (accountBookStatBack == null) {
        break missingId;
      }

      id = R.id.account_book_stat_container;
      FrameLayout accountBookStatContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountBookStatContainer == null) {
        break missingId;
      }

      id = R.id.account_book_stat_tab;
      SegmentTabLayout accountBookStatTab = ViewBindings.findChildViewById(rootView, id);
      if (accountBookStatTab == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountStatBinding((LinearLayout) rootView, accountBookStatBack,
          accountBookStatContainer, accountBookStatTab);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
