/*
 * Wraps the fragment_stranger_box layout, whose root is a LinearLayout with no child views bound,
 * so callers get a typed root. Both inflate overloads end in bind, which checks for null and casts
 * the root.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellelin.snail.willow.R;

public final class FragmentStrangerBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentStrangerBoxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrangerBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrangerBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params;
    // attaching is done by addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_stranger_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrangerBoxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout, so bind must be given
    // this layout's root.
    return new FragmentStrangerBoxBinding((LinearLayout) rootView);
  }
}
