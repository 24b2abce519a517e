/*
 * Binds the activity_modify_avatar layout: a root LinearLayout, a SpinKitView progress indicator,
 * two ImageViews and a TextView, held as final fields. inflate builds the view tree and hands its
 * root to bind. bind resolves the four ids in order and throws NullPointerException on the first
 * one it cannot find.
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
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityModifyAvatarBinding implements ViewBinding {
  /**
   * Handed out by getRoot; it must be a LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView avatarSpinKit;

  @NonNull
  public final ImageView diaryAvatarModifyBack;

  @NonNull
  public final TextView diaryAvatarModifySave;

  @NonNull
  public final ImageView modifyAvatarCurrent;

  private ActivityModifyAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull SpinKitView avatarSpinKit, @NonNull ImageView diaryAvatarModifyBack,
      @NonNull TextView diaryAvatarModifySave, @NonNull ImageView modifyAvatarCurrent) {
    this.rootView = rootView;
    this.avatarSpinKit = avatarSpinKit;
    this.diaryAvatarModifyBack = diaryAvatarModifyBack;
    this.diaryAvatarModifySave = diaryAvatarModifySave;
    this.modifyAvatarCurrent = modifyAvatarCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root instead of the parent; attaching is
    // done by hand below when asked for.
    View root = inflater.inflate(R.layout.activity_modify_avatar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so breaking out leaves it at the first missing view
    // for the message below.
    missingId: {
      id = R.id.avatar_spin_kit;
      SpinKitView avatarSpinKit = ViewBindings.findChildViewById(rootView, id);
      if (avatarSpinKit == null) {
        break missingId;
      }

      id = R.id.diary_avatar_modify_back;
      ImageView diaryAvatarModifyBack = ViewBindings.findChildViewById(rootView, id);
      if (diaryAvatarModifyBack == null) {
        break missingId;
      }

      id = R.id.diary_avatar_modify_save;
      TextView diaryAvatarModifySave = ViewBindings.findChildViewById(rootView, id);
      if (diaryAvatarModifySave == null) {
        break missingId;
      }

      id = R.id.modify_avatar_current;
      ImageView modifyAvatarCurrent = ViewBindings.findChildViewById(rootView, id);
      if (modifyAvatarCurrent == null) {
        break missingId;
      }

      // All four views were found; the cast fails with ClassCastException if the layout root is
      // not a LinearLayout.
      return new ActivityModifyAvatarBinding((LinearLayout) rootView, avatarSpinKit,
          diaryAvatarModifyBack, diaryAvatarModifySave, modifyAvatarCurrent);
    }
    // Runs only after a break; the resource name of id makes the exception show which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
