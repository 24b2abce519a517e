/*
 * Wraps the fragment_receive_box layout, whose root is a LinearLayout, and holds its RecyclerView
 * and SmartRefreshLayout as public final fields. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds both children by ID and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentReceiveBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView letterReceiveRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so only bind creates instances, after both views are found.
   */
  private FragmentReceiveBoxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView letterReceiveRv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.letterReceiveRv = letterReceiveRv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, not parent. The root is
    // added manually only on request, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receive_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If
    // letter_receive_rv is absent, the second lookup never runs.
    missingId:
    {
      id = R.id.letter_receive_rv;
      RecyclerView letterReceiveRv = ViewBindings.findChildViewById(rootView, id);
      if (letterReceiveRv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentReceiveBoxBinding((LinearLayout) rootView, letterReceiveRv,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
