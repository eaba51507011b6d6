// Stand-in for the Android support library's FragmentManager (android.support.v4.app), which no
// registry here serves: it keeps the fragments added to its activity.
package android.support.v4.app

import android.arch.lifecycle.Lifecycle
import android.support.v7.app.AppCompatActivity

class FragmentManager internal constructor(private val activity: AppCompatActivity) {

    private val fragments = mutableListOf<Fragment>()

    fun beginTransaction() = FragmentTransaction(this)

    internal fun attach(fragment: Fragment) {
        fragments.add(fragment)
        fragment.activity = activity
        fragment.onCreate(null)
        fragment.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    internal fun destroyFragments() {
        fragments.forEach {
            it.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            it.activity = null
        }
        fragments.clear()
    }
}
