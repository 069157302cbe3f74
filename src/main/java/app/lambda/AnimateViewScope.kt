/*
 * Builds a handle by passing config, view, density and font scale to controller.b, then reports
 * the handle's starting value to the listener held in onSizeChanged, if there is one. That value
 * is also stored in endTime. Next it hands a flow to N_2.I together with scope; the flow runs C0_2
 * on the handle for each dispatcher emission. It then passes a D0_2 flow, built from the handle,
 * every state and endTime, to Q_2.I. The finally block calls handle.b() however that call ends.
 */
package app.lambda

import android.view.View

/**
 * Coroutine block that creates a handle through [controller], keeps it running against the
 * given states and dismisses it when done.
 */
class AnimateViewScope(
    val controller: app.lambda.W0_2,
    val config: app.lambda.K0_2,
    val view: View,
    val density: x1.b_2,
    val fontScale: Float,
    val dispatcher: ld.Y_2<*>,
    val onSizeChanged: B0.Z0_2<*>,
    val sourceState: B0.Z0_2<*>,
    val targetState: B0.Z0_2<*>,
    val animatedState: B0.Z0_2<*>,
    val sizeState: B0.k0_2<*>,
    val offsetState: B0.Z0_2<*>,
) : suspend (app.coroutine2.G_2) -> Unit {

    override suspend fun invoke(scope: app.coroutine2.G_2) {
        val converterResult = controller.b(config, view, density, fontScale)
        val endTime = kotlin.jvm.internal.x_2()
        // Throws ClassCastException if controller.b returns anything other than an X0_2.
        val handle = converterResult as app.lambda.X0_2

        val startTime = handle.c()
        // A null listener skips the size report, but endTime is still seeded below.
        val sizeListener = onSizeChanged.value as ((Any?) -> Any?)?
        if (sizeListener != null) {
            val size = density.r(D.d_2.a0(startTime))
            sizeListener.invoke(x1.f_2(size))
        }
        // Seeds endTime with the start value before D0_2 receives it, so D0_2 begins from the
        // handle's initial reading.
        endTime.a = startTime

        // Runs the handle's update action for every emission of the dispatcher flow.
        val ticks = app.util3.Q_2.U0(app.lambda.C0_2(handle, null), dispatcher)
        app.util3.N_2.I(scope, null, 0, ld.m_2(ticks, null), 3)
        try {
            val flow = B0.E_2.N(
                app.lambda.D0_2(
                    handle,
                    density,
                    sourceState,
                    targetState,
                    animatedState,
                    sizeState,
                    offsetState,
                    endTime,
                    onSizeChanged,
                )
            )
            app.util3.Q_2.I(flow)
        } finally {
            // Runs on normal completion, on an exception and on cancellation, so the handle is
            // never left open.
            handle.b()
        }
    }
}
