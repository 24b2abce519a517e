/*
 * Binds the activity_modify_signature layout, exposing an EditText for input, an ImageView and a
 * TextView found inside a root LinearLayout. Both inflate overloads end in bind, which looks the
 * three ids up in order and builds the binding only when all exist. On the first missing view it
 * throws NullPointerException with that view's resource name, so an instance never holds a null
 * view.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

public final class ActivityModifySignatureBinding implements ViewBinding {
  /**
   * Returned from getRoot; bind casts the given root to LinearLayout, so the layout must start
   * with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText diaryModifySignatureInput;

  @NonNull
  public final ImageView diarySignatureModifyBack;

  @NonNull
  public final TextView diarySignatureModifySave;

  private ActivityModifySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull EditText diaryModifySignatureInput, @NonNull ImageView diarySignatureModifyBack,
      @NonNull TextView diarySignatureModifySave) {
    this.rootView = rootView;
    this.diaryModifySignatureInput = diaryModifySignatureInput;
    this.diarySignatureModifyBack = diarySignatureModifyBack;
    this.diarySignatureModifySave = diarySignatureModifySave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent; attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_modify_signature, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifySignatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so the break leaves it at the first view that is missing.
    missingId: {
      id = R.id.diary_modify_signature_input;
      EditText diaryModifySignatureInput = ViewBindings.findChildViewById(rootView, id);
      if (diaryModifySignatureInput == null) {
        break missingId;
      }

      id = R.id.diary_signature_modify_back;
      ImageView diarySignatureModifyBack = ViewBindings.findChildViewById(rootView, id);
      if (diarySignatureModifyBack == null) {
        break missingId;
      }

      id = R.id.diary_signature_modify_save;
      TextView diarySignatureModifySave = ViewBindings.findChildViewById(rootView, id);
      if (diarySignatureModifySave == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new ActivityModifySignatureBinding((LinearLayout) rootView, diaryModifySignatureInput,
          diarySignatureModifyBack, diarySignatureModifySave);
    }
    // Resolves id to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
