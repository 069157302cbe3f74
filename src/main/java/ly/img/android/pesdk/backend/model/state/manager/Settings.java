package ly.img.android.pesdk.backend.model.state.manager;

import app.settings.SettingsBundle;
import app.settings.SettingsObject;
import app.settings.StateHandler;

/**
 * Base of the settings models: state that a state handler or a settings list holds, can save into
 * a {@link SettingsBundle} and revert from it.
 */
public abstract class Settings<T extends Settings<T>> extends SettingsObject implements Cloneable {
    /**
     * True once any value of these settings is saved in the history (a strategy other than NONE).
     */
    public boolean F0;

    public Settings() {
        super();
    }

    public Settings(int ignored) {
        super(ignored);
    }

    @Override
    public void onAttach() {
        StateHandler stateHandler = getSettingsHolder();
        if (stateHandler != null) {
            onAttach(stateHandler);
        }
    }

    /**
     * Called when these settings are attached to a state handler.
     */
    public void onAttach(StateHandler stateHandler) {
    }

    public void bindStateHandler(StateHandler stateHandler) {
        attachToHolder(stateHandler);
    }

    public final void bindHolder(SettingsHolderInterface holder) {
        attachToInterface(holder);
    }

    public final StateHandler getStateHandler() {
        return getSettingsHolder();
    }

    @SuppressWarnings("unchecked")
    public final <M> M getStateModel(Class<M> type) {
        return (M) getSettings(type);
    }

    /**
     * @return true when these settings are kept in the settings list and its parcel.
     */
    public boolean isPersistent() {
        return true;
    }

    public boolean isToolEnabled() {
        return true;
    }

    public final boolean hasFeature(license.ToolFeature feature) {
        return isFeatureSupported(feature);
    }

    public final void dispatchEvent(String event, boolean sync) {
        dispatchStateChange(event, sync);
    }

    public final void notifyPropertyChanged(String event, boolean sync) {
        dispatchStateChange(event, sync);
    }

    /**
     * Saves the current state.
     */
    public final SettingsBundle s() {
        SettingsBundle saveState = new SettingsBundle();
        onSave(saveState);
        return saveState;
    }

    /**
     * Puts the values to save into saveState.
     */
    public void onSave(SettingsBundle saveState) {
    }

    /**
     * Sets the values saved in saveState.
     */
    public void revertState(SettingsBundle saveState) {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
