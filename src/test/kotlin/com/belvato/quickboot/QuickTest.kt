/*
 * Checks Quick's boot rules in one ordered test. Resolving from Quick.direct before boot throws
 * QuickBootException with a fixed message. Booting with an ExampleApplication makes that app
 * resolvable as QuickApplication, and lets the ViewModelFactory build a GreetingViewModel from the
 * app's bindings. A second boot throws. Each step depends on the state the earlier steps leave in
 * Quick, so their order matters.
 */
package com.belvato.quickboot

import com.belvato.quickboot.architecture.QuickApplication
import com.belvato.quickboot.di.ViewModelFactory
import com.belvato.quickboot.example.ExampleApplication
import com.belvato.quickboot.example.GreetingViewModel
import com.belvato.quickboot.exception.QuickBootException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.kodein.di.direct
import org.kodein.di.generic.instance

class QuickTest {

    @Test
    fun bootsOnceAndResolvesTheAppsDependencies() {
        val missing = assertThrows(QuickBootException::class.java) { Quick.direct.instance<QuickApplication>() }
        assertEquals("Missing dependency container. Quick.boot not called previously!", missing.message)

        val app = ExampleApplication()
        Quick.boot(app)
        assertSame(app, Quick.direct.instance<QuickApplication>())
        val model = Quick.direct.instance<ViewModelFactory>().create(GreetingViewModel::class.java)
        assertEquals("Hello, Ada!", model.greet("Ada"))

        val twice = assertThrows(QuickBootException::class.java) { Quick.boot(app) }
        assertEquals("Quick.boot cannot be called twice", twice.message)
    }
}
