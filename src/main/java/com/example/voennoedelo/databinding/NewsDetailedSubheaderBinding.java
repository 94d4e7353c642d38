/*
 * Binds the subheader layout, holding the root ConstraintLayout and its one TextView. Inflation
 * and binding share one path, so both inflate overloads and direct bind calls apply the same
 * checks. The text view must exist under the root, and the root must be a ConstraintLayout.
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

public final class NewsDetailedSubheaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDetailSubheaderTextView;

  private NewsDetailedSubheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDetailSubheaderTextView) {
    this.rootView = rootView;
    this.newsDetailSubheaderTextView = newsDetailSubheaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent is still used for layout
    // parameters. addView below attaches only when the flag is set, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_detailed_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedSubheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsDetailSubheaderTextView;
      TextView newsDetailSubheaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailSubheaderTextView == null) {
        break missingId;
      }

      return new NewsDetailedSubheaderBinding((ConstraintLayout) rootView,
          newsDetailSubheaderTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // package-qualified id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
