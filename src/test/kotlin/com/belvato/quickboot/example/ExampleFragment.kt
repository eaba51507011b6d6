/*
 * A sample fragment holding its own GreetingViewModel and the one its activity holds.
 */
package com.belvato.quickboot.example

import com.belvato.quickboot.architecture.QuickFragment

class ExampleFragment : QuickFragment() {
    val own by viewModel<GreetingViewModel>()
    val shared by activityViewModel<GreetingViewModel>()
}
