/*
 * Gives typed access to the two text views of a marked list item under a ConstraintLayout root.
 * Both inflate overloads end in bind, which looks up the item text view first and the point view
 * second. It returns a binding only when both views exist.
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

public final class NewsDetailedMarkedListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView markedListItemTextView;

  @NonNull
  public final TextView markedListPoint;

  private NewsDetailedMarkedListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView markedListItemTextView, @NonNull TextView markedListPoint) {
    this.rootView = rootView;
    this.markedListItemTextView = markedListItemTextView;
    this.markedListPoint = markedListPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedMarkedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedMarkedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation but is not attached to here. The
    // addView call below does that, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_detailed_marked_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedMarkedListItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a failure on the second lookup reports the point
    // view's id even though the first lookup succeeded. In that case the first view found is
    // discarded along with the block.
    int id;
    missingId: {
      id = R.id.markedListItemTextView;
      TextView markedListItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (markedListItemTextView == null) {
        break missingId;
      }

      id = R.id.markedListPoint;
      TextView markedListPoint = ViewBindings.findChildViewById(rootView, id);
      if (markedListPoint == null) {
        break missingId;
      }

      return new NewsDetailedMarkedListItemBinding((ConstraintLayout) rootView, markedListItemTextView,
          markedListPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
