/*
 * Wraps the root of news_detailed_end_trigger without looking up any children. inflate builds the
 * layout and passes it to bind, which only checks for null and casts. The root is the whole
 * content of this binding.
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

/**
 * The news_detailed_end_trigger layout exposes no child views by id, so this binding only wraps the root.
 */
public final class NewsDetailedEndTriggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private: instances come only from bind.
   */
  private NewsDetailedEndTriggerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedEndTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedEndTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; addView attaches it when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_detailed_end_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedEndTriggerBinding bind(@NonNull View rootView) {
    // An explicit check, since @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new NewsDetailedEndTriggerBinding((ConstraintLayout) rootView);
  }
}
