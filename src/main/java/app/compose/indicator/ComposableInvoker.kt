/*
 * Captures the arguments of one Container call on the given defaults instance and replays it on
 * the composer passed to invoke, ignoring flags.
 */
package app.compose.indicator

// Restarts the container composable with the captured arguments.
class ComposableInvoker(
    val defaults: FieldDefaults,
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: n0.l_2,
    val colors: FieldColors,
    val shape: R0.L_2,
    val changed: Int,
    val defaultsMask: Int,
) : Function2<B0.m_2, Int, Unit> {

    override fun invoke(composer: B0.m_2, flags: Int) {
        // Only changed is ORed with 1 before B0.E_2.O; defaultsMask passes unchanged.
        defaults.Container(
            enabled,
            isError,
            interactionSource,
            colors,
            shape,
            composer,
            B0.E_2.O(changed or 1),
            defaultsMask,
        )
    }
}
