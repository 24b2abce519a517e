/*
 * Binds the activity_publish_dynamic layout, holding a SpinKitView, an ImageView, an EditText, a
 * RecyclerView and a TextView from inside its root LinearLayout. inflate creates the view tree and
 * passes the root to bind, which looks up the five ids in a fixed order. The binding is built only
 * when every one is found, so all fields are non-null; otherwise bind throws NullPointerException
 * naming the first missing resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityPublishDynamicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout must begin with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView publishSpinKit;

  @NonNull
  public final ImageView storyPublishBack;

  @NonNull
  public final EditText storyPublishContent;

  @NonNull
  public final RecyclerView storyPublishRv;

  @NonNull
  public final TextView storyPublishSubmit;

  private ActivityPublishDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull SpinKitView publishSpinKit, @NonNull ImageView storyPublishBack,
      @NonNull EditText storyPublishContent, @NonNull RecyclerView storyPublishRv,
      @NonNull TextView storyPublishSubmit) {
    this.rootView = rootView;
    this.publishSpinKit = publishSpinKit;
    this.storyPublishBack = storyPublishBack;
    this.storyPublishContent = storyPublishContent;
    this.storyPublishRv = storyPublishRv;
    this.storyPublishSubmit = storyPublishSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the root, for example
    // via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root rather than the parent; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves id at the view that failed. For example, if
    // story_publish_rv is missing, the first three lookups succeed, id then holds
    // story_publish_rv, and story_publish_submit is never checked.
    missingId: {
      id = R.id.publish_spin_kit;
      SpinKitView publishSpinKit = ViewBindings.findChildViewById(rootView, id);
      if (publishSpinKit == null) {
        break missingId;
      }

      id = R.id.story_publish_back;
      ImageView storyPublishBack = ViewBindings.findChildViewById(rootView, id);
      if (storyPublishBack == null) {
        break missingId;
      }

      id = R.id.story_publish_content;
      EditText storyPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (storyPublishContent == null) {
        break missingId;
      }

      id = R.id.story_publish_rv;
      RecyclerView storyPublishRv = ViewBindings.findChildViewById(rootView, id);
      if (storyPublishRv == null) {
        break missingId;
      }

      id = R.id.story_publish_submit;
      TextView storyPublishSubmit = ViewBindings.findChildViewById(rootView, id);
      if (storyPublishSubmit == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityPublishDynamicBinding((LinearLayout) rootView, publishSpinKit,
          storyPublishBack, storyPublishContent, storyPublishRv, storyPublishSubmit);
    }
    // Resolves the failing id to its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
