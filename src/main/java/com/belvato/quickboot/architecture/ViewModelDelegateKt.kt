@file:JvmName("ViewModelDelegateKt")

package com.belvato.quickboot.architecture

import android.arch.lifecycle.LifecycleOwner

@PublishedApi
internal fun <T> LifecycleOwner.lazyViewModel(
    factory: () -> T
): Lazy<T> {
    // Captured once here; the delegate keeps this Lifecycle for its observer.
    val lifecycle = lifecycle
    return ViewModelDelegate(lifecycle, factory)
}
