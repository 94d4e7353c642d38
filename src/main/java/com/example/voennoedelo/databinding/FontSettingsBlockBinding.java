/*
 * Finds the font size Spinner of font_settings_block once and keeps it, with the root, as fields.
 * inflate builds the views and passes the root to bind, which looks the Spinner up by id. If the
 * Spinner is missing, bind throws with its resource name, so a binding never holds a null view.
 */
package com.example.voennoedelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voennoedelo.R;

/**
 * Binding for font_settings_block: the font size Spinner under a ConstraintLayout root.
 */
public final class FontSettingsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spinnerFontSize;

  /**
   * Private: instances come only from bind, once the Spinner has been found.
   */
  private FontSettingsBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner spinnerFontSize) {
    this.rootView = rootView;
    this.spinnerFontSize = spinnerFontSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSettingsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSettingsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only lends layout params; addView attaches it when
    // asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.font_settings_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSettingsBlockBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a null lookup breaks out with id holding the missing view's id.
    missingId: {
      id = R.id.spinnerFontSize;
      Spinner spinnerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFontSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FontSettingsBlockBinding((ConstraintLayout) rootView, spinnerFontSize);
    }
    // The resource name turns the numeric id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
