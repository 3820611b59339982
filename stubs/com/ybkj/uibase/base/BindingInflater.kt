// Stand-in for part of the maker's UI base library (com.ybkj.uibase), which can't be had: a small
// working replacement holding only what this app calls.
package com.ybkj.uibase.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** Inflates the binding named by the first type argument of [owner]'s nearest generic superclass. */
internal fun <VB : ViewBinding> inflateBinding(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type = owner.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    val bindingClass = type.actualTypeArguments[0] as Class<*>
    val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    @Suppress("UNCHECKED_CAST")
    return inflate.invoke(null, inflater, parent, false) as VB
}
