/*
 * Returns the data binding of a fragment or activity. A non-zero layout id goes straight to
 * DataBindingUtil. Otherwise the method walks up the owner's class chain to the first generic
 * superclass with a concrete ViewDataBinding subclass argument and calls that class's static
 * inflate by reflection. Both paths inflate without attaching to the parent.
 */
package com.welsalia.base.arch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates a screen's binding: from the layout id the screen gives, or else through the static
 * `inflate(LayoutInflater, ViewGroup, boolean)` of the binding class named as its type argument.
 */
internal object BindingInflater {
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewDataBinding> inflate(owner: Any, layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?): VB {
        if (layoutId != 0) return DataBindingUtil.inflate(inflater, layoutId, parent, false)
        // Starts at the runtime class, so for a subclass of BaseFragment<SomeBinding> the first
        // step already finds SomeBinding.
        var cls: Class<*>? = owner.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                val bindingClass = type.actualTypeArguments.firstOrNull {
                    // A type variable such as VB is not a Class, and ViewDataBinding itself is
                    // excluded, so a generic intermediate base is skipped and the search goes up.
                    it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it) && it != ViewDataBinding::class.java
                } as Class<*>?
                if (bindingClass != null) {
                    val method = bindingClass.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    return method.invoke(null, inflater, parent, false) as VB
                }
            }
            cls = cls.superclass
        }
        // Reached when no class up to Object gives a concrete binding type; error throws
        // IllegalStateException.
        error("${owner.javaClass.name} gives neither a layout id nor a binding class")
    }
}
