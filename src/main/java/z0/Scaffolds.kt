package z0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Binding (README, "The Compose binding"): material3's Scaffold under z0.d1_2.a in
// its compiled form (modifier, topBar, bottomBar, snackbarHost, floatingActionButton, its
// position, container and content colours packed, window insets, content; then the composer,
// changed flags and defaults mask; the modifier comes as kotlin.jvm.internal.k_2.m gives it). Scaffold's colour parameters mangle its JVM name, so
// ScaffoldCall (plain values) stands between it and the Java forwarder compat.ScaffoldCalls; the
// root content's call leaves the bar, button, colours and insets to their defaults.

@Composable
fun ScaffoldCall(
    modifier: Modifier,
    topBar: (@Composable () -> Unit)?,
    snackbarHost: (@Composable () -> Unit)?,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(modifier = modifier, topBar = topBar ?: {}, snackbarHost = snackbarHost ?: {}, content = content)
}

object d1_2 {
    @JvmStatic
    fun a(
        modifier: Any, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compat.ScaffoldCalls.scaffold(modifier as Modifier, topBar, snackbarHost, content, composer)
}
