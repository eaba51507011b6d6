// Stand-in for Lifecycle of the Android architecture components (android.arch.lifecycle), which no
// registry here serves; its owner hands it each event.
package android.arch.lifecycle

class Lifecycle(private val owner: LifecycleOwner) {

    enum class Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    enum class State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    private val observers = mutableListOf<GenericLifecycleObserver>()

    /**
     * Volatile, since the memory monitor reads it from its own thread.
     */
    @Volatile
    var currentState: State = State.INITIALIZED
        private set

    fun addObserver(observer: GenericLifecycleObserver) {
        // A late observer gets no catch-up events, unlike LifecycleRegistry.
        observers.add(observer)
    }

    fun removeObserver(observer: GenericLifecycleObserver) {
        observers.remove(observer)
    }

    /**
     * Moves the state and tells each observer; an observer may remove itself while it is told.
     */
    internal fun handleLifecycleEvent(event: Event) {
        currentState = when (event) {
            Event.ON_CREATE, Event.ON_STOP -> State.CREATED
            Event.ON_START, Event.ON_PAUSE -> State.STARTED
            Event.ON_RESUME -> State.RESUMED
            Event.ON_DESTROY -> State.DESTROYED
        }
        observers.toList().forEach { it.onStateChanged(owner, event) }
    }
}
