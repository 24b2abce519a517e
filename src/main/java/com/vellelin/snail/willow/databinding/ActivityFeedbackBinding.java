/*
 * Binds the activity_feedback layout. inflate builds the view tree without attaching it,
 * optionally adds it to a parent, and passes it to bind, which requires four children by id and
 * throws naming the first one that is absent. The resulting object keeps the root LinearLayout
 * privately, returns it from getRoot, and exposes the close icon, two text inputs and save text
 * view as public final fields.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView feedbackClose;

  @NonNull
  public final EditText feedbackContactInput;

  @NonNull
  public final EditText feedbackInputContent;

  @NonNull
  public final TextView feedbackSave;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView feedbackClose,
      @NonNull EditText feedbackContactInput, @NonNull EditText feedbackInputContent,
      @NonNull TextView feedbackSave) {
    this.rootView = rootView;
    this.feedbackClose = feedbackClose;
    this.feedbackContactInput = feedbackContactInput;
    this.feedbackInputContent = feedbackInputContent;
    this.feedbackSave = feedbackSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The root is added with addView after
   * inflation so that inflate's return value stays the new root rather than the parent.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.feedback_close;
      ImageView feedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackClose == null) {
        break missingId;
      }

      id = R.id.feedback_contact_input;
      EditText feedbackContactInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactInput == null) {
        break missingId;
      }

      id = R.id.feedback_input_content;
      EditText feedbackInputContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputContent == null) {
        break missingId;
      }

      id = R.id.feedback_save;
      TextView feedbackSave = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSave == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackClose,
          feedbackContactInput, feedbackInputContent, feedbackSave);
    }
    // id is the one whose lookup broke out. For example, if feedback_close and
    // feedback_contact_input are found but feedback_input_content is not, the message names
    // feedback_input_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
