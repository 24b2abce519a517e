/*
 * Gives typed access to the main screen's tab container, bottom tab bar and view pager, all found
 * under one RelativeLayout root. Either inflate overload builds the root and passes it to bind.
 * bind resolves the three children in order and throws a NullPointerException naming the first one
 * it cannot find. Otherwise the private constructor fixes them in final fields.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.adp.widget.NoScrollViewPager;
import com.vellelin.snail.view.tab.BottomTabLayout;
import com.vellelin.snail.willow.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, not a LinearLayout; bind's cast throws ClassCastException
   * if the layout's top element is of a different type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainTabContainer;

  @NonNull
  public final BottomTabLayout mainTablayout;

  @NonNull
  public final NoScrollViewPager mainViewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainTabContainer, @NonNull BottomTabLayout mainTablayout,
      @NonNull NoScrollViewPager mainViewPager) {
    this.rootView = rootView;
    this.mainTabContainer = mainTabContainer;
    this.mainTablayout = mainTablayout;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params from the XML have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break carries out the id that failed; for example, a missing main_tablayout stops the
    // search before main_view_pager is looked up, and the error names main_tablayout.
    missingId: {
      id = R.id.main_tab_container;
      LinearLayout mainTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainTabContainer == null) {
        break missingId;
      }

      id = R.id.main_tablayout;
      BottomTabLayout mainTablayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTablayout == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      NoScrollViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, mainTabContainer, mainTablayout,
          mainViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
