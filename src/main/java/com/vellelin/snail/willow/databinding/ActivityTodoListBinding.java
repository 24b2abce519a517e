/*
 * Binds the activity_todo_list layout. inflate builds the tree, and bind checks that four child
 * views exist under the root: a SpinKitView, two ImageViews and a RecyclerView. Only then does
 * bind create the instance, so all four public fields are non-null.
 */
package com.vellelin.snail.willow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellelin.snail.willow.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityTodoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SpinKitView comes from the spinkit library, so the layout must declare that class, or a
   * subclass, for the lookup's cast to succeed.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final ImageView todoListBack;

  @NonNull
  public final ImageView todoListCreate;

  @NonNull
  public final RecyclerView todoRv;

  private ActivityTodoListBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView spinKit,
      @NonNull ImageView todoListBack, @NonNull ImageView todoListCreate,
      @NonNull RecyclerView todoRv) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.todoListBack = todoListBack;
    this.todoListCreate = todoListCreate;
    this.todoRv = todoRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams. Adding happens below, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.todo_list_back;
      ImageView todoListBack = ViewBindings.findChildViewById(rootView, id);
      if (todoListBack == null) {
        break missingId;
      }

      id = R.id.todo_list_create;
      ImageView todoListCreate = ViewBindings.findChildViewById(rootView, id);
      if (todoListCreate == null) {
        break missingId;
      }

      id = R.id.todo_rv;
      RecyclerView todoRv = ViewBindings.findChildViewById(rootView, id);
      if (todoRv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityTodoListBinding((LinearLayout) rootView, spinKit, todoListBack,
          todoListCreate, todoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
