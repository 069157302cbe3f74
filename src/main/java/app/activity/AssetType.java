package app.activity;

import kotlin.jvm.functions.Function0;

/**
 * The default factories of the activity's owner locals (DefaultStateHolder, AlternateStateHolder):
 * a composition that no owner was provided to reads no owner.
 */
public final class AssetType implements Function0<Object> {
    public static final AssetType defaultStateFactory = new AssetType();
    public static final AssetType alternateStateFactory = new AssetType();

    @Override
    public Object invoke() {
        return null;
    }
}
