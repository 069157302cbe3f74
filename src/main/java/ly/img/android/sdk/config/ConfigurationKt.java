package ly.img.android.sdk.config;

import kotlin.jvm.functions.Function0;

public final class ConfigurationKt
{
    /**
     * Runs the block and returns its result, or null if a class it needs is missing at runtime.
     *
     * @param block the block to run
     * @return the block's result, or null if it has thrown a NoClassDefFoundError
     */
    public static final <T> T skipIfNotExists(Function0<? extends T> block)
    {
        // Only NoClassDefFoundError is swallowed; other throwables propagate. A block that returns
        // null cannot be told apart from a skipped one.
        T t = null;
        try {
            t = block.invoke();
        } catch (NoClassDefFoundError unused) {}
        return t;
    }
}
