package J0

// Binding (README, "The Compose binding"): runtime-saveable's SaveableStateHolder under the
// obfuscated name J0.k_2 as com.bumptech.glide.d_2.W builds one: c is the parent registry that it
// saves into (SaveableStateProvider keeps its own name), d.k() its saver, l_2.a the factory of a new
// holder, r_2.a the registry local, n_2 a SaveableStateRegistry. The served holder class is private
// to runtime-saveable, so a k_2 is a view of one that hands every call on to it.

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import compat.ComposeInternals

interface k_2 : SaveableStateHolder {
    var c: SaveableStateRegistry?

    companion object d {
        /** The saver of a holder: the served holder's saver, its restored holder viewed again. */
        fun k(): Saver<k_2, Any> = Saver(
            save = { holder -> ComposeInternals.saveStateHolder(this, (holder as HeldStateHolder).held) },
            restore = { saved -> HeldStateHolder(ComposeInternals.restoreStateHolder(saved)) },
        )
    }
}

/** A k_2 over the served holder. */
class HeldStateHolder(@JvmField val held: SaveableStateHolder) : k_2 {
    override var c: SaveableStateRegistry?
        get() = ComposeInternals.parentRegistry(held)
        set(value) = ComposeInternals.setParentRegistry(held, value)

    @androidx.compose.runtime.Composable
    override fun SaveableStateProvider(key: Any, content: @androidx.compose.runtime.Composable () -> Unit) =
        held.SaveableStateProvider(key, content)

    override fun removeState(key: Any) = held.removeState(key)
}

object l_2 {
    @JvmField
    val a: () -> k_2 = { HeldStateHolder(ComposeInternals.newStateHolder()) }
}

object r_2 {
    @JvmField
    val a = LocalSaveableStateRegistry
}

typealias n_2 = SaveableStateRegistry

/** A saver's scope (what a Saver's save step gets). */
typealias b_2 = androidx.compose.runtime.saveable.SaverScope

/** c(key, content, composer, changed): the holder's SaveableStateProvider in compiled form (app.lazy.ComposeContentLambda's kind 4). */
fun k_2.c(key: Any?, content: Function2<androidx.compose.runtime.Composer, Int, Unit>, composer: androidx.compose.runtime.Composer, changed: Int) =
    ComposeInternals.saveableStateProvider(this, key, content, composer, changed)
