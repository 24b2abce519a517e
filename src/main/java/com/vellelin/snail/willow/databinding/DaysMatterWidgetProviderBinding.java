/*
 * Binds the days_matter_widget_provider layout to its RelativeLayout root and nine children. These
 * are a nested RelativeLayout, a LinearLayout for the distance row, five TextViews (distance
 * start, value and end, event, time label) and two ImageViews named next and pre. The inflate
 * overloads inflate the layout, optionally attach it, and call bind. bind looks the children up in
 * the fixed order of the fields, and builds the holder only after every lookup succeeds. The first
 * id not found ends binding with a NullPointerException that names it, so a layout change that
 * drops or renames a child fails at bind time.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * view tree.
 */
public final class DaysMatterWidgetProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a RelativeLayout distinct from the root. findChildViewById searches only below the
   * root, so the root carrying this id would not satisfy the lookup.
   */
  @NonNull
  public final RelativeLayout daysMatterWidgetLayout;

  @NonNull
  public final LinearLayout widgetDaysMatterDistance;

  @NonNull
  public final TextView widgetDaysMatterDistanceEnd;

  @NonNull
  public final TextView widgetDaysMatterDistanceStart;

  @NonNull
  public final TextView widgetDaysMatterDistanceValue;

  @NonNull
  public final TextView widgetDaysMatterEvent;

  @NonNull
  public final ImageView widgetDaysMatterNext;

  @NonNull
  public final ImageView widgetDaysMatterPre;

  @NonNull
  public final TextView widgetDaysMatterTimeLabel;

  /**
   * Private, so the only path to an instance is bind, after all nine children have been found.
   */
  private DaysMatterWidgetProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout daysMatterWidgetLayout,
      @NonNull LinearLayout widgetDaysMatterDistance,
      @NonNull TextView widgetDaysMatterDistanceEnd,
      @NonNull TextView widgetDaysMatterDistanceStart,
      @NonNull TextView widgetDaysMatterDistanceValue, @NonNull TextView widgetDaysMatterEvent,
      @NonNull ImageView widgetDaysMatterNext, @NonNull ImageView widgetDaysMatterPre,
      @NonNull TextView widgetDaysMatterTimeLabel) {
    this.rootView = rootView;
    this.daysMatterWidgetLayout = daysMatterWidgetLayout;
    this.widgetDaysMatterDistance = widgetDaysMatterDistance;
    this.widgetDaysMatterDistanceEnd = widgetDaysMatterDistanceEnd;
    this.widgetDaysMatterDistanceStart = widgetDaysMatterDistanceStart;
    this.widgetDaysMatterDistanceValue = widgetDaysMatterDistanceValue;
    this.widgetDaysMatterEvent = widgetDaysMatterEvent;
    this.widgetDaysMatterNext = widgetDaysMatterNext;
    this.widgetDaysMatterPre = widgetDaysMatterPre;
    this.widgetDaysMatterTimeLabel = widgetDaysMatterTimeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaysMatterWidgetProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaysMatterWidgetProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly. The addView below performs
    // attachment and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.days_matter_widget_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaysMatterWidgetProviderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // Each check assigns id before its lookup, so a break leaves id naming the failure. For
    // example, a layout that lacks widget_days_matter_event passes the first five checks, breaks
    // at the sixth, and the exception reports R.id.widget_days_matter_event. Any later views that
    // are also absent go unreported.
    missingId: {
      id = R.id.days_matter_widget_layout;
      // This searches descendants only. The same search is repeated for each child below, once per
      // id.
      RelativeLayout daysMatterWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysMatterWidgetLayout == null) {
        break missingId;
      }

      id = R.id.widget_days_matter_distance;
      LinearLayout widgetDaysMatterDistance = ViewBindings.findChildViewById(rootView, id);
      if (widgetDaysMatterDistance == null) {
        break missingId;
      }

      id = R.id.widget_days_matter_distance_end;
      TextView widgetDaysMatterDistanceEnd = ViewBindings.findChildViewById(rootView, id);
      if (widgetDaysMatterDistanceEnd == null) {
        break missingId;
      }

      id = R.id.widget_days_matter_distance_start;
      TextView widgetDaysMatterDistanceStart = ViewBindings.findChildViewById(rootView, id);
      if (widgetDaysMatterDistanceStart == null) {
        break missingId;
      }

      id = R.id.widget_days_matter_distance_value;
      TextView widgetDaysMatterDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (widgetDaysMatterDistanceValue == null) {
        break missingId;
      }

      id = R.id.widget_days_matter_event;
      TextView widgetDaysMatterEvent = ViewBindings.findChildViewById(rootView, id);
      if (widgetDaysMatterEvent == null) {
        break missingId;
      }

      id = R.id.widget_days_matter_next;
      ImageView widgetDaysMatterNext = ViewBindings.findChildViewById(rootView, id);
      if (widgetDaysMatterNext == null) {
        break missingId;
      }

      id = R.id.widget_days_matter_pre;
      ImageView widgetDaysMatterPre = ViewBindings.findChildViewById(rootView, id);
      if (widgetDaysMatterPre == null) {
        break missingId;
      }

      id = R.id.widget_days_matter_time_label;
      TextView widgetDaysMatterTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetDaysMatterTimeLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a RelativeLayout, even though all
      // nine children were found.
      return new DaysMatterWidgetProviderBinding((RelativeLayout) rootView, daysMatterWidgetLayout,
          widgetDaysMatterDistance, widgetDaysMatterDistanceEnd, widgetDaysMatterDistanceStart,
          widgetDaysMatterDistanceValue, widgetDaysMatterEvent, widgetDaysMatterNext,
          widgetDaysMatterPre, widgetDaysMatterTimeLabel);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
