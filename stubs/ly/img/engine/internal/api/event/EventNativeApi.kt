package ly.img.engine.internal.api.event

/**
 * Stands in for the engine's native API of block events. The engine instance holds it; its calls come
 * in with the parts that make them, answered in memory like those of BlockNativeApi: a subscriber
 * hears of the ids of the blocks that each property change in BlockNativeApi touched.
 */
object EventNativeApi {
    private val listeners = HashMap<Int, LinkedHashMap<Int, (List<Int>) -> Unit>>()
    private var nextSubscription = 1

    @Synchronized
    fun subscribe(engineId: Int, listener: (List<Int>) -> Unit): Int {
        val subscription = nextSubscription++
        listeners.getOrPut(engineId) { LinkedHashMap() }[subscription] = listener
        return subscription
    }

    @Synchronized
    fun unsubscribe(engineId: Int, subscription: Int) {
        listeners[engineId]?.remove(subscription)
    }

    /** BlockNativeApi tells of the blocks that a change touched. */
    fun blocksChanged(engineId: Int, blocks: List<Int>) {
        val current = synchronized(this) { listeners[engineId]?.values?.toList() } ?: return
        current.forEach { it(blocks) }
    }
}
