/*
 * Checks ViewModelFactory over ExampleApplication's bindings: a bound class comes back built with
 * its Greeter, while a class with no binding makes Kodein throw NotFoundException.
 */
package com.belvato.quickboot.di

import android.arch.lifecycle.ViewModel
import com.belvato.quickboot.example.ExampleApplication
import com.belvato.quickboot.example.GreetingViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.kodein.di.Kodein

class ViewModelFactoryTest {

    /**
     * Not bound in ExampleApplication, so the factory has nothing to build it from.
     */
    private class UnboundViewModel : ViewModel()

    private val factory = ViewModelFactory(ExampleApplication().dependencies())

    @Test
    fun makesAViewModelFromItsBinding() {
        assertEquals("Hello, Ada!", factory.create(GreetingViewModel::class.java).greet("Ada"))
    }

    @Test(expected = Kodein.NotFoundException::class)
    fun failsForAViewModelWithNoBinding() {
        factory.create(UnboundViewModel::class.java)
    }
}
