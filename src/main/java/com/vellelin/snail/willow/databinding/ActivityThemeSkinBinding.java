/*
 * Binds the theme switch screen layout: a back ImageView and two RadioButtons, named night and
 * normal, kept with the LinearLayout root. inflate builds the view tree and passes it to bind.
 * bind finds each view by id and throws if any one is absent. The constructor is private, so bind
 * is the only way a binding is made.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;

/**
 * 主题切换
 */
public final class ActivityThemeSkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView themeSkinBack;

  @NonNull
  public final RadioButton themeSkinNight;

  @NonNull
  public final RadioButton themeSkinNormal;

  private ActivityThemeSkinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView themeSkinBack, @NonNull RadioButton themeSkinNight,
      @NonNull RadioButton themeSkinNormal) {
    this.rootView = rootView;
    this.themeSkinBack = themeSkinBack;
    this.themeSkinNight = themeSkinNight;
    this.themeSkinNormal = themeSkinNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_theme_skin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSkinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The back image is checked first, then night, then normal. If both radio buttons were
    // missing, the error would name only night.
    missingId: {
      id = R.id.theme_skin_back;
      ImageView themeSkinBack = ViewBindings.findChildViewById(rootView, id);
      if (themeSkinBack == null) {
        break missingId;
      }

      id = R.id.theme_skin_night;
      RadioButton themeSkinNight = ViewBindings.findChildViewById(rootView, id);
      if (themeSkinNight == null) {
        break missingId;
      }

      id = R.id.theme_skin_normal;
      RadioButton themeSkinNormal = ViewBindings.findChildViewById(rootView, id);
      if (themeSkinNormal == null) {
        break missingId;
      }

      // Built only after all three lookups succeed.
      return new ActivityThemeSkinBinding((LinearLayout) rootView, themeSkinBack, themeSkinNight,
          themeSkinNormal);
    }
    // Converts the first missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
