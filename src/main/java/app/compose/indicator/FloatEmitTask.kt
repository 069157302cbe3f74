/*
 * A suspend task that, when invoked, wraps value in x1.d_2 and passes it to target.d.
 */
package app.compose.indicator

import k0.d

internal class FloatEmitTask(
    private val target: k0.d_2,
    private val value: Float,
) : suspend (app.coroutine2.G_2) -> Unit {
    override suspend fun invoke(coroutineScope: app.coroutine2.G_2) {
        target.d(
            x1.d_2(
                value
            )
        )
    }
}
