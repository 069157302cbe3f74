package app.ui.compose

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

// Binding (README, "The Compose binding"): the files' Composer and ComposerImpl are Compose's
// androidx.compose.runtime.Composer (its only implementation, Compose's ComposerImpl, is internal).
// The obfuscated and internal ComposerImpl members map to the public Composer members below.

typealias Composer = androidx.compose.runtime.Composer

typealias ComposerImpl = androidx.compose.runtime.Composer

typealias ActiveComposer = androidx.compose.runtime.Composer

/** ComposerImpl.end(isNode): closes a node group or a replaceable group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.isSkipping(): Boolean = skipping

/** Compose's createNode and useNode clear ComposerImpl.nodeExpected themselves; it reads false after them. */
var Composer.nodeExpected: Boolean
    get() = false
    set(@Suppress("UNUSED_PARAMETER") value) {}

fun Composer.V(key: Int) = startReplaceableGroup(key)

fun Composer.W(key: Int): Composer = startRestartGroup(key)

fun Composer.q(isNode: Boolean) = end(isNode)

fun Composer.s(): ScopeUpdateScope? = endRestartGroup()

fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

fun Composer.e(value: Any?): Boolean = changed(value)

fun Composer.g(value: Any?): Boolean = changedInstance(value)

fun Composer.d(value: Long): Boolean = changed(value)

fun Composer.f(value: Boolean): Boolean = changed(value)

fun Composer.c(value: Int): Boolean = changed(value)

/** changed(Int) under app.actions2's timeline lambda's name. */
fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.A(): Any? = rememberedValue()

fun Composer.h0(value: Any?) = updateRememberedValue(value)

fun Composer.P() = skipToGroupEnd()

fun Composer.x(): Boolean = skipping

fun Composer.w(): Boolean = defaultsInvalid

fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

fun Composer.Y() = startNode()

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.j0() = useNode()

val Composer.L: Boolean
    get() = inserting

/** The composer's applier (`a`), as compiled layouts check it before they create a node. */
val Composer.a: androidx.compose.runtime.Applier<*>
    get() = applier

/** `x = false` is nodeExpected = false: nothing (see nodeExpected). */
var Composer.x: Boolean
    get() = false
    set(@Suppress("UNUSED_PARAMETER") value) {}

typealias UiComposer = androidx.compose.runtime.Composer

typealias UiComposerImpl = androidx.compose.runtime.Composer

fun Composer.skipping(): Boolean = skipping

fun updateChangedFlags(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)

/** ComposerImpl.current(local): the composition local's current value (Composer.consume). */
fun <T> Composer.current(local: CompositionLocal<T>): T = consume(local)

/** ComposerImpl.forceSkipping(): skips the rest of the current group (Composer.skipToGroupEnd). */
fun Composer.forceSkipping() = skipToGroupEnd()

/**
 * `Composer.Companion.Empty` where Composer is this package's typealias: a typealias names the
 * companion only as `Composer`, so `.Companion` on it is the companion itself.
 */
val androidx.compose.runtime.Composer.Companion.Companion: androidx.compose.runtime.Composer.Companion
    get() = this

/** Composer.Empty, the value of an unset remembered slot, under the names the files give it. */
object EmptySlot {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty

    @JvmField
    val INSTANCE: Any = androidx.compose.runtime.Composer.Empty

    @JvmField
    val VALUE: Any = androidx.compose.runtime.Composer.Empty

    @JvmField
    val marker: Any = androidx.compose.runtime.Composer.Empty

    @JvmField
    val a: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty under the name that app.swipe.NavBarItemsContent gives it. */
object ComposerDefaults {
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}

/** ScopeUpdateScope.updateScope(block): the restart block that the files assign as updateBlock. */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("updateBlock is set only")
    set(value) = updateScope(value)

/**
 * ComposerImpl.reusing = false after a compiled layout creates or reuses its node: Composer.disableReusing().
 * Read, it is ComposerImpl's private reusing flag (by reflection).
 */
var Composer.reusing: Boolean
    get() = javaClass.getDeclaredField("reusing").apply { isAccessible = true }.getBoolean(this)
    set(value) = if (value) enableReusing() else disableReusing()

/** The restart block under its other name (`endRestartGroup()?.block = ...`): ScopeUpdateScope.updateScope. */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("block is set only")
    set(value) = updateScope(value)

/** The crop ruler's name for the composer that its restart lambda is handed. */
typealias ComposerHandle = androidx.compose.runtime.Composer

/** Composer.Empty under the name that app.swipe.ContentColumnLayout gives it (RememberedValues.EMPTY). */
typealias RememberedValues = EmptySlot

/** ComposeRuntime.invalidApplier and updateNode as Kotlin functions, as app.swipe.ContentColumnLayout imports them. */
fun invalidApplier() = ComposeRuntime.invalidApplier()

fun <T, V> updateNode(composer: Composer, value: V, setter: Function2<T, V, Unit>) = ComposeRuntime.updateNode(composer, value, setter)
