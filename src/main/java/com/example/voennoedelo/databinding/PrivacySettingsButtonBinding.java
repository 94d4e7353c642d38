/*
 * Binds the privacy-settings layout, exposing its root ConstraintLayout and the Button it holds.
 * Both inflate overloads produce a view tree and call bind, which finds the button by id. If the
 * button is missing, binding stops with a NullPointerException carrying the button's resource
 * name.
 */
package com.example.voennoedelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voennoedelo.R;

public final class PrivacySettingsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button privacySettingsButton;

  private PrivacySettingsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button privacySettingsButton) {
    this.rootView = rootView;
    this.privacySettingsButton = privacySettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters. The addView below attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.privacy_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySettingsButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacySettingsButton;
      Button privacySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsButton == null) {
        break missingId;
      }

      // Reached only after the button lookup returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new PrivacySettingsButtonBinding((ConstraintLayout) rootView, privacySettingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
