package com.belvato.quickboot.example

import android.app.Application
import com.belvato.quickboot.Quick
import com.belvato.quickboot.architecture.QuickApplication
import com.belvato.quickboot.monitor.enableMemoryMonitor
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * An app as a caller of the library writes it: its bindings, then boot and the memory monitor.
 */
class ExampleApplication : Application(), QuickApplication {

    override fun dependencies() = Kodein {
        // One Greeter is shared by every resolve.
        bind<Greeter>() with singleton { Greeter() }
        // Each resolve builds a new GreetingViewModel. Reuse only comes from the ViewModel store.
        bind<GreetingViewModel>() with provider { GreetingViewModel(instance()) }
    }

    override fun onCreate() {
        super.onCreate()
        Quick.boot(this)
        // Passing true starts the shared monitor thread.
        Quick.configure().enableMemoryMonitor(true)
    }
}
