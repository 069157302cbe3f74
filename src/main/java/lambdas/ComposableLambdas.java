package lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Binding (README, "The Compose binding"): Compose's ComposableLambdaImpl for Kotlin callers. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda create(int key, boolean tracked) {
        return new ComposableLambdaImpl(key, tracked, null);
    }

    public static void update(ComposableLambda lambda, Object block) {
        ((ComposableLambdaImpl) lambda).update(block);
    }

    /** composableLambda(composer, key, true, block), as the item list (app.editor.items.ItemsListLambda) calls it. */
    public static ComposableLambda composableLambda(androidx.compose.runtime.Composer composer, int key, Object block) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
