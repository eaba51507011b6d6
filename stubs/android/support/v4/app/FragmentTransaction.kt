// Stand-in for the Android support library's FragmentTransaction (android.support.v4.app), which
// no registry here serves.
package android.support.v4.app

class FragmentTransaction internal constructor(private val manager: FragmentManager) {

    private val added = mutableListOf<Fragment>()

    /**
     * The tag is ignored here.
     */
    fun add(fragment: Fragment, tag: String?): FragmentTransaction = apply { added.add(fragment) }

    fun commitNow() {
        added.forEach(manager::attach)
    }
}
