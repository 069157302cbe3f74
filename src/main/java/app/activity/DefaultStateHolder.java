package app.activity;

import app.ui.compose.ComposeRuntime;
import app.ui.compose.ProvidableState;

public abstract class DefaultStateHolder {
    /**
     * Created once at class load and shared by every reader.
     */
    public static final ProvidableState defaultState = ComposeRuntime.createDefault(AssetType.defaultStateFactory);
}
