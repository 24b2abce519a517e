/*
 * Binds the activity_account_book layout: a create and a statistics image, a time filter text
 * inside a time selector, a RecyclerView for detail entries, income and expense label/value text
 * pairs, and a plain View named statusBarView. inflate builds the view tree and hands it to bind,
 * which resolves the ten required children by id in a fixed order. A successful bind yields a
 * holder whose final fields are all non-null. A missing view aborts with a NullPointerException
 * carrying that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityAccountBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountBookCreate;

  @NonNull
  public final TextView accountBookFilterTime;

  @NonNull
  public final ImageView accountBookStatistics;

  @NonNull
  public final RelativeLayout accountBookTimeSelector;

  @NonNull
  public final RecyclerView accountDetailList;

  @NonNull
  public final TextView expendLabel;

  @NonNull
  public final TextView expendValue;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView incomeValue;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View statusBarView;

  private ActivityAccountBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountBookCreate, @NonNull TextView accountBookFilterTime,
      @NonNull ImageView accountBookStatistics, @NonNull RelativeLayout accountBookTimeSelector,
      @NonNull RecyclerView accountDetailList, @NonNull TextView expendLabel,
      @NonNull TextView expendValue, @NonNull TextView incomeLabel, @NonNull TextView incomeValue,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.accountBookCreate = accountBookCreate;
    this.accountBookFilterTime = accountBookFilterTime;
    this.accountBookStatistics = accountBookStatistics;
    this.accountBookTimeSelector = accountBookTimeSelector;
    this.accountDetailList = accountDetailList;
    this.expendLabel = expendLabel;
    this.expendValue = expendValue;
    this.incomeLabel = incomeLabel;
    this.incomeValue = incomeValue;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself rather than the
    // parent; attaching is then done by addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block is left either by returning the finished binding or by break; after a
    // break, id still holds the id just tried. For example, a layout lacking expend_value but
    // holding every view checked before it fails with that id, and income_label, income_value and
    // status_bar_view are never searched.
    missingId: {
      id = R.id.account_book_create;
      ImageView accountBookCreate = ViewBindings.findChildViewById(rootView, id);
      if (accountBookCreate == null) {
        break missingId;
      }

      id = R.id.account_book_filter_time;
      TextView accountBookFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (accountBookFilterTime == null) {
        break missingId;
      }

      id = R.id.account_book_statistics;
      ImageView accountBookStatistics = ViewBindings.findChildViewById(rootView, id);
      if (accountBookStatistics == null) {
        break missingId;
      }

      id = R.id.account_book_time_selector;
      RelativeLayout accountBookTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountBookTimeSelector == null) {
        break missingId;
      }

      id = R.id.account_detail_list;
      // Only located here; this class attaches no adapter or layout manager to the list.
      RecyclerView accountDetailList = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailList == null) {
        break missingId;
      }

      id = R.id.expend_label;
      TextView expendLabel = ViewBindings.findChildViewById(rootView, id);
      if (expendLabel == null) {
        break missingId;
      }

      id = R.id.expend_value;
      TextView expendValue = ViewBindings.findChildViewById(rootView, id);
      if (expendValue == null) {
        break missingId;
      }

      id = R.id.income_label;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.income_value;
      TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException before any
      // binding exists.
      return new ActivityAccountBookBinding((LinearLayout) rootView, accountBookCreate,
          accountBookFilterTime, accountBookStatistics, accountBookTimeSelector,
          accountDetailList, expendLabel, expendValue, incomeLabel, incomeValue, statusBarView);
    }
    // getResources turns the int id into its full resource name, so the exception message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
