// Stand-in for ViewModelProvider of the Android architecture components (android.arch.lifecycle),
// which no registry here serves: one instance per key in its owner's store.
package android.arch.lifecycle

class ViewModelProvider(
    private val store: MutableMap<String, ViewModel>,
    private val factory: Factory
) {

    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T
    }

    fun <T : ViewModel> get(modelClass: Class<T>): T = get("DefaultKey:${modelClass.name}", modelClass)

    /**
     * The factory is asked only for a key the store has not seen.
     */
    fun <T : ViewModel> get(key: String, modelClass: Class<T>): T =
        modelClass.cast(store.getOrPut(key) { factory.create(modelClass) })
}
