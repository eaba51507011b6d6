/*
 * A base Fragment that starts memory monitoring in onCreate, hands out ViewModels lazily through
 * one shared factory, and acts as a Kodein injector by forwarding its Kodein members to Quick.
 * Each ViewModel accessor wraps a ViewModelProviders lookup in lazyViewModel, so the instance is
 * created on first read or when the fragment's lifecycle reaches ON_CREATE. It is scoped either to
 * this fragment or to its host activity.
 */
package com.belvato.quickboot.architecture

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.app.Fragment
import com.belvato.quickboot.Quick
import com.belvato.quickboot.di.ViewModelFactory
import com.belvato.quickboot.internal.internalKodein
import com.belvato.quickboot.monitor.MemoryMonitor
import org.kodein.di.Kodein
import org.kodein.di.KodeinContainer
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.generic.instance

abstract class QuickFragment :
    Fragment(),
    Kodein {

    /**
     * Resolved lazily from internalKodein, not through the Kodein members this fragment overrides
     * below.
     */
    private val memoryMonitor by internalKodein.instance<MemoryMonitor>()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the monitor receives a fragment that has already run its
        // own creation.
        memoryMonitor.monitor(this)
    }

    /**
     * Marked PublishedApi so the inline reified accessors can reach it from callers' code; it is
     * built once per fragment and shared by all four accessors.
     */
    @PublishedApi
    internal val viewModelFactory by lazy { ViewModelFactory(this) }

    inline fun <reified T : ViewModel> viewModel(): Lazy<T> =
        lazyViewModel { ViewModelProviders.of(this, viewModelFactory).get(T::class.java) }

    inline fun <reified T : ViewModel> viewModel(key: String): Lazy<T> =
        lazyViewModel { ViewModelProviders.of(this, viewModelFactory).get(key, T::class.java) }

    inline fun <reified T : ViewModel> activityViewModel(): Lazy<T> =
        lazyViewModel {
            // Activity-scoped lookup: the ViewModel lives in the host activity's store, so
            // fragments of that activity asking for the same type or key get one instance; it
            // throws if the fragment has no activity when the Lazy is resolved.
            activity?.let {
                ViewModelProviders.of(it, viewModelFactory).get(T::class.java)
            } ?: throw IllegalStateException("Cannot retrieve ViewModel without activity")
        }

    inline fun <reified T : ViewModel> activityViewModel(key: String): Lazy<T> =
        lazyViewModel {
            activity?.let {
                ViewModelProviders.of(it, viewModelFactory).get(key, T::class.java)
            } ?: throw IllegalStateException("Cannot retrieve ViewModel without activity")
        }

    /**
     * All Kodein members defer to Quick, so injection through this fragment uses Quick's bindings.
     */
    override val container: KodeinContainer
        get() = Quick.container

    override val kodein: Kodein
        get() = Quick.kodein

    override val kodeinContext: KodeinContext<*>
        get() = Quick.kodeinContext

    override val kodeinTrigger: KodeinTrigger?
        get() = Quick.kodeinTrigger
}
