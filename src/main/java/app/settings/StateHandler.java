package app.settings;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.binding.ActivityResult;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

/**
 * Holds the settings and states of a running editor and dispatches their events to the objects
 * registered for them.
 */
public class StateHandler implements SettingsHolderInterface {
    public final Context context;
    public final SettingsMode mode;
    public final ImglyEventDispatcher dispatcher = new ImglyEventDispatcher();
    public final ActivityResult stateListeners = new ActivityResult();
    private final SettingsList settingsList;
    /** The settings and states held, by {@link #keyOf} of their class. */
    public final HashMap<Class, SettingsObject> settingsMap = new HashMap<>();
    private final WeakHashMap<Object, StateHolder> bindings = new WeakHashMap<>();

    /**
     * Takes the settings of the list: each is attached to this handler.
     */
    public StateHandler(Context context, SettingsMode mode, SettingsList settingsList) {
        this.context = context;
        this.mode = mode;
        this.settingsList = settingsList;
        for (Settings model : settingsList.getSettings()) {
            model.attachToHolder(this);
        }
    }

    public StateHandler(Context context, SettingsList settingsList) {
        this(context, settingsList.b, settingsList);
    }

    /**
     * @return the key under which {@link #settingsMap} holds the settings of the class.
     */
    public static Class keyOf(Class type) {
        return type;
    }

    public final SettingsList getSettingsList() {
        return settingsList;
    }

    /**
     * @return the settings or state of the given class; one that is not held yet is taken from the
     * settings list or created, and attached to this handler.
     */
    public final SettingsObject findSettings(Class type) {
        SettingsObject model;
        synchronized (settingsMap) {
            model = settingsMap.get(type);
        }
        if (model == null) {
            synchronized (this) {
                synchronized (settingsMap) {
                    model = settingsMap.get(type);
                }
                if (model == null) {
                    if (Settings.class.isAssignableFrom(type)) {
                        model = settingsList.e(type);
                    } else {
                        try {
                            model = (SettingsObject) type.getDeclaredConstructor().newInstance();
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    model.attachToHolder(this);
                }
            }
        }
        return model;
    }

    /**
     * @return the settings of the class named name, or null when there is no such class.
     */
    public final SettingsObject findSettingsByName(Class type, String name) {
        try {
            Class named = Class.forName(name);
            return type.isAssignableFrom(named) ? findSettings(named) : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final <T extends SettingsObject> T getStateModel(Class<T> type) {
        return (T) findSettings(type);
    }

    @SuppressWarnings("unchecked")
    public final <T extends SettingsObject> T getState(Class<T> type) {
        return (T) findSettings(type);
    }

    @SuppressWarnings("unchecked")
    public final <T extends SettingsObject> T getSettingsModel(Class<T> type) {
        return (T) findSettings(type);
    }

    public final void addSettings(SettingsObject model) {
        synchronized (settingsMap) {
            settingsMap.put(model.getClass(), model);
        }
        register(model);
    }

    public final void removeSettings(SettingsObject model) {
        synchronized (settingsMap) {
            if (settingsMap.get(model.getClass()) == model) {
                settingsMap.remove(model.getClass());
            }
        }
        unregister(model);
    }

    /**
     * Binds the event calls of the object's class (its generated event accessor) to the events
     * of this handler; the object is held weakly.
     */
    public final void register(Object target) {
        EventCallCollector collector = new EventCallCollector(target.getClass());
        StateHolder holder;
        synchronized (bindings) {
            if (bindings.containsKey(target)) {
                return;
            }
            holder = new StateHolder(target, collector, dispatcher.c, this);
            bindings.put(target, holder);
        }
        for (Object event : collector.synchronyCalls.keySet()) {
            dispatcher.a((String) event).syncTargets.add(holder);
        }
        for (Object event : collector.mainThreadCalls.keySet()) {
            dispatcher.a((String) event).mainThreadTargets.add(holder);
        }
        for (Object event : collector.workerThreadCalls.keySet()) {
            dispatcher.a((String) event).workerThreadTargets.add(holder);
        }
    }

    public final void unregister(Object target) {
        StateHolder holder;
        synchronized (bindings) {
            holder = bindings.remove(target);
        }
        if (holder != null) {
            for (Object event : ((Map) holder.synchronyCalls).keySet()) {
                dispatcher.a((String) event).syncTargets.remove(holder);
            }
            for (Object event : ((Map) holder.mainThreadCalls).keySet()) {
                dispatcher.a((String) event).mainThreadTargets.remove(holder);
            }
            for (Object event : ((Map) holder.workerThreadCalls).keySet()) {
                dispatcher.a((String) event).workerThreadTargets.remove(holder);
            }
        }
    }

    @Override
    public final SettingsMode t() {
        return mode;
    }

    @Override
    public final Settings h0(Class type) {
        return (Settings) findSettings(type);
    }
}
