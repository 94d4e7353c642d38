package com.example.voennoedelo.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.example.voennoedelo.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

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

        binding.bind()
    }

    abstract fun T.bind()

    override fun getDefaultLayout(): Int = layoutRes
}

/**
 * The static bind(View) of the ViewBinding class that the model's class names as its type argument.
 */
private fun getBindMethodFrom(javaClass: Class<*>): Method {
    val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    return bindingClass.getDeclaredMethod("bind", View::class.java)
}
