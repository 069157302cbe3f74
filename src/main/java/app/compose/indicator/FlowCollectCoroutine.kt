package app.compose.indicator

class FlowCollectCoroutine(
    val interactionSource: n0.m_2,
    val collectedState: K0.t_2,
) {
    // Collects the interactions of the source into the state.
    suspend operator fun invoke(scope: app.coroutine2.G_2) {
        val interactions = interactionSource.a
        val collector = z0.t_2(collectedState, 6)
        // Each collected interaction goes to the collector that writes collectedState.
        interactions.d(collector)
    }
}
