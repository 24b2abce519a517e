/*
 * Keeps typed references to the sixteen ButtonBgUi keys of the layout_keyboard layout under a
 * LinearLayout root: ten digit keys plus del, done, dot, dt, plus and sub. inflate creates the
 * layout and hands its root to bind, which looks up all sixteen by ID and builds the binding only
 * when every one is found. Fields are final and set once in the private constructor, so an
 * instance cannot be pointed at another view. Calling bind on a fresh view yields a new instance.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.willow.R;

public final class LayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The digit keys btnKey0 to btnKey9 map one to one onto the IDs btn_key_0 to btn_key_9 in bind.
   */
  @NonNull
  public final ButtonBgUi btnKey0;

  @NonNull
  public final ButtonBgUi btnKey1;

  @NonNull
  public final ButtonBgUi btnKey2;

  @NonNull
  public final ButtonBgUi btnKey3;

  @NonNull
  public final ButtonBgUi btnKey4;

  @NonNull
  public final ButtonBgUi btnKey5;

  @NonNull
  public final ButtonBgUi btnKey6;

  @NonNull
  public final ButtonBgUi btnKey7;

  @NonNull
  public final ButtonBgUi btnKey8;

  @NonNull
  public final ButtonBgUi btnKey9;

  /**
   * The six non-digit keys follow the digits in both the field order and the lookup order in bind.
   */
  @NonNull
  public final ButtonBgUi btnKeyDel;

  @NonNull
  public final ButtonBgUi btnKeyDone;

  @NonNull
  public final ButtonBgUi btnKeyDot;

  @NonNull
  public final ButtonBgUi btnKeyDt;

  @NonNull
  public final ButtonBgUi btnKeyPlus;

  @NonNull
  public final ButtonBgUi btnKeySub;

  /**
   * Only bind calls this constructor, and its argument order must match this parameter list. All
   * sixteen arguments share one type, so a swap would still compile without error.
   */
  private LayoutKeyboardBinding(@NonNull LinearLayout rootView, @NonNull ButtonBgUi btnKey0,
      @NonNull ButtonBgUi btnKey1, @NonNull ButtonBgUi btnKey2, @NonNull ButtonBgUi btnKey3,
      @NonNull ButtonBgUi btnKey4, @NonNull ButtonBgUi btnKey5, @NonNull ButtonBgUi btnKey6,
      @NonNull ButtonBgUi btnKey7, @NonNull ButtonBgUi btnKey8, @NonNull ButtonBgUi btnKey9,
      @NonNull ButtonBgUi btnKeyDel, @NonNull ButtonBgUi btnKeyDone, @NonNull ButtonBgUi btnKeyDot,
      @NonNull ButtonBgUi btnKeyDt, @NonNull ButtonBgUi btnKeyPlus, @NonNull ButtonBgUi btnKeySub) {
    this.rootView = rootView;
    this.btnKey0 = btnKey0;
    this.btnKey1 = btnKey1;
    this.btnKey2 = btnKey2;
    this.btnKey3 = btnKey3;
    this.btnKey4 = btnKey4;
    this.btnKey5 = btnKey5;
    this.btnKey6 = btnKey6;
    this.btnKey7 = btnKey7;
    this.btnKey8 = btnKey8;
    this.btnKey9 = btnKey9;
    this.btnKeyDel = btnKeyDel;
    this.btnKeyDone = btnKeyDone;
    this.btnKeyDot = btnKeyDot;
    this.btnKeyDt = btnKeyDt;
    this.btnKeyPlus = btnKeyPlus;
    this.btnKeySub = btnKeySub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the keyboard root comes back detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and parent only supplies layout params. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run from btn_key_0 through btn_key_sub in this fixed order, so when several keys
      // are missing the earliest one is reported. For example, btn_key_2 is reported if both
      // btn_key_2 and btn_key_dot are absent.
      id = R.id.btn_key_0;
      ButtonBgUi btnKey0 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey0 == null) {
        break missingId;
      }

      id = R.id.btn_key_1;
      ButtonBgUi btnKey1 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey1 == null) {
        break missingId;
      }

      id = R.id.btn_key_2;
      ButtonBgUi btnKey2 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey2 == null) {
        break missingId;
      }

      id = R.id.btn_key_3;
      ButtonBgUi btnKey3 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey3 == null) {
        break missingId;
      }

      id = R.id.btn_key_4;
      ButtonBgUi btnKey4 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey4 == null) {
        break missingId;
      }

      id = R.id.btn_key_5;
      ButtonBgUi btnKey5 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey5 == null) {
        break missingId;
      }

      id = R.id.btn_key_6;
      ButtonBgUi btnKey6 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey6 == null) {
        break missingId;
      }

      id = R.id.btn_key_7;
      ButtonBgUi btnKey7 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey7 == null) {
        break missingId;
      }

      id = R.id.btn_key_8;
      ButtonBgUi btnKey8 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey8 == null) {
        break missingId;
      }

      id = R.id.btn_key_9;
      ButtonBgUi btnKey9 = ViewBindings.findChildViewById(rootView, id);
      if (btnKey9 == null) {
        break missingId;
      }

      id = R.id.btn_key_del;
      ButtonBgUi btnKeyDel = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyDel == null) {
        break missingId;
      }

      id = R.id.btn_key_done;
      ButtonBgUi btnKeyDone = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyDone == null) {
        break missingId;
      }

      id = R.id.btn_key_dot;
      ButtonBgUi btnKeyDot = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyDot == null) {
        break missingId;
      }

      id = R.id.btn_key_dt;
      ButtonBgUi btnKeyDt = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyDt == null) {
        break missingId;
      }

      id = R.id.btn_key_plus;
      ButtonBgUi btnKeyPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyPlus == null) {
        break missingId;
      }

      id = R.id.btn_key_sub;
      ButtonBgUi btnKeySub = ViewBindings.findChildViewById(rootView, id);
      if (btnKeySub == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups succeed. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new LayoutKeyboardBinding((LinearLayout) rootView, btnKey0, btnKey1, btnKey2, btnKey3,
          btnKey4, btnKey5, btnKey6, btnKey7, btnKey8, btnKey9, btnKeyDel, btnKeyDone, btnKeyDot,
          btnKeyDt, btnKeyPlus, btnKeySub);
    }
    // id still holds the ID tried last before the break, which is the missing key. getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing key is reported as a NullPointerException rather than left as a null field, so
    // callers see the failure when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
