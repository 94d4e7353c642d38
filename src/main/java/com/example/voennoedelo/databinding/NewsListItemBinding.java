/*
 * Holds the views of one row in the news list: title, publishing-date and subcategory text views,
 * an image view, and a ConstraintLayout container. The static inflate overloads create the row
 * from its layout and pass it to bind. bind resolves the five children by id in a fixed order and
 * builds the holder only if every one of them is found. The fields are final and set once in the
 * private constructor, so a holder never changes which views it points to.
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

public final class NewsListItemBinding implements ViewBinding {
    public final TextView newsItemDatePublishingTextView;
    public final ConstraintLayout newsItemImageContainer;
    public final TextView newsItemTitleTextView;
    public final AppCompatImageView newsListItemImageView;
    /**
     * The root is kept private and reached through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView newsListItemSubcategoryTextView;

    private NewsListItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView newsItemDatePublishingTextView,
                                      @NonNull ConstraintLayout newsItemImageContainer,
                                      @NonNull TextView newsItemTitleTextView,
                                      @NonNull AppCompatImageView newsListItemImageView,
                                      @NonNull TextView newsListItemSubcategoryTextView
    ) {
        this.rootView = rootView;
        this.newsItemDatePublishingTextView = newsItemDatePublishingTextView;
        this.newsItemImageContainer = newsItemImageContainer;
        this.newsItemTitleTextView = newsItemTitleTextView;
        this.newsListItemImageView = newsListItemImageView;
        this.newsListItemSubcategoryTextView = newsListItemSubcategoryTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent
    ) {
        // The parent is used only for the root's layout parameters during inflation. Attaching is
        // left to the addView below, which runs only when attachToParent is true and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.news_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListItemBinding bind(@NonNull View rootView) {
        // Lookups run in this order: date, image container, title, image, subcategory. The
        // exception names the first view missing in that order. For example, if both the title and
        // subcategory views are absent, the third lookup breaks out and only the title's id is
        // reported.
        int id;
        missingId: {
            id = R.id.newsItemDatePublishingTextView;
            TextView newsItemDatePublishingTextView =
                    ViewBindings.findChildViewById(rootView, id);
            if (newsItemDatePublishingTextView == null) {
                break missingId;
            }

            id = R.id.newsItemImageContainer;
            ConstraintLayout newsItemImageContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (newsItemImageContainer == null) {
                break missingId;
            }

            id = R.id.newsItemTitleTextView;
            TextView newsItemTitleTextView =
                    ViewBindings.findChildViewById(rootView, id);
            if (newsItemTitleTextView == null) {
                break missingId;
            }

            id = R.id.newsListItemImageView;
            AppCompatImageView newsListItemImageView =
                    ViewBindings.findChildViewById(rootView, id);
            if (newsListItemImageView == null) {
                break missingId;
            }

            id = R.id.newsListItemSubcategoryTextView;
            TextView newsListItemSubcategoryTextView =
                    ViewBindings.findChildViewById(rootView, id);
            if (newsListItemSubcategoryTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new NewsListItemBinding((ConstraintLayout) rootView,
                    newsItemDatePublishingTextView,
                    newsItemImageContainer,
                    newsItemTitleTextView,
                    newsListItemImageView,
                    newsListItemSubcategoryTextView
            );
        }
        // Only a break from the block reaches here, because success returns inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
