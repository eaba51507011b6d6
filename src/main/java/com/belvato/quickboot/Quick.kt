/*
 * Holds one process-wide Kodein container and exposes it through the Kodein interface, so any
 * class delegating to Quick resolves from it. boot builds that container from the application's
 * own dependencies plus bindings for the application and a ViewModelFactory. Reading container
 * before boot throws a QuickBootException.
 */
package com.belvato.quickboot

import com.belvato.quickboot.architecture.QuickApplication
import com.belvato.quickboot.di.ViewModelFactory
import com.belvato.quickboot.exception.QuickBootException
import org.kodein.di.Kodein
import org.kodein.di.KodeinContainer
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import java.util.concurrent.atomic.AtomicReference

object Quick : Kodein {
    /**
     * Stays null until boot succeeds; compareAndSet on it makes sure only one container is ever
     * stored.
     */
    private val kodeinReference = AtomicReference<Kodein>()

    override val container: KodeinContainer
        get() = container()

    fun configure(): QuickConfiguration = QuickConfiguration

    fun boot(application: QuickApplication) {
        performBoot(application)
    }

    private fun container() =
        kodeinReference.get()?.container
            ?: throw missingContainerException()

    private fun missingContainerException() =
        QuickBootException("Missing dependency container. Quick.boot not called previously!")

    private fun performBoot(application: QuickApplication) {
        // Checks first so a repeated boot fails before building a container.
        throwIfAlreadyBooted()
        // Only the first container is taken; a boot that lost the race throws here.
        if (!kodeinReference.compareAndSet(null, createKodein(application))) throwIfAlreadyBooted()
    }

    private fun throwIfAlreadyBooted() {
        if (kodeinReference.get() != null) {
            throw QuickBootException("Quick.boot cannot be called twice")
        }
    }

    private fun createKodein(application: QuickApplication): Kodein =
        Kodein {
            extend(application.dependencies())

            bind<QuickApplication>() with provider { application }
            // The factory is given Quick rather than this container, so its lookups go through the
            // stored reference.
            bind<ViewModelFactory>() with provider { ViewModelFactory(this@Quick) }
        }
}
