package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

// Binding (README, "The Compose binding"): OnPreviewKeyEvent(handler), the preview key
// modifier under the name that com.bumptech.glide.d_2 imports (Modifier.onPreviewKeyEvent).

fun OnPreviewKeyEvent(onPreviewKeyEvent: (KeyEvent) -> Boolean): Modifier = Modifier.onPreviewKeyEvent(onPreviewKeyEvent)
