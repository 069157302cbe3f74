package androidx.camera.extensions.internal.sessionprocessor

import androidx.compose.runtime.Composer

// e_2 is in main's build and the header is not: its title bar member stands here as an extension
// (callers import androidx.camera.extensions.internal.sessionprocessor.c).

/** A screen's title bar with back and close (ColorPickerScreen): common.Headers.headerWithClose. */
fun e_2.c(title: String, onBack: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int) =
    common.Headers.headerWithClose(title, onBack, onClose, composer, changed)
