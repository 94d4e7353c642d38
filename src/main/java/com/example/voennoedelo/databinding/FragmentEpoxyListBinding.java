/*
 * Wraps the fragment_epoxy_list layout for the screens that show an Epoxy list. No child lookup is
 * needed: bind casts the root and stores it twice, so rootView and recyclerView are the same
 * object. inflate builds the layout and passes its root to bind.
 */
package com.example.voennoedelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.example.voennoedelo.R;

/**
 * Binding for fragment_epoxy_list, the layout of the list, details and settings screens: its root is
 * the EpoxyRecyclerView itself.
 */
public final class FragmentEpoxyListBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * bind passes the same view to both parameters.
   */
  private FragmentEpoxyListBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpoxyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpoxyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; addView attaches it when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_epoxy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpoxyListBinding bind(@NonNull View rootView) {
    // An explicit check, since @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other type of view.
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;
    return new FragmentEpoxyListBinding(recyclerView, recyclerView);
  }
}
