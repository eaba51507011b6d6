// Stand-in for the Android support library's Fragment (android.support.v4.app), which no registry
// here serves: its FragmentManager attaches, creates and destroys it.
package android.support.v4.app

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModel
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

open class Fragment : LifecycleOwner {

    override val lifecycle = Lifecycle(this)

    internal val viewModels = mutableMapOf<String, ViewModel>()

    var activity: AppCompatActivity? = null
        internal set

    open fun onCreate(savedInstanceState: Bundle?) {
    }
}
