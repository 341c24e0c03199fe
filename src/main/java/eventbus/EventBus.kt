/*
 * getDefault returns greenrobot's default bus unchanged. getInstance wraps that same bus in a
 * StickyBus, which reaches the sticky map by reflection and forwards post.
 */
package eventbus

/**
 * The app's access to greenrobot's default EventBus; [getInstance] also reaches its sticky-event
 * map so an event can be stored before it is posted (what postSticky does).
 */
object EventBus {

    @JvmStatic
    fun getDefault(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()

    /**
     * A new StickyBus is made on every call, but each one wraps the same default bus.
     */
    @JvmStatic
    fun getInstance(): StickyBus = StickyBus(getDefault())

    class StickyBus(private val bus: org.greenrobot.eventbus.EventBus) {

        /** The bus's own sticky map (event class -> last event); lock on it when writing. */
        @Suppress("UNCHECKED_CAST")
        val stickyEvents: MutableMap<Class<*>, Any>
            get() {
                // The field is private, so reflection is needed, and it runs on every read. get
                // returns a reference to the bus's own map, so writes through it change the bus.
                val field = org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("stickyEvents")
                field.isAccessible = true
                return field.get(bus) as MutableMap<Class<*>, Any>
            }

        fun post(event: Any) = bus.post(event)
    }
}
