/*
 * Shared fixtures for the Robolectric tests. TestActivity and TestFragment declare ViewModel
 * delegates in sets (unkeyed, unkeyed again, keyed, activity-scoped) so tests can compare the
 * instances they give, and two helpers read the memory monitor's log and threads.
 */
package com.belvato.quickboot

import android.os.Bundle
import com.belvato.quickboot.architecture.QuickActivity
import com.belvato.quickboot.architecture.QuickFragment
import com.belvato.quickboot.example.Greeter
import com.belvato.quickboot.example.GreetingViewModel
import com.belvato.quickboot.monitor.LoopingMemoryMonitor
import org.kodein.di.generic.instance
import org.robolectric.shadows.ShadowLog

class TestActivity : QuickActivity() {
    val greeter: Greeter by instance()
    /**
     * Two unkeyed requests for the same class, so a test can check both give one instance.
     */
    val first = viewModel<GreetingViewModel>()
    val again = viewModel<GreetingViewModel>()
    val keyed = viewModel<GreetingViewModel>("key")
    val fragment = TestFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commitNow attaches the fragment inside onCreate, so once the controller's create()
        // returns, the fragment's delegates can already be read.
        supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
    }
}

class TestFragment : QuickFragment() {
    val own = viewModel<GreetingViewModel>()
    val ownKeyed = viewModel<GreetingViewModel>("key")
    val shared = activityViewModel<GreetingViewModel>()
    val sharedKeyed = activityViewModel<GreetingViewModel>("key")
}

/**
 * Polls the monitor's log for up to ten seconds, running the GC meanwhile.
 */
fun awaitMonitorLog(message: String): ShadowLog.LogItem? {
    // 100 rounds of 100 ms give the ten-second limit, and each round calls System.gc() so the
    // monitor has a GC event to react to.
    repeat(100) {
        ShadowLog.getLogsForTag(LoopingMemoryMonitor.LOG_TAG).firstOrNull { it.msg == message }
            ?.let { return it }
        System.gc()
        Thread.sleep(100)
    }
    return null
}

/**
 * Matches by thread name only, so it counts every live thread named THREAD_NAME, from any monitor
 * started in this JVM.
 */
fun monitorThreads() = Thread.getAllStackTraces().keys.filter { it.name == LoopingMemoryMonitor.THREAD_NAME }
