/*
 * Binds the memory-day list screen's back and create images, its RecyclerView and its SpinKitView
 * spinner to typed final fields. Inflating goes through the two inflate overloads, which both
 * finish in bind. bind resolves the four children under the root in a fixed order and builds the
 * instance only if every one is present. Otherwise it throws a NullPointerException that names the
 * first missing id.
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

public final class ActivityMemoryDayBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot; it must be a LinearLayout for bind's cast to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memoryDayBack;

  @NonNull
  public final ImageView memoryDayCreate;

  @NonNull
  public final RecyclerView memoryDaysRv;

  @NonNull
  public final SpinKitView spinKit;

  private ActivityMemoryDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView memoryDayBack, @NonNull ImageView memoryDayCreate,
      @NonNull RecyclerView memoryDaysRv, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.memoryDayBack = memoryDayBack;
    this.memoryDayCreate = memoryDayCreate;
    this.memoryDaysRv = memoryDaysRv;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens afterwards through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_memory_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryDayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // When a lookup fails the break exits with id still set; if spin_kit alone is absent, the
    // three earlier views are found, and the message then names spin_kit.
    missingId: {
      id = R.id.memory_day_back;
      ImageView memoryDayBack = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayBack == null) {
        break missingId;
      }

      id = R.id.memory_day_create;
      ImageView memoryDayCreate = ViewBindings.findChildViewById(rootView, id);
      if (memoryDayCreate == null) {
        break missingId;
      }

      id = R.id.memory_days_rv;
      RecyclerView memoryDaysRv = ViewBindings.findChildViewById(rootView, id);
      if (memoryDaysRv == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The two ImageViews share a type, so the back and create arguments must keep this order.
      return new ActivityMemoryDayBinding((LinearLayout) rootView, memoryDayBack, memoryDayCreate,
          memoryDaysRv, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
