/*
 * Finds the quote and footer TextViews of news_detailed_blockquote once and keeps them, with the
 * root, as fields. inflate builds the views and passes the root to bind. bind looks up the footer
 * first and then the quote, and throws with the resource name of the first one missing, so a
 * binding never holds a null view.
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
 * Binding for news_detailed_blockquote: the quote and its footer, two TextViews under a ConstraintLayout root.
 */
public final class NewsDetailedBlockquoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDetailQuoteFooterTextView;

  @NonNull
  public final TextView newsDetailQuoteTextView;

  /**
   * Private: instances come only from bind, after both views have been found.
   */
  private NewsDetailedBlockquoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDetailQuoteFooterTextView,
      @NonNull TextView newsDetailQuoteTextView) {
    this.rootView = rootView;
    this.newsDetailQuoteFooterTextView = newsDetailQuoteFooterTextView;
    this.newsDetailQuoteTextView = newsDetailQuoteTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedBlockquoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedBlockquoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params; addView attaches it when
    // asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.news_detailed_blockquote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedBlockquoteBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any null lookup breaks out with id still holding the missing view's id.
    missingId: {
      id = R.id.newsDetailQuoteFooterTextView;
      TextView newsDetailQuoteFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailQuoteFooterTextView == null) {
        break missingId;
      }

      // Reached only when the footer exists, so a layout missing both views reports the footer.
      id = R.id.newsDetailQuoteTextView;
      TextView newsDetailQuoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailQuoteTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NewsDetailedBlockquoteBinding((ConstraintLayout) rootView, newsDetailQuoteFooterTextView, newsDetailQuoteTextView);
    }
    // Example: with the footer present but the quote absent, id is R.id.newsDetailQuoteTextView,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
