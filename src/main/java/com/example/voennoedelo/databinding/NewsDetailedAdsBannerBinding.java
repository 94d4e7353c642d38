/*
 * Finds the Yandex BannerAdView of news_detailed_ads_banner once and keeps it, with the root, as
 * fields. inflate builds the views and hands the root to bind, which looks the banner up by id. If
 * the banner is missing, bind throws with its resource name, so a binding never holds a null view.
 */
package com.example.voennoedelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.banner.BannerAdView;

import com.example.voennoedelo.R;

/**
 * Binding for news_detailed_ads_banner: the Yandex banner view under a ConstraintLayout root.
 */
public final class NewsDetailedAdsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerAdView bannerContainer;

  /**
   * Private: instances come only from bind, after the banner view has been found.
   */
  private NewsDetailedAdsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdView bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailedAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailedAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params; addView attaches it when
    // asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.news_detailed_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailedAdsBannerBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a null lookup breaks out with id still holding the missing view's id.
    missingId: {
      id = R.id.bannerContainer;
      BannerAdView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NewsDetailedAdsBannerBinding((ConstraintLayout) rootView, bannerContainer);
    }
    // The resource name turns the numeric id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
