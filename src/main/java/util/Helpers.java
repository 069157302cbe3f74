/*
 * Forwards to three library calls: a composed modifier, whose factory runs per use site in
 * composition, a Canvas drawn with the caller's composer and change flags, and a new
 * SupervisorJob; it keeps no state.
 */
package util;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Binding (README, "The Compose binding"): Compose's composed modifier and Canvas in compiled form,
 * and coroutines' SupervisorJob.
 */
public final class Helpers {
    private Helpers() {
    }

    public static Modifier composedModifier(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }

    public static void drawCanvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        // Callers must already be composing, since composer and changed pass straight through.
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    public static CompletableJob newSupervisorJob() {
        // A null parent gives a root job, whose children fail without cancelling each other.
        return SupervisorKt.SupervisorJob(null);
    }
}
