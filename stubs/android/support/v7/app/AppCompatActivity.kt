// Stand-in for the Android support library's AppCompatActivity (android.support.v7.app), which no
// registry here serves: an Activity whose lifecycle follows its own callbacks, holding its
// ViewModels and fragments.
package android.support.v7.app

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModel
import android.os.Bundle
import android.support.v4.app.FragmentManager

open class AppCompatActivity : Activity(), LifecycleOwner {

    override val lifecycle = Lifecycle(this)

    /**
     * A fresh map per instance, so ViewModels here end with the activity object, unlike the
     * support library, whose store keeps them across configuration changes.
     */
    internal val viewModels = mutableMapOf<String, ViewModel>()

    val supportFragmentManager = FragmentManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        supportFragmentManager.destroyFragments()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
