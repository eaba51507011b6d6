package com.belvato.quickboot.example

import android.arch.lifecycle.ViewModel

class Greeter {
    fun greet(name: String) = "Hello, $name!"
}

/**
 * Keeps each name it was asked to greet.
 */
class GreetingViewModel(private val greeter: Greeter) : ViewModel() {
    /**
     * Names are kept in call order, with duplicates.
     */
    val asked = mutableListOf<String>()

    fun greet(name: String): String {
        asked += name
        return greeter.greet(name)
    }
}
