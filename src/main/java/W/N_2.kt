@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W

import androidx.compose.runtime.Composer

/**
 * Binding (README, "The Compose binding"): a compiled layout's materialize step under W.N_2: p runs
 * the modifier materializer with the (boxed) skippable updater, then opens the content group, as
 * wrappers.ComposeSteps.materialize.
 */
object N_2 {
    @JvmStatic
    fun p(changed: Int, materializer: Any, updater: Any?, composer: Composer, contentKey: Int) {
        // A ComposableLambda (a materializer) is a function of every arity, which Kotlin's arity
        // check of a cast to a function type refuses: the JVM's own class check takes it.
        @Suppress("UNCHECKED_CAST")
        val function = (Function3::class.java as Class<Function3<Any?, Composer, Int, Any?>>).cast(materializer)
        function.invoke(updater, composer, changed)
        composer.startReplaceableGroup(contentKey)
    }

    /**
     * The runtime's composeRuntimeError (internal): fails with the Compose runtime's error for the
     * given message (app.lazy.ActionFunction case 5; never returns).
     */
    @JvmStatic
    fun v(message: Any?): Nothing = androidx.compose.runtime.composeRuntimeError(message.toString())

    /** A new MutableInteractionSource, remembered in the composer's current slot (a button's default). */
    @JvmStatic
    fun m(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource =
        androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /** i: an icon path (B0.s0_2 of [kind]) started at (x, y). */
    @JvmStatic
    fun i(kind: Int, x: Float, y: Float): B0.s0_2 = B0.s0_2(kind).also { it.j(x, y) }
}
