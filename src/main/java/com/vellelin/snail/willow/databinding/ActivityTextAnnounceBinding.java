/*
 * Binds the text announcement screen layout to four typed views: a back ImageView and three
 * TextViews, held with the LinearLayout root. inflate creates the tree from the layout resource
 * and delegates to bind. bind looks up each view by id and builds the binding through the private
 * constructor. A missing view makes bind throw, so callers never receive a binding with null
 * fields.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

/**
 * 文本公告
 */
public final class ActivityTextAnnounceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView textAnnounceBack;

  @NonNull
  public final TextView textAnnounceContent;

  @NonNull
  public final TextView textAnnounceTime;

  @NonNull
  public final TextView textAnnounceTitle;

  private ActivityTextAnnounceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView textAnnounceBack, @NonNull TextView textAnnounceContent,
      @NonNull TextView textAnnounceTime, @NonNull TextView textAnnounceTitle) {
    this.rootView = rootView;
    this.textAnnounceBack = textAnnounceBack;
    this.textAnnounceContent = textAnnounceContent;
    this.textAnnounceTime = textAnnounceTime;
    this.textAnnounceTitle = textAnnounceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view itself is returned and handed to bind.
    View root = inflater.inflate(R.layout.activity_text_announce, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextAnnounceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order back, content, time, title. For example, with content and title
    // both absent, the message names only content.
    missingId: {
      id = R.id.text_announce_back;
      ImageView textAnnounceBack = ViewBindings.findChildViewById(rootView, id);
      if (textAnnounceBack == null) {
        break missingId;
      }

      id = R.id.text_announce_content;
      TextView textAnnounceContent = ViewBindings.findChildViewById(rootView, id);
      if (textAnnounceContent == null) {
        break missingId;
      }

      id = R.id.text_announce_time;
      TextView textAnnounceTime = ViewBindings.findChildViewById(rootView, id);
      if (textAnnounceTime == null) {
        break missingId;
      }

      id = R.id.text_announce_title;
      TextView textAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAnnounceTitle == null) {
        break missingId;
      }

      // Reached only after all four views were found. The cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityTextAnnounceBinding((LinearLayout) rootView, textAnnounceBack,
          textAnnounceContent, textAnnounceTime, textAnnounceTitle);
    }
    // id holds the first missing id, and getResourceName converts it into its readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
