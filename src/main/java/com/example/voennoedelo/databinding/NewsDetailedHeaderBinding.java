/*
 * Holds typed references to the six views of the detailed-news header layout, four text views and
 * two image views, under a ConstraintLayout root. Callers use one of the inflate overloads or call
 * bind on an existing tree, and both routes end in bind. bind looks each view up by id in a fixed
 * order and only then calls the private constructor, so a returned object has every field set. A
 * missing view stops binding with a NullPointerException that names the missing id.
 */
package com.example.voennoedelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.voennoedelo.R;

public final class NewsDetailedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDetailDescrTextView;

  @NonNull
  public final TextView newsDetailHeaderFigcaptionTextView;

  @NonNull
  public final AppCompatImageView newsDetailItemImageView;

  @NonNull
  public final TextView newsDetailPublishingTimeTextView;

  @NonNull
  public final TextView newsDetailTitleTextView;

  @NonNull
  public final AppCompatImageView savingForOfflineDetailedIndicatorImageView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private NewsDetailedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDetailDescrTextView,
      @NonNull TextView newsDetailHeaderFigcaptionTextView,
      @NonNull AppCompatImageView newsDetailItemImageView,
      @NonNull TextView newsDetailPublishingTimeTextView,
      @NonNull TextView newsDetailTitleTextView,
      @NonNull AppCompatImageView savingForOfflineDetailedIndicatorImageView) {
    this.rootView = rootView;
    this.newsDetailDescrTextView = newsDetailDescrTextView;
    this.newsDetailHeaderFigcaptionTextView = newsDetailHeaderFigcaptionTextView;
    this.newsDetailItemImageView = newsDetailItemImageView;
    this.newsDetailPublishingTimeTextView = newsDetailPublishingTimeTextView;
    this.newsDetailTitleTextView = newsDetailTitleTextView;
    this.savingForOfflineDetailedIndicatorImageView = savingForOfflineDetailedIndicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_detailed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a lookup fails and control breaks
    // out of the labeled block, the message below names exactly that view. For example, if the
    // title view is absent, the first four lookups succeed and the exception reports the title's
    // resource name.
    int id;
    missingId: {
      id = R.id.newsDetailDescrTextView;
      TextView newsDetailDescrTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailDescrTextView == null) {
        break missingId;
      }

      id = R.id.newsDetailHeaderFigcaptionTextView;
      TextView newsDetailHeaderFigcaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailHeaderFigcaptionTextView == null) {
        break missingId;
      }

      id = R.id.newsDetailItemImageView;
      AppCompatImageView newsDetailItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailItemImageView == null) {
        break missingId;
      }

      id = R.id.newsDetailPublishingTimeTextView;
      TextView newsDetailPublishingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailPublishingTimeTextView == null) {
        break missingId;
      }

      id = R.id.newsDetailTitleTextView;
      TextView newsDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.savingForOfflineDetailedIndicatorImageView;
      AppCompatImageView savingForOfflineDetailedIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (savingForOfflineDetailedIndicatorImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new NewsDetailedHeaderBinding((ConstraintLayout) rootView, newsDetailDescrTextView,
          newsDetailHeaderFigcaptionTextView, newsDetailItemImageView,
          newsDetailPublishingTimeTextView, newsDetailTitleTextView,
          savingForOfflineDetailedIndicatorImageView);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
