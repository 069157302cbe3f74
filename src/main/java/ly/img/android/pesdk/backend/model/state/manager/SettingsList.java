package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.SaveSettings;
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings;

/**
 * The settings an editor starts with. It travels to the editor activity in an Intent, and the
 * state handler of the editor takes its settings.
 */
public class SettingsList implements Parcelable, SettingsHolderInterface {
    public static final Parcelable.Creator<SettingsList> CREATOR = new Parcelable.Creator<SettingsList>() {
        @Override
        public SettingsList createFromParcel(Parcel source) {
            return new SettingsList(source);
        }

        @Override
        public SettingsList[] newArray(int size) {
            return new SettingsList[size];
        }
    };

    /**
     * The mode of the editor these settings are made for.
     */
    public SettingsMode b;
    private final LinkedHashMap<Class, Settings> settings = new LinkedHashMap<>();

    public SettingsList(SettingsMode mode) {
        this.b = mode;
    }

    public SettingsList(Parcel in) {
        this.b = (SettingsMode) in.readSerializable();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            Settings model = in.readParcelable(SettingsList.class.getClassLoader());
            settings.put(model.getClass(), model);
            model.attachToInterface(this);
        }
    }

    /**
     * @return the settings of the given class (of an abstract class: the held one of its kind, else the
     * mode's own kind), created and attached to this list when absent.
     */
    public final synchronized Settings e(Class type) {
        Settings model = settings.get(type);
        if (model == null && java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
            // An abstract type (SaveSettings) is the held model of its kind (PhotoEditorSaveSettings).
            for (Settings held : settings.values()) {
                if (type.isInstance(held)) {
                    return held;
                }
            }
            // None held: the mode's own kind, made and held as any other model.
            Class own = ownKind(type);
            if (own != null) {
                return e(own);
            }
        }
        if (model == null) {
            try {
                model = (Settings) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            settings.put(type, model);
            model.attachToInterface(this);
        }
        return model;
    }

    /** The mode's own kind of an abstract settings type: the photo or the video editor's save settings. */
    private Class ownKind(Class type) {
        if (type != SaveSettings.class) {
            return null;
        }
        return b == SettingsMode.VESDK ? VideoEditorSaveSettings.class : b == SettingsMode.PESDK ? PhotoEditorSaveSettings.class : null;
    }

    /**
     * @return the settings of this list, in the order they were added.
     */
    public final synchronized ArrayList<Settings> getSettings() {
        return new ArrayList<>(settings.values());
    }

    /**
     * Called by the editor activity once its state handler has taken these settings: each model is
     * attached to the handler by then, which still finds and saves them through this list, so the
     * list keeps them and has nothing of its own to free.
     */
    public final void release() {
    }

    @Override
    public final SettingsMode t() {
        return b;
    }

    @Override
    public final Settings h0(Class type) {
        return e(type);
    }

    /** The list's asset config (the assets that the configurations add). */
    public final AssetConfig c() {
        return (AssetConfig) e(AssetConfig.class);
    }

    /** The editor mode, under the name that the configuration reads. */
    public final SettingsMode getMode() {
        return b;
    }

    /** The settings of the given class, as {@link #e} gives them, typed. */
    @SuppressWarnings("unchecked")
    public final <T extends Settings> T getModel(Class<T> type) {
        return (T) e(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the mode and each persistent settings model.
     */
    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(b);
        ArrayList<Settings> persistent = new ArrayList<>();
        for (Settings model : settings.values()) {
            if (model.isPersistent() && model instanceof Parcelable) {
                persistent.add(model);
            }
        }
        dest.writeInt(persistent.size());
        for (Settings model : persistent) {
            dest.writeParcelable((Parcelable) model, flags);
        }
    }
}
