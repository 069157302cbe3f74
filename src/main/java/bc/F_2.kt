package bc

import androidx.compose.runtime.Composer
import wrappers.ComposeSteps

/**
 * Binding (README, "The Compose binding"): g is a compiled layout's view-configuration node update
 * and its skippable updater (wrappers.ComposeSteps.viewConfigurationUpdater), returned boxed so that
 * Java callers reach it. m and l are compiled string building: a builder started with a text, and
 * a number and a closing character appended to it.
 */
object F_2 {
    @JvmStatic
    fun <N, V> g(composer: Composer, value: V, setter: Function2<N, V, Unit>, updaterComposer: Composer): Any =
        ComposeSteps.viewConfigurationUpdater(composer, value, setter, updaterComposer)

    /** The same for a setter that its caller keeps as f1.j_2 (any node setter). */
    @JvmStatic
    @JvmName("updaterAny")
    @Suppress("UNCHECKED_CAST")
    fun g(composer: Composer, value: Any?, setter: Function2<*, *, *>, updaterComposer: Composer): Any =
        ComposeSteps.viewConfigurationUpdater(composer, value, setter as Function2<Any?, Any?, Unit>, updaterComposer)

    /**
     * The camera screen's permission update (CameraContent's request callback): reads whether the
     * microphone and the camera are both granted into [state]. Made and remembered in the caller's
     * remember group (the caller's compiled form reads it back from there); the screen's permission
     * buttons (CameraComposables.PermissionButtons) run it once both are held.
     */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun h(state: androidx.compose.runtime.MutableState<Any?>, changed: Int, composer: Composer): () -> Unit {
        // Kinds 13 and 14 (the font panel's title and weight rows, app.ui.content.ComposeContentLambda
        // kind 2): a tap sets the panel's page (FlagSetter: the font list, the typeface's weights).
        if (changed == 13 || changed == 14) {
            val show = app.camera.FlagSetter(state, changed)
            composer.updateRememberedValue(show)
            return show
        }
        val context = composer.consume(androidx.compose.ui.platform.LocalContext)
        val update = {
            state.value = listOf(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
                .all { androidx.core.content.ContextCompat.checkSelfPermission(context, it) == 0 }
        }
        composer.updateRememberedValue(update)
        return update
    }

    /**
     * The edit panel's options-menu toggle (EditPanelContent, kind 22): flips [state]. Made and
     * remembered in the caller's remember group, as the permission update is.
     */
    @JvmStatic
    @JvmName("toggle")
    fun h(state: androidx.compose.runtime.MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int, composer: Composer): () -> Unit {
        val toggle = { state.value = !state.value }
        composer.updateRememberedValue(toggle)
        return toggle
    }

    @JvmStatic
    fun m(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun l(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

    /** rememberCoroutineScope's remembered holder of a composition's scope: made, remembered and returned. */
    @JvmStatic
    fun f(scope: kotlinx.coroutines.CoroutineScope, composer: Composer): Any = compat.ComposeInternals.rememberScopeHolder(scope, composer)

    /** r: four icon-path steps on [path]: vertical to [y1], horizontal to [x1], vertical to [y2], horizontal to [x2]. */
    @JvmStatic
    fun r(path: B0.s0_2, y1: Float, x1: Float, y2: Float, x2: Float) {
        path.l(y1)
        path.h(x1)
        path.l(y2)
        path.h(x2)
    }
}
