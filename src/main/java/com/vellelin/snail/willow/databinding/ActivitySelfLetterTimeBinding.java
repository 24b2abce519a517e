/*
 * Binds the back ImageView, the RecyclerView and the send TextView of the self-letter-time layout
 * under a LinearLayout root. inflate builds R.layout.activity_self_letter_time and passes the root
 * to bind, which can also be called alone. bind looks up the three ids in turn and returns a
 * binding only when all three are found; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivitySelfLetterTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selfLetterTimeBack;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView selfLetterTimeRv;

  @NonNull
  public final TextView selfLetterTimeSend;

  private ActivitySelfLetterTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selfLetterTimeBack, @NonNull RecyclerView selfLetterTimeRv,
      @NonNull TextView selfLetterTimeSend) {
    this.rootView = rootView;
    this.selfLetterTimeBack = selfLetterTimeBack;
    this.selfLetterTimeRv = selfLetterTimeRv;
    this.selfLetterTimeSend = selfLetterTimeSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static ActivitySelfLetterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfLetterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; when attaching, addView does
    // it afterwards.
    View root = inflater.inflate(R.layout.activity_self_letter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfLetterTimeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // The order of lookups decides which id the error reports: with self_letter_time_rv and
    // self_letter_time_send both absent, the message names self_letter_time_rv.
    missingId: {
      id = R.id.self_letter_time_back;
      ImageView selfLetterTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (selfLetterTimeBack == null) {
        break missingId;
      }

      id = R.id.self_letter_time_rv;
      // Returns null when nothing under rootView has this id; a view of a non-RecyclerView class
      // with this id throws ClassCastException here.
      RecyclerView selfLetterTimeRv = ViewBindings.findChildViewById(rootView, id);
      if (selfLetterTimeRv == null) {
        break missingId;
      }

      id = R.id.self_letter_time_send;
      TextView selfLetterTimeSend = ViewBindings.findChildViewById(rootView, id);
      if (selfLetterTimeSend == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ActivitySelfLetterTimeBinding((LinearLayout) rootView, selfLetterTimeBack,
          selfLetterTimeRv, selfLetterTimeSend);
    }
    // Converts the failed id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
