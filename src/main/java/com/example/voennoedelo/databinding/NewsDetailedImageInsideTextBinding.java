/*
 * Binds the layout for an image placed inside article text, exposing its root ConstraintLayout and
 * its single AppCompatImageView. inflate builds the tree from the layout resource and passes it to
 * bind. bind finds the image by id and fails with a NullPointerException naming that id if the
 * image is absent.
 */
package com.example.voennoedelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voennoedelo.R;

public final class NewsDetailedImageInsideTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newsDetailItemImageInsideMaterilView;

  private NewsDetailedImageInsideTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newsDetailItemImageInsideMaterilView) {
    this.rootView = rootView;
    this.newsDetailItemImageInsideMaterilView = newsDetailItemImageInsideMaterilView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedImageInsideTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedImageInsideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false gives the root layout parameters from that parent
    // without adding it to the parent. The explicit addView below does the attaching, so it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_detailed_image_inside_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedImageInsideTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsDetailItemImageInsideMaterilView;
      AppCompatImageView newsDetailItemImageInsideMaterilView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailItemImageInsideMaterilView == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws.
      return new NewsDetailedImageInsideTextBinding((ConstraintLayout) rootView,
          newsDetailItemImageInsideMaterilView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
