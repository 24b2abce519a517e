/*
 * Binds a LinearLayout-rooted layout with one required TextView. inflate builds it and calls bind,
 * which fails with the resource name if that child is absent.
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

public final class ViewVipShareFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vipShareFailedClose;

  private ViewVipShareFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vipShareFailedClose) {
    this.rootView = rootView;
    this.vipShareFailedClose = vipShareFailedClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipShareFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipShareFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView, which needs a non-null parent;
    // otherwise the view stays detached.
    View root = inflater.inflate(R.layout.view_vip_share_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipShareFailBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block: the single lookup is checked
    // directly and a missing id throws at once.
    int id = R.id.vip_share_failed_close;

    TextView vipShareFailedClose = ViewBindings.findChildViewById(rootView, id);
    if (vipShareFailedClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ViewVipShareFailBinding((LinearLayout) rootView, vipShareFailedClose);
  }
}
