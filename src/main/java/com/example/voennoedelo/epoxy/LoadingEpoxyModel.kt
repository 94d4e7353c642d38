/*
 * An Epoxy model that inflates loading_item and binds nothing to it.
 */
package com.example.voennoedelo.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.example.voennoedelo.R

/**
 * A progress bar, shown alone while a screen's first items load.
 */
class LoadingEpoxyModel : EpoxyModel<View>() {
    /**
     * The base model inflates this layout for every instance.
     */
    override fun getDefaultLayout(): Int = R.layout.loading_item
}
