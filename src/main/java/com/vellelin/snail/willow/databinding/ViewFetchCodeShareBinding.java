/*
 * Binds layout view_fetch_code_share: a LinearLayout root, a LinearLayout found by
 * fetch_code_layout and six TextViews found by item_letter_code_1 through item_letter_code_6.
 * inflate creates the layout and sends its root to bind; bind can also be called on an existing
 * view. bind performs seven lookups in declaration order and builds the binding only if none
 * returns null; otherwise it throws a NullPointerException naming the first id that was not found.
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

public final class ViewFetchCodeShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fetchCodeLayout;

  /**
   * The six TextViews are separate fields rather than an array, so code that handles them in
   * sequence has to name each one.
   */
  @NonNull
  public final TextView itemLetterCode1;

  @NonNull
  public final TextView itemLetterCode2;

  @NonNull
  public final TextView itemLetterCode3;

  @NonNull
  public final TextView itemLetterCode4;

  @NonNull
  public final TextView itemLetterCode5;

  @NonNull
  public final TextView itemLetterCode6;

  /**
   * Private: instances exist only through bind, so every stored view was found and is non-null.
   */
  private ViewFetchCodeShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fetchCodeLayout, @NonNull TextView itemLetterCode1,
      @NonNull TextView itemLetterCode2, @NonNull TextView itemLetterCode3,
      @NonNull TextView itemLetterCode4, @NonNull TextView itemLetterCode5,
      @NonNull TextView itemLetterCode6) {
    this.rootView = rootView;
    this.fetchCodeLayout = fetchCodeLayout;
    this.itemLetterCode1 = itemLetterCode1;
    this.itemLetterCode2 = itemLetterCode2;
    this.itemLetterCode3 = itemLetterCode3;
    this.itemLetterCode4 = itemLetterCode4;
    this.itemLetterCode5 = itemLetterCode5;
    this.itemLetterCode6 = itemLetterCode6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFetchCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFetchCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true, addView is called on it.
    View root = inflater.inflate(R.layout.view_fetch_code_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFetchCodeShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.fetch_code_layout;
      LinearLayout fetchCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fetchCodeLayout == null) {
        break missingId;
      }

      // The numbered ids are checked 1 to 6 in turn; if only item_letter_code_4 is missing,
      // lookups 1 to 3 succeed and the fourth breaks out, so the error names item_letter_code_4.
      id = R.id.item_letter_code_1;
      TextView itemLetterCode1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode1 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_2;
      TextView itemLetterCode2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode2 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_3;
      TextView itemLetterCode3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode3 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_4;
      TextView itemLetterCode4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode4 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_5;
      TextView itemLetterCode5 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode5 == null) {
        break missingId;
      }

      id = R.id.item_letter_code_6;
      TextView itemLetterCode6 = ViewBindings.findChildViewById(rootView, id);
      if (itemLetterCode6 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven child lookups; a root of
      // another type fails with ClassCastException at this point.
      return new ViewFetchCodeShareBinding((LinearLayout) rootView, fetchCodeLayout,
          itemLetterCode1, itemLetterCode2, itemLetterCode3, itemLetterCode4, itemLetterCode5,
          itemLetterCode6);
    }
    // getResourceName gives the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
