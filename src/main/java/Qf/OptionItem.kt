package Qf

import androidx.compose.runtime.Composable

/** The scope an option item's actions run in. */
interface e_2

/** An option item: its id, scope, slots, click and configuration (rememberOptionItem). */
class d_2(
    @JvmField val a: String,
    @JvmField val b: e_2,
    @JvmField val c: (@Composable () -> Unit)?,
    @JvmField val d: (@Composable () -> Unit)?,
    @JvmField val e: (@Composable () -> Unit)?,
    @JvmField val f: (@Composable e_2.() -> Unit)?,
    @JvmField val g: e_2.() -> Unit,
    @JvmField val h: (@Composable () -> Unit?)?,
    @JvmField val i: (@Composable () -> Unit?)?,
    @JvmField val j: (@Composable () -> Unit)?,
    @JvmField val k: Rf.l_2?,
)
