/*
 * A suspend task that takes the flow from store.a() and calls its d with a z0.t_2 built from
 * source and 5.
 */
package app.compose.indicator

internal class FlowCollectTask(private val store: n0.l_2, private val source: K0.t_2) :
    suspend (app.coroutine2.G_2) -> Unit {
    override suspend fun invoke(coroutineScope: app.coroutine2.G_2) {
        val flow = store.a()
        val collector =
            z0.t_2(
                source,
                5
            )
        flow.d(collector)
    }
}
