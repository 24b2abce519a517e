/*
 * Wraps the fragment_expand layout, whose root is a RelativeLayout, and exposes seven of its child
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

public final class FragmentExpandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView expandCateRv;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final RelativeLayout expandInputLayout;

  /**
   * Typed as the app's own AbKeyboardView, so the layout must declare that class here, or the
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final AbKeyboardView expandKeyboardView;

  @NonNull
  public final TextView expandLabel;

  @NonNull
  public final EditText expandRemarkInput;

  @NonNull
  public final EditText expandValue;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentExpandBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView expandCateRv, @NonNull ImageView expandIcon,
      @NonNull RelativeLayout expandInputLayout, @NonNull AbKeyboardView expandKeyboardView,
      @NonNull TextView expandLabel, @NonNull EditText expandRemarkInput,
      @NonNull EditText expandValue) {
    this.rootView = rootView;
    this.expandCateRv = expandCateRv;
    this.expandIcon = expandIcon;
    this.expandInputLayout = expandInputLayout;
    this.expandKeyboardView = expandKeyboardView;
    this.expandLabel = expandLabel;
    this.expandRemarkInput = expandRemarkInput;
    this.expandValue = expandValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML layout_ attributes
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false yields the layout's own root, and parent
    // still shapes its layout params. Adding the view manually afterwards keeps that root for
    // bind. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out reports the right view. For example,
    // if expand_label is absent, the first four lookups pass, id holds expand_label, and the
    // message names it.
    missingId:
    {
      id = R.id.expand_cate_rv;
      RecyclerView expandCateRv = ViewBindings.findChildViewById(rootView, id);
      if (expandCateRv == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.expand_input_layout;
      RelativeLayout expandInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandInputLayout == null) {
        break missingId;
      }

      id = R.id.expand_keyboard_view;
      // findChildViewById searches the views beneath rootView, so the root itself is never
      // matched.
      AbKeyboardView expandKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (expandKeyboardView == null) {
        break missingId;
      }

      id = R.id.expand_label;
      TextView expandLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandLabel == null) {
        break missingId;
      }

      id = R.id.expand_remark_input;
      EditText expandRemarkInput = ViewBindings.findChildViewById(rootView, id);
      if (expandRemarkInput == null) {
        break missingId;
      }

      id = R.id.expand_value;
      EditText expandValue = ViewBindings.findChildViewById(rootView, id);
      if (expandValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the root passed
      // to bind to be a RelativeLayout.
      return new FragmentExpandBinding((RelativeLayout) rootView, expandCateRv, expandIcon,
          expandInputLayout, expandKeyboardView, expandLabel, expandRemarkInput, expandValue);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
