package com.belvato.quickboot.example

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The example app's launcher: `mvn -q test -Dtest=ExampleApp`. It prints what the app gets from
 * the library, then leaks a destroyed activity for the memory monitor to report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApplication::class)
class ExampleApp {

    @Test
    fun run() {
        // Sends Log output to stdout so the monitor's warning is printed.
        ShadowLog.stream = System.out
        // setup() runs create, start and resume.
        val controller = Robolectric.buildActivity(ExampleActivity::class.java).setup()
        val activity = controller.get()
        println(activity.greeter.greet("activity"))
        // Each call adds one name to asked, so three names are printed next.
        listOf("Ada", "Grace", "Linus").forEach { println(activity.model.greet(it)) }
        println("The activity's ViewModel was asked about ${activity.model.asked}")
        val fragment = activity.fragment
        println("Fragment's activityViewModel is the activity's own: ${fragment.shared === activity.model}")
        println("Fragment's own ViewModel is another: ${fragment.own !== activity.model}")

        // After destroy, controller and activity still hold the activity, which is the leak the
        // monitor reports.
        controller.pause().stop().destroy()
        println("Destroyed $activity, still held; running the GC")
        System.gc()
        // Leaves the monitor thread time to log before the run ends.
        Thread.sleep(3000)
    }
}
