package callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import scroll.RequesterEntry
import scroll.RequesterRegistryImpl

/** A semantics click action (kind 17): runs the callback and reports the click handled. */
class ClickLambda(private val kind: Int, private val callback: Function0<*>) : () -> Boolean {
    override fun invoke(): Boolean {
        callback.invoke()
        return true
    }
}

/**
 * What the sheet's effects undo when they leave the composition: kind 12 takes a requester's entry
 * out of its registry, kind 13 removes a lifecycle observer from its owner (none when there was no
 * owner).
 */
class DisposeLambda(private val kind: Int, private val target: Any?, private val value: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            12 -> (target as RequesterRegistryImpl).modifiers.remove(value as RequesterEntry)
            else -> (target as LifecycleOwner?)?.lifecycle?.removeObserver(value as LifecycleEventObserver)
        }
    }
}
