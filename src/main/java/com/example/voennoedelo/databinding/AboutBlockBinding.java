/*
 * Finds the two TextViews of about_block once and keeps them, with the root, as fields. inflate
 * builds the views and hands the root to bind. bind looks up each required id in order and throws,
 * naming the first missing resource, so a binding never holds a null view.
 */
package com.example.voennoedelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voennoedelo.R;

/**
 * Binding for about_block: the title and the text, two TextViews under a ConstraintLayout root.
 */
public final class AboutBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView aboutTitle;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private AboutBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutText,
      @NonNull TextView aboutTitle) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.aboutTitle = aboutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so parent only supplies layout params; addView
    // attaches it when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.about_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBlockBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any null lookup breaks out with id still holding the id of the missing
    // view.
    missingId: {
      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.aboutTitle;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AboutBlockBinding((ConstraintLayout) rootView, aboutText, aboutTitle);
    }
    // Example: with aboutText present but aboutTitle absent, id is R.id.aboutTitle here, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
