/*
 * Finds the figcaption TextView of news_detailed_figcaption_inside_text once and keeps it, with
 * the root, as fields. inflate builds the views and hands the root to bind, which looks the
 * TextView up by id. If it is missing, bind throws with its resource name, so a binding never
 * holds a null view.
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
 * Binding for news_detailed_figcaption_inside_text: one TextView under a ConstraintLayout root.
 */
public final class NewsDetailedFigcaptionInsideTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDetailFigcaptionInsideTextTextView;

  /**
   * Private: instances come only from bind, after the TextView has been found.
   */
  private NewsDetailedFigcaptionInsideTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDetailFigcaptionInsideTextTextView) {
    this.rootView = rootView;
    this.newsDetailFigcaptionInsideTextTextView = newsDetailFigcaptionInsideTextTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedFigcaptionInsideTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedFigcaptionInsideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params; addView attaches it when
    // asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.news_detailed_figcaption_inside_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedFigcaptionInsideTextBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a null lookup breaks out with id still holding the missing view's id.
    missingId: {
      id = R.id.newsDetailFigcaptionInsideTextTextView;
      TextView newsDetailFigcaptionInsideTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailFigcaptionInsideTextTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NewsDetailedFigcaptionInsideTextBinding((ConstraintLayout) rootView, newsDetailFigcaptionInsideTextTextView);
    }
    // The resource name turns the numeric id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
