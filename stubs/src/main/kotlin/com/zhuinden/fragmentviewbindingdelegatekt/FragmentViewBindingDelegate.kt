// Stand-in for Zhuinden's fragment-viewbinding-delegate-kt (JitPack only, not served here): binds the
// fragment's view on first use and forgets the binding when the view is destroyed.
package com.zhuinden.fragmentviewbindingdelegatekt

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val factory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val bound = factory(thisRef.requireView())
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        // A view already being destroyed is bound but not kept.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = bound
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) binding = null
            })
        }
        return bound
    }
}

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(factory)

/** Binds with the binding class's own static bind(View). */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): FragmentViewBindingDelegate<T> {
    val bind = T::class.java.getMethod("bind", View::class.java)
    return viewBinding { bind.invoke(null, it) as T }
}
