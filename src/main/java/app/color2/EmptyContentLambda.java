/*
 * Composable content that emits no UI; one shared INSTANCE serves its users.
 */
package app.color2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that emits nothing (the block of ComposableLambdas.composableLambda).
 */
public final class EmptyContentLambda implements Function2<Composer, Integer, Unit> {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Masking with 11 gives 2 when no argument changed (changed 2 gives 2), so a skipping
        // composer jumps to the group's end; otherwise nothing is emitted anyway.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
