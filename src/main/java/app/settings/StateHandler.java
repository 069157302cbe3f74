package app.settings;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.binding.ActivityResult;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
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

    /**
     * Owns or reaches the state handler of a running editor: the editor activity, and the views
     * that take their handler from it.
     */
    public interface StateHandlerOwner {
        StateHandler getStateHandler();
    }

    /**
     * Thrown when no state handler can be found for a context (a view or fragment outside an
     * editor).
     */
    public static class StateHandlerException extends SettingsException {
        public StateHandlerException(String message) {
            super(message);
        }
    }

    /** The settings and states held, by {@link #keyOf} of their class. */
    public final HashMap<Class, SettingsObject> settingsMap = new HashMap<>();
    private final WeakHashMap<Object, StateHolder> bindings = new WeakHashMap<>();
    /** The activity that runs the editor on this handler, held weakly; empty while none does. */
    public WeakReference<Object> owner = new WeakReference<>(null);
    /** The id that the export service finds this handler by; null while none is given. */
    public Integer id = null;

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
     * A stand-alone handler with an empty settings list of no editor mode, as a view in a layout
     * editor (edit mode) uses: each settings class is created with its defaults when first asked.
     */
    public StateHandler(Context context) {
        this(context, new SettingsList(SettingsMode.UNKNOWN));
    }

    /**
     * @return the state handler of the editor that the context belongs to: the first context of the
     * wrapper chain that owns one ({@link StateHandlerOwner}, the editor activity).
     * @throws StateHandlerException when no context of the chain owns a handler.
     */
    public static StateHandler fromViewContext(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof StateHandlerOwner) {
                StateHandler handler = ((StateHandlerOwner) current).getStateHandler();
                if (handler != null) {
                    return handler;
                }
            }
            if (!(current instanceof ContextWrapper)) {
                break;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            current = base == current ? null : base;
        }
        throw new StateHandlerException("No StateHandler found for context " + context);
    }

    public static StateHandler fromContext(Context context) {
        return fromViewContext(context);
    }

    /** The widgets' name for {@link #fromViewContext}. */
    public static StateHandler get(Context context) throws SettingsException {
        return fromViewContext(context);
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

    @SuppressWarnings("unchecked")
    public final <T extends SettingsObject> T get(Class<T> type) {
        return (T) findSettings(type);
    }

    public final <T extends SettingsObject> T get(KClass<T> type) {
        return get(JvmClassMappingKt.getJavaClass(type));
    }

    public final <T extends SettingsObject> T getStateModel(KClass<T> type) {
        return get(JvmClassMappingKt.getJavaClass(type));
    }

    public final <T extends SettingsObject> T getState(KClass<T> type) {
        return get(JvmClassMappingKt.getJavaClass(type));
    }

    public final <T extends SettingsObject> T getSettingsModel(KClass<T> type) {
        return get(JvmClassMappingKt.getJavaClass(type));
    }

    public final <T extends SettingsObject> T getModel(KClass<T> type) {
        return get(JvmClassMappingKt.getJavaClass(type));
    }

    public final <T extends SettingsObject> T getSettings(Class<T> type) {
        return get(type);
    }

    public final <T extends SettingsObject> T getModel(Class<T> type) {
        return get(type);
    }

    public final <T extends SettingsObject> T obtain(Class<T> type) {
        return get(type);
    }

    public final <T extends SettingsObject> T requireState(Class<T> type) {
        return get(type);
    }

    public final <T extends SettingsObject> T findState(Class<T> type) {
        return get(type);
    }

    /**
     * Creates new settings of the class (a layer's settings, say) through its constructor that
     * takes the given arguments, and attaches them to this handler.
     */
    @SuppressWarnings("unchecked")
    public final <T extends SettingsObject> T createSettings(Class<T> type, Object... args) {
        T model = null;
        for (Constructor<?> constructor : type.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < params.length && fits; i++) {
                fits = args[i] == null ? !params[i].isPrimitive() : wrap(params[i]).isInstance(args[i]);
            }
            if (fits) {
                try {
                    model = (T) constructor.newInstance(args);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                break;
            }
        }
        if (model == null) {
            throw new IllegalArgumentException("No constructor of " + type + " takes these arguments");
        }
        model.attachToHolder(this);
        return model;
    }

    public final <T extends SettingsObject> T create(Class<T> type, Object... args) {
        return createSettings(type, args);
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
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

    /** Something that reaches this handler (a player, say) receives its events while it lives. */
    public final void addStateAware(Object target) {
        register(target);
    }

    public final void removeStateAware(Object target) {
        unregister(target);
    }

    public final void registerListener(Object target) {
        register(target);
    }

    /** A layer attached to the editor's view receives the events of this handler from now on. */
    public final void attachLayer(Object layer) {
        register(layer);
    }

    public final void detachLayer(Object layer) {
        unregister(layer);
    }

    public final void unregisterListener(Object target) {
        unregister(target);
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
