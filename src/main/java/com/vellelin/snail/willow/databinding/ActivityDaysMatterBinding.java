/*
 * Binds the activity_days_matter layout, holding two ImageViews, a RecyclerView and a SpinKitView
 * under a LinearLayout root. The inflate overloads create the view tree and call bind on its root.
 * bind looks up day_matters_back, day_matters_create, days_matter_rv and spin_kit in that order
 * and returns a binding only when all four are found. The first missing ID is reported through a
 * NullPointerException carrying its resource name.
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

public final class ActivityDaysMatterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dayMattersBack;

  @NonNull
  public final ImageView dayMattersCreate;

  /**
   * A direct RecyclerView reference; bind requires a view with this ID of that type, and the
   * binding itself sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView daysMatterRv;

  @NonNull
  public final SpinKitView spinKit;

  private ActivityDaysMatterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dayMattersBack, @NonNull ImageView dayMattersCreate,
      @NonNull RecyclerView daysMatterRv, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.dayMattersBack = dayMattersBack;
    this.dayMattersCreate = dayMattersCreate;
    this.daysMatterRv = daysMatterRv;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaysMatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the inflated root, not the parent, is what bind receives; the
   * root is added to parent afterwards only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityDaysMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_days_matter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaysMatterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.day_matters_back;
      ImageView dayMattersBack = ViewBindings.findChildViewById(rootView, id);
      if (dayMattersBack == null) {
        break missingId;
      }

      id = R.id.day_matters_create;
      ImageView dayMattersCreate = ViewBindings.findChildViewById(rootView, id);
      if (dayMattersCreate == null) {
        break missingId;
      }

      id = R.id.days_matter_rv;
      RecyclerView daysMatterRv = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterRv == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      // spin_kit is the last lookup, so it runs only after the other three succeeded; a null here
      // still sends control to the error path below.
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root is cast to LinearLayout
      // without a check.
      return new ActivityDaysMatterBinding((LinearLayout) rootView, dayMattersBack,
          dayMattersCreate, daysMatterRv, spinKit);
    }
    // Example: if days_matter_rv is missing, the back and create lookups pass, id holds
    // R.id.days_matter_rv, spin_kit is never looked up, and the message names days_matter_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
