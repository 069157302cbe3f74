package ui.timeline

import app.ui.compose.ComposeRuntime

/** `ComposerImpl.updateChangedFlags(f)`, as the timeline's restart lambdas call it: the runtime's `updateChangedFlags`. */
fun androidx.compose.runtime.Composer.Companion.updateChangedFlags(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)

/** `ComposerImpl.observeFlow(block)`, as the timeline's collectors call it: the runtime's snapshotFlow. */
fun <T> androidx.compose.runtime.Composer.Companion.observeFlow(block: () -> T): kotlinx.coroutines.flow.Flow<T> =
    androidx.compose.runtime.snapshotFlow(block)
