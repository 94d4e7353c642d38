/*
 * Binds a sharing-button layout that exposes only its root ConstraintLayout, with no child views
 * looked up. bind therefore only checks that the given view is non-null and then casts it. Any
 * root that is not a ConstraintLayout fails with ClassCastException.
 */
package com.example.voennoedelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.voennoedelo.R;

public final class NewsSharingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NewsSharingButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSharingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSharingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_sharing_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSharingButtonBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here with the message "rootView" instead of
    // producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewsSharingButtonBinding((ConstraintLayout) rootView);
  }
}
