/*
 * Base activity that takes its dependencies from the booted Quick container by delegation, so
 * Quick.boot must run before any injected property is read. onCreate registers the activity with a
 * MemoryMonitor taken from internalKodein. The reified viewModel helpers fetch ViewModels through
 * ViewModelProviders, using a factory built on this activity.
 */
package com.belvato.quickboot.architecture

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v7.app.AppCompatActivity
import com.belvato.quickboot.Quick
import com.belvato.quickboot.di.ViewModelFactory
import com.belvato.quickboot.internal.internalKodein
import com.belvato.quickboot.monitor.MemoryMonitor
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

abstract class QuickActivity : AppCompatActivity(), Kodein by Quick {
    /**
     * A Kodein delegate, resolved on first read, which onCreate triggers.
     */
    private val memoryMonitor: MemoryMonitor by internalKodein.instance()

    /**
     * Gives access to the ViewModelFactory backed by this
     * activity's Kodein dependency injection container.
     */
    val viewModelFactory: ViewModelFactory by lazy { ViewModelFactory(this@QuickActivity) }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses overriding onCreate must call super, as @CallSuper marks, or this
        // registration never happens.
        memoryMonitor.monitor(this)
    }

    inline fun <reified T : ViewModel> viewModel(): Lazy<T> = lazyViewModel {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(T::class.java)
    }

    /**
     * The key lets one activity keep several ViewModels of the same class apart.
     */
    inline fun <reified T : ViewModel> viewModel(key: String): Lazy<T> = lazyViewModel {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(key, T::class.java)
    }
}
