/*
 * Binds the activity_modify_nick layout, exposing an EditText, an ImageView and a TextView from
 * inside its root LinearLayout. inflate builds the tree and always passes it to bind, which checks
 * the three ids in order and creates the binding only when all are present. A missing view raises
 * NullPointerException naming its resource.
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

public final class ActivityModifyNickBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText diaryModifyNickInput;

  @NonNull
  public final ImageView diaryNickModifyBack;

  @NonNull
  public final TextView diaryNickModifySave;

  private ActivityModifyNickBinding(@NonNull LinearLayout rootView,
      @NonNull EditText diaryModifyNickInput, @NonNull ImageView diaryNickModifyBack,
      @NonNull TextView diaryNickModifySave) {
    this.rootView = rootView;
    this.diaryModifyNickInput = diaryModifyNickInput;
    this.diaryNickModifyBack = diaryNickModifyBack;
    this.diaryNickModifySave = diaryNickModifySave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, which bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_modify_nick, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order input, back, save; id is set before each, so on a break it names
    // the failed one and the rest are skipped.
    missingId: {
      id = R.id.diary_modify_nick_input;
      EditText diaryModifyNickInput = ViewBindings.findChildViewById(rootView, id);
      if (diaryModifyNickInput == null) {
        break missingId;
      }

      id = R.id.diary_nick_modify_back;
      ImageView diaryNickModifyBack = ViewBindings.findChildViewById(rootView, id);
      if (diaryNickModifyBack == null) {
        break missingId;
      }

      id = R.id.diary_nick_modify_save;
      TextView diaryNickModifySave = ViewBindings.findChildViewById(rootView, id);
      if (diaryNickModifySave == null) {
        break missingId;
      }

      // Only reached when all three views exist; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ActivityModifyNickBinding((LinearLayout) rootView, diaryModifyNickInput,
          diaryNickModifyBack, diaryNickModifySave);
    }
    // Converts id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
