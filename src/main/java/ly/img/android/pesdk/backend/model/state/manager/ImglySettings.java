package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.settings.SerializedValue;
import app.settings.SettingsBundle;
import app.settings.SettingsDelegate;
import app.settings.SettingsLock;
import app.settings.StateHandler;
import license.SettingsMode;

/**
 * Settings whose values are {@link SettingsDelegate} properties: they parcel, save and revert by
 * their delegates, in registration order.
 */
public abstract class ImglySettings extends Settings<ImglySettings> implements Parcelable {
    /**
     * The delegates of these settings, in registration order.
     */
    public final ArrayList<Object> C0 = new ArrayList<>();
    /**
     * Values read from a parcel, by delegate index; each delegate takes its own when it registers.
     */
    public final ArrayList<SerializedValue> E0 = new ArrayList<>();

    public ImglySettings() {
        super();
    }

    public ImglySettings(Parcel in) {
        super();
        if (in != null) {
            // SettingsObject.writeToParcel wrote the class and the mode first.
            in.readSerializable();
            this.mode = (SettingsMode) in.readSerializable();
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                E0.add(new SerializedValue(in));
            }
        }
    }

    /**
     * Values of a licensed feature can be edited only when the licence grants it.
     */
    @Override
    public void onAttach(StateHandler stateHandler) {
        super.onAttach(stateHandler);
        for (Object item : C0) {
            SettingsDelegate<?> delegate = (SettingsDelegate<?>) item;
            license.ToolFeature feature = delegate.getFeature();
            delegate.setLockMode(feature == null || hasFeature(feature) ? SettingsLock.EDIT : SettingsLock.UNLOCK);
        }
    }

    /**
     * Dispatches the events of every value, so that what listens to them applies the current
     * state (once the settings are attached to a state handler).
     */
    public void applyState() {
        for (Object item : C0) {
            for (String key : ((SettingsDelegate<?>) item).getKeys()) {
                notifyPropertyChanged(key, false);
            }
        }
    }

    @Override
    public void onSave(SettingsBundle saveState) {
        super.onSave(saveState);
        for (int i = 0; i < C0.size(); i++) {
            saveState.put(i, ((SettingsDelegate<?>) C0.get(i)).getFor());
        }
    }

    @Override
    public void revertState(SettingsBundle saveState) {
        super.revertState(saveState);
        for (int i = 0; i < C0.size(); i++) {
            if (saveState.containsKey(i)) {
                ((SettingsDelegate<?>) C0.get(i)).applyRevert(saveState.get(i));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(C0.size());
        for (Object item : C0) {
            new SerializedValue((SettingsDelegate<?>) item).writeToParcel(dest, flags);
        }
    }
}
