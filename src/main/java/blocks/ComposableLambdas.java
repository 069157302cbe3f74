package blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Binding (README, "The Compose binding"): runtime.ComposableLambdas under the name and member that app.actions2's lambdas call. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda create(Composer composer, int key, Object block) {
        return runtime.ComposableLambdas.composableLambda(composer, key, block);
    }
}
