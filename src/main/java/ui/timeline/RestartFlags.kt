package ui.timeline

import app.ui.compose.ComposeRuntime

/** `ComposerImpl.updateChangedFlags(f)`, as the timeline's restart lambdas call it: the runtime's `updateChangedFlags`. */
fun androidx.compose.runtime.Composer.Companion.updateChangedFlags(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)
