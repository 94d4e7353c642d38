package com.example.voennoedelo.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.example.voennoedelo.R
import java.lang.reflect.Method

abstract class ViewBindingKotlinModel<T : ViewBinding>(
    private val layoutRes: Int
) : EpoxyModel<View>() {

    /**
     * Resolved lazily, once per model instance, on its first bind.
     */
    private val bindingMethod: Method by lazy { getBindMethodFrom(javaClass) }

    override fun bind(view: View) {
        // Set a tag containing the ViewBinding on the view the first time.
        var binding = view.getTag(R.id.epoxy_viewbinding) as? T
        // Only a view's first bind pays for the reflective call, and recycled views reuse the
        // tagged binding.
        if (binding == null) {
            // The null receiver means the method is invoked as static, taking the view.
            binding = bindingMethod.invoke(null, view) as T
            view.setTag(R.id.epoxy_viewbinding, binding)
        }

        bind(binding)
    }

    abstract fun bind(binding: T)

    override fun getDefaultLayout(): Int = layoutRes
}
