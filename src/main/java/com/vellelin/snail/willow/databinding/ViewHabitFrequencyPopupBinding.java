/*
 * Wraps the inflated view_habit_frequency_popup layout in a holder that gives typed access to its
 * LinearLayout root and five child views. The three-argument inflate builds the view tree and
 * passes it to bind, which finds each child by id and calls the private constructor only after
 * that. The one-argument inflate forwards with no parent. Since bind is the only way to get an
 * instance, a holder never exists with a child missing.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.utils.NumberPickerView;

public final class ViewHabitFrequencyPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView frequencyPopupCancel;

  @NonNull
  public final TextView frequencyPopupConfirm;

  @NonNull
  public final NumberPickerView frequencyPopupNum;

  @NonNull
  public final TextView frequencyPopupNumEnd;

  @NonNull
  public final TextView frequencyPopupNumStart;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ViewHabitFrequencyPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView frequencyPopupCancel, @NonNull TextView frequencyPopupConfirm,
      @NonNull NumberPickerView frequencyPopupNum, @NonNull TextView frequencyPopupNumEnd,
      @NonNull TextView frequencyPopupNumStart) {
    this.rootView = rootView;
    this.frequencyPopupCancel = frequencyPopupCancel;
    this.frequencyPopupConfirm = frequencyPopupConfirm;
    this.frequencyPopupNum = frequencyPopupNum;
    this.frequencyPopupNumEnd = frequencyPopupNumEnd;
    this.frequencyPopupNumStart = frequencyPopupNumStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHabitFrequencyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHabitFrequencyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout params, while the call
    // still returns the layout root itself, which bind needs; the manual addView then attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.view_habit_frequency_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHabitFrequencyPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, so if several children are missing the message names the
      // first, frequency_popup_cancel ahead of the rest.
      id = R.id.frequency_popup_cancel;
      TextView frequencyPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (frequencyPopupCancel == null) {
        break missingId;
      }

      id = R.id.frequency_popup_confirm;
      TextView frequencyPopupConfirm = ViewBindings.findChildViewById(rootView, id);
      if (frequencyPopupConfirm == null) {
        break missingId;
      }

      id = R.id.frequency_popup_num;
      NumberPickerView frequencyPopupNum = ViewBindings.findChildViewById(rootView, id);
      if (frequencyPopupNum == null) {
        break missingId;
      }

      id = R.id.frequency_popup_num_end;
      TextView frequencyPopupNumEnd = ViewBindings.findChildViewById(rootView, id);
      if (frequencyPopupNumEnd == null) {
        break missingId;
      }

      id = R.id.frequency_popup_num_start;
      TextView frequencyPopupNumStart = ViewBindings.findChildViewById(rootView, id);
      if (frequencyPopupNumStart == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ViewHabitFrequencyPopupBinding((LinearLayout) rootView, frequencyPopupCancel,
          frequencyPopupConfirm, frequencyPopupNum, frequencyPopupNumEnd, frequencyPopupNumStart);
    }
    // getResourceName yields the package:type/entry form of the id, so the message can name the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
