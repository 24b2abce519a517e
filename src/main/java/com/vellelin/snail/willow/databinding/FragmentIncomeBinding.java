/*
 * Wraps the fragment_income layout, whose root is a RelativeLayout, and exposes seven of its child
 * views as public final fields. The fields cover a category list, an icon, a label, two text
 * inputs, their container and an AbKeyboardView. Both inflate overloads inflate the layout and
 * delegate to bind. bind looks up every child by ID in a fixed order and succeeds only if all
 * seven are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.utils.AbKeyboardView;

public final class FragmentIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView incomeCateRv;

  @NonNull
  public final ImageView incomeIcon;

  @NonNull
  public final RelativeLayout incomeInputLayout;

  /**
   * Typed as the app's own AbKeyboardView, so the layout must declare that class here, or the
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final AbKeyboardView incomeKeyboardView;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final EditText incomeRemarkInput;

  @NonNull
  public final EditText incomeValue;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView incomeCateRv, @NonNull ImageView incomeIcon,
      @NonNull RelativeLayout incomeInputLayout, @NonNull AbKeyboardView incomeKeyboardView,
      @NonNull TextView incomeLabel, @NonNull EditText incomeRemarkInput,
      @NonNull EditText incomeValue) {
    this.rootView = rootView;
    this.incomeCateRv = incomeCateRv;
    this.incomeIcon = incomeIcon;
    this.incomeInputLayout = incomeInputLayout;
    this.incomeKeyboardView = incomeKeyboardView;
    this.incomeLabel = incomeLabel;
    this.incomeRemarkInput = incomeRemarkInput;
    this.incomeValue = incomeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML layout_ attributes
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false yields the layout's own root, and parent
    // still shapes its layout params. Adding the view manually afterwards keeps that root for
    // bind. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out reports the right view. For example,
    // if income_remark_input is absent, five lookups pass, id holds income_remark_input, and the
    // message names it.
    missingId:
    {
      id = R.id.income_cate_rv;
      RecyclerView incomeCateRv = ViewBindings.findChildViewById(rootView, id);
      if (incomeCateRv == null) {
        break missingId;
      }

      id = R.id.income_icon;
      ImageView incomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (incomeIcon == null) {
        break missingId;
      }

      id = R.id.income_input_layout;
      RelativeLayout incomeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeInputLayout == null) {
        break missingId;
      }

      id = R.id.income_keyboard_view;
      // findChildViewById searches the views beneath rootView, so the root itself is never
      // matched.
      AbKeyboardView incomeKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (incomeKeyboardView == null) {
        break missingId;
      }

      id = R.id.income_label;
      TextView incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.income_remark_input;
      EditText incomeRemarkInput = ViewBindings.findChildViewById(rootView, id);
      if (incomeRemarkInput == null) {
        break missingId;
      }

      id = R.id.income_value;
      EditText incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the root passed
      // to bind to be a RelativeLayout.
      return new FragmentIncomeBinding((RelativeLayout) rootView, incomeCateRv, incomeIcon,
          incomeInputLayout, incomeKeyboardView, incomeLabel, incomeRemarkInput, incomeValue);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
