/*
 * Wraps a ViewModel factory in a Lazy that runs on first read, or is forced when the lifecycle
 * dispatches ON_CREATE, whichever comes first. It serves both as a Lazy and as a read-only
 * property delegate.
 */
package com.belvato.quickboot.architecture

import android.arch.lifecycle.GenericLifecycleObserver
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@PublishedApi
internal class ViewModelDelegate<out T>(
    private val lifecycle: Lifecycle,
    factory: () -> T
) : ReadOnlyProperty<Any?, T>, Lazy<T> {

    private val viewModel = lazy(factory)

    private val observer = object : GenericLifecycleObserver {
        override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Removing itself first makes the forced read happen once; later lifecycle events
                // leave this observer untouched.
                lifecycle.removeObserver(this)
                viewModel.value // Force ViewModel to be read
            }
        }
    }

    init {
        lifecycle.addObserver(observer)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return viewModel.value
    }

    override val value: T get() = viewModel.value

    override fun isInitialized() = viewModel.isInitialized()
}

/**
 * Takes the receiver's own lifecycle, so the ViewModel is forced at that owner's ON_CREATE.
 */
@PublishedApi
internal fun <T> LifecycleOwner.lazyViewModel(
    factory: () -> T
): Lazy<T> {
    return ViewModelDelegate(lifecycle, factory)
}
