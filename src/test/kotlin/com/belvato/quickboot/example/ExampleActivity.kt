/*
 * A sample activity that gets a Greeter and a GreetingViewModel through the library, and during
 * onCreate adds an ExampleFragment under the tag example.
 */
package com.belvato.quickboot.example

import android.os.Bundle
import com.belvato.quickboot.architecture.QuickActivity
import org.kodein.di.generic.instance

class ExampleActivity : QuickActivity() {
    val greeter: Greeter by instance()
    val model by viewModel<GreetingViewModel>()
    val fragment = ExampleFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().add(fragment, "example").commitNow()
    }
}
