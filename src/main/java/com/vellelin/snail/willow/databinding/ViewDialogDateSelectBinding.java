/*
 * Binds layout view_dialog_date_select: a LinearLayout root, two TextViews found by ids
 * date_select_cancel and date_select_confirm, and a DatePicker found by date_selector. Either
 * inflate overload inflates the layout and forwards its root to bind; callers holding an existing
 * hierarchy can call bind themselves. bind checks the three ids in that order and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ViewDialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateSelectCancel;

  @NonNull
  public final TextView dateSelectConfirm;

  /**
   * Must be a DatePicker under the root; a different view type with this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final DatePicker dateSelector;

  private ViewDialogDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateSelectCancel, @NonNull TextView dateSelectConfirm,
      @NonNull DatePicker dateSelector) {
    this.rootView = rootView;
    this.dateSelectCancel = dateSelectCancel;
    this.dateSelectConfirm = dateSelectConfirm;
    this.dateSelector = dateSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_date_select, parent, false);
    // With true, parent must be non-null, since the root is added to it with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogDateSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.date_select_cancel;
      TextView dateSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectCancel == null) {
        break missingId;
      }

      id = R.id.date_select_confirm;
      TextView dateSelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectConfirm == null) {
        break missingId;
      }

      id = R.id.date_selector;
      DatePicker dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout for this cast.
      return new ViewDialogDateSelectBinding((LinearLayout) rootView, dateSelectCancel,
          dateSelectConfirm, dateSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
