package app.activity;

import app.ui.compose.ComposeRuntime;
import app.ui.compose.ProvidableState;

public abstract class AlternateStateHolder {
    /**
     * Created once at class load from the alternate factory and shared.
     */
    public static final ProvidableState alternateState = ComposeRuntime.createDefault(AssetType.alternateStateFactory);
}
