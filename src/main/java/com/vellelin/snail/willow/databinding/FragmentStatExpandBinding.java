/*
 * Wraps the fragment_stat_expand layout, whose root is a RelativeLayout, and exposes six child
 * views as public final fields. The fields cover a time filter label and its selector, a total
 * label, a PieChart from the charting library, a RecyclerView list and a top container. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves every ID in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentStatExpandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountBookFilterTime;

  /**
   * Typed as the charting library's PieChart, so the layout must declare that chart class for this
   * ID.
   */
  @NonNull
  public final PieChart accountBookPieStatExpand;

  @NonNull
  public final TextView accountBookStatTotal;

  @NonNull
  public final RelativeLayout accountBookTimeSelector;

  @NonNull
  public final RecyclerView accountStatExpandList;

  @NonNull
  public final RelativeLayout layoutStatTop;

  /**
   * Private, so bind is the only caller, and it passes only views whose lookups returned non-null.
   */
  private FragmentStatExpandBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountBookFilterTime, @NonNull PieChart accountBookPieStatExpand,
      @NonNull TextView accountBookStatTotal, @NonNull RelativeLayout accountBookTimeSelector,
      @NonNull RecyclerView accountStatExpandList, @NonNull RelativeLayout layoutStatTop) {
    this.rootView = rootView;
    this.accountBookFilterTime = accountBookFilterTime;
    this.accountBookPieStatExpand = accountBookPieStatExpand;
    this.accountBookStatTotal = accountBookStatTotal;
    this.accountBookTimeSelector = accountBookTimeSelector;
    this.accountStatExpandList = accountStatExpandList;
    this.layoutStatTop = layoutStatTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout_ attributes yield no layout params, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, and parent still supplies
    // layout params. The view is added manually only when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_stat_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so the error path reports the first
    // missing view. For example, if account_book_stat_total is missing, the first two lookups
    // pass, the third returns null, and the message names account_book_stat_total.
    missingId:
    {
      id = R.id.account_book_filter_time;
      TextView accountBookFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (accountBookFilterTime == null) {
        break missingId;
      }

      id = R.id.account_book_pie_stat_expand;
      // A view with this ID but another class fails the assignment with ClassCastException rather
      // than the missing-view exception.
      PieChart accountBookPieStatExpand = ViewBindings.findChildViewById(rootView, id);
      if (accountBookPieStatExpand == null) {
        break missingId;
      }

      id = R.id.account_book_stat_total;
      TextView accountBookStatTotal = ViewBindings.findChildViewById(rootView, id);
      if (accountBookStatTotal == null) {
        break missingId;
      }

      id = R.id.account_book_time_selector;
      RelativeLayout accountBookTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountBookTimeSelector == null) {
        break missingId;
      }

      id = R.id.account_stat_expand_list;
      RecyclerView accountStatExpandList = ViewBindings.findChildViewById(rootView, id);
      if (accountStatExpandList == null) {
        break missingId;
      }

      id = R.id.layout_stat_top;
      RelativeLayout layoutStatTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatTop == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root given to bind to be
      // a RelativeLayout.
      return new FragmentStatExpandBinding((RelativeLayout) rootView, accountBookFilterTime,
          accountBookPieStatExpand, accountBookStatTotal, accountBookTimeSelector,
          accountStatExpandList, layoutStatTop);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
