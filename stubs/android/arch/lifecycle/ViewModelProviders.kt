// Stand-in for ViewModelProviders of the Android architecture components
// (android.arch.lifecycle), which no registry here serves.
package android.arch.lifecycle

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

object ViewModelProviders {
    fun of(activity: AppCompatActivity, factory: ViewModelProvider.Factory) =
        ViewModelProvider(activity.viewModels, factory)

    fun of(fragment: Fragment, factory: ViewModelProvider.Factory) =
        ViewModelProvider(fragment.viewModels, factory)
}
