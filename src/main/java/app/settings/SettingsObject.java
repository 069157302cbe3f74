package app.settings;

import android.os.Parcel;
import android.util.Log;

import app.binding.ActivityResult;
import app.collections.RecyclableList;
import app.editor.config2.ImageRenderer;
import app.events.EventCall;
import app.outline.Outlines;
import app.pool.PoolRegistry;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import license.SettingsMode;
import license.ToolFeature;

import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.utils.O_2;

/**
 * This is the base class of the most Settings class.
 * It provides a setting state
 *
 * @see StateHandler
 */


public abstract class SettingsObject {
    /**
     * Held weakly, so the holder can be collected while this object lives; getRawHolder then
     * returns null.
     */
    public WeakReference<SettingsHolderInterface> holder;

    /**
     * Set by both attach methods and cleared by switchHolder; getSettings and isSettingEnabled
     * throw only while there is no holder and this is false.
     */
    public boolean attached;
    /**
     * Only attachToInterface sets this, and switchHolder leaves it as it is.
     */
    public boolean directlyAttached;
    public ImageRenderer callbacks;
    public SettingsMode mode;

    /**
     * Creates an instance without initialising its fields.
     *
     * @param ignored not used
     */
    public SettingsObject(int ignored) {
    }

    /**
     * The int constructor leaves every field unset, holder included, so a subclass using it must
     * set them before getRawHolder is called.
     */
    public SettingsObject() {
        holder = new WeakReference<>(null);
        attached = false;
        directlyAttached = false;
        callbacks = new ImageRenderer();
        // UNKNOWN lets the first attach take any mode, and getMode falls back to the holder's mode
        // while it stays UNKNOWN.
        mode = SettingsMode.UNKNOWN;
    }

    /**
     * Adds a callback, which gets triggert if the Settings has an change.
     *
     * Not vaild for an Freezed Instance, in that case only a warning is logged.
     *
     * @param listener the ne callback which should be added.
     */
    public final synchronized void addCallback(StateChangeListener listener) {
        // On a frozen object the listener is dropped with only a warning, unlike
        // addCallbackOrThrow.
        if (isFrozen()) {
            Log.w("Settings", getClass().getName() + " Object is frozen and can not have an callback");
            return;
        }

        callbacks.add(listener);
    }

    /**
     * Removes a callback added with {@link #addCallback}.
     *
     * @param listener the callback that should be removed.
     */
    public final synchronized void removeCallback(StateChangeListener listener) {
        callbacks.remove(listener, true);
    }

    /**
     * Adds a callback, if vaild, which gets triggert if the Settingsholder has an change.
     *
     * Throws an exception if the Settingsholder is freezed.
     *
     * @param listener the new callback that should be added.
     */
    public final synchronized void addCallbackOrThrow(StateChangeListener listener) {
        if (isFrozen()) {
            throw new RuntimeException(getClass().getName() + " is frozen and can not have an callback");
        }

        callbacks.add(listener, false);
    }


    /**
     * This method is for dispatching an State change Event.
     * The event is passed to the targets bound to it in the dispatcher of the holder,
     * to the listeners registered for it and to the callbacks of this object.
     *
     * @param event a small human-readable information about the editor state change.
     *              <b>This may be null.</b>
     * @param changeObserving passed on to the bound event calls and selects which of the
     *                        pending tasks is run.
     */
    /** {@link #dispatchStateChange} under the name that the compiled states call it by. */
    public final void c(String event, boolean changeObserving) {
        dispatchStateChange(event, changeObserving);
    }

    /** {@link #dispatchStateChange} under the names that the layers call it by. */
    public final void markDirty(String event, boolean changeObserving) {
        dispatchStateChange(event, changeObserving);
    }

    public final void markChanged(String event, boolean changeObserving) {
        dispatchStateChange(event, changeObserving);
    }

    public void dispatchStateChange(String event, boolean changeObserving) {
        // A frozen object dispatches nothing, not even to its own callbacks.
        if (isFrozen()) {
            return;
        }

        StateHandler h = getSettingsHolder();
        // Without a StateHandler holder nothing is dispatched, and the callbacks of this object
        // are skipped too.
        if (h != null) {
            // A null event skips the dispatcher and the registered listeners, but the callbacks
            // still receive null.
            if (event != null) {
                ImglyEventDispatcher dispatcher = h.dispatcher;
                dispatcher.c.add(event);
                EventCalls calls = dispatcher.a(event);

                // Feeds all synchrony bound targets of the event.
                RecyclableList syncTargets = calls.syncTargets;
                // The loop ends at the first null from getOrNull, and targets whose bound object
                // was collected are skipped. The list is recycled even when a call throws.
                if (syncTargets.isNotEmpty()) {
                    int index = 0;
                    try {
                        while (true) {
                            StateHolder target = (StateHolder) syncTargets.getOrNull(index);
                            if (target == null) {
                                break;
                            }
                            EventCall call = (EventCall) target.synchronyCalls.get(calls.eventName);
                            if (call != null) {
                                Object bound = target.boundTarget.get();
                                if (bound != null) {
                                    call.call(target, bound, changeObserving);
                                }
                            }
                            index++;
                        }
                    } finally {
                        syncTargets.recycle();
                    }
                }

                if (changeObserving) {
                    // The flag stays set until dispatchWorkerEvents(true) clears it, so repeated
                    // dispatches before the task runs start it only once.
                    if (calls.pendingWorkerSync.compareAndSet(false, true)) {
                        MainThreadEventTask task = calls.notifySyncTask;
                        if (O_2.g()) {
                            task.c();
                        } else {
                            task.run();
                        }
                    }
                } else if (calls.pendingWorkerAsync.compareAndSet(false, true)) {
                    MainThreadEventTask task = calls.notifyAsyncTask;
                    if (O_2.g()) {
                        task.c();
                    } else {
                        task.run();
                    }
                }

                // The same collapsing holds here: flushSync clears pendingSync and flushAsync
                // clears pendingAsync when they run.
                if (changeObserving) {
                    if (calls.pendingSync.compareAndSet(false, true)) {
                        O_2.e(calls.flushSync);
                    }
                } else if (calls.pendingAsync.compareAndSet(false, true)) {
                    O_2.e(calls.flushAsync);
                }

                // Listeners are read under the read lock, which is released in finally even when
                // the dispatch ends with an exception. The null key holds listeners for every
                // event and is checked before the event's own list.
                ActivityResult registry = h.stateListeners;
                ReentrantReadWriteLock.ReadLock lock = ((ReentrantReadWriteLock) registry.lock).readLock();
                lock.lock();
                try {
                    List anyEventListeners = (List) ((Map) registry.listeners).get(null);
                    if (anyEventListeners != null) {
                        Iterator iterator = anyEventListeners.iterator();
                        while (iterator.hasNext()) {
                            Outlines.castListener(iterator.next()).onStateChangeEvent(event);
                        }
                    }
                    List eventListeners = (List) ((Map) registry.listeners).get(event);
                    if (eventListeners != null) {
                        Iterator iterator = eventListeners.iterator();
                        while (iterator.hasNext()) {
                            Outlines.castListener(iterator.next()).onStateChangeEvent(event);
                        }
                    }
                } finally {
                    lock.unlock();
                }
            }

            // The callbacks of this object run last, after the holder's targets and listeners.
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((StateChangeListener) iterator.next()).onStateChangeEvent(event);
            }
        }
    }

    /**
     * Returns null when the holder was collected or is not a StateHandler.
     */
    /** Raises the event (a flag such as "VideoState.VIDEO_READY"): the same as {@link #dispatchStateChange}. */
    public final void setFlag(String event, boolean changeObserving) {
        dispatchStateChange(event, changeObserving);
    }

    public final StateHandler getSettingsHolder() {
        SettingsHolderInterface rawHolder = getRawHolder();
        return rawHolder instanceof StateHandler ? (StateHandler) rawHolder : null;
    }

    public final SettingsHolderInterface getRawHolder() {
        return holder.get();
    }

    /**
     * This method resolve the right instance for an given class
     */
    public final SettingsObject getSettings(Class classType) {
        // Only a missing holder on a never-attached object throws. Each later branch is tried in
        // order, first by holder type, then by requested class.
        SettingsHolderInterface h = holder.get();
        if (h == null && !attached) {
            throw new MissingSettingsException();
        } else if (h instanceof StateHandler) {
            return ((StateHandler) h).findSettings(classType);
        } else if (Settings.class.isAssignableFrom(classType)) {
            return h.h0(
                    classType);
        } else if (h instanceof SettingsList) {
            return ((SettingsList) h).e(
                    classType);
        } else {
            // Fallback: a fresh instance from the public no-arg constructor, attached to no
            // holder. Reflection failures are rethrown as RuntimeException.
            try {
                return (SettingsObject) classType.newInstance();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final boolean isFeatureSupported(ToolFeature feature) {
        return getMode().isSupported(feature);
    }

    /**
     * Checks if the Setting were exists and is enabled.
     *
     * @param settings the key to check
     * @return returns true when for that key Settings was attached and is enabled.
     */
    public final boolean isSettingEnabled(String settings) {
        // Returns false when the holder is not a StateHandler, when nothing matches the name, or
        // when the match is not a Settings.
        SettingsHolderInterface h = holder.get();
        if (h == null && !attached) {
            throw new MissingSettingsException();
        }

        boolean supported = false;
        if (h instanceof StateHandler) {
            SettingsObject settings1 = ((StateHandler) h).findSettingsByName(SettingsObject.class, settings);
            if (settings1 instanceof Settings) {
                supported = ((Settings) settings1).w();
            }
        }
        return supported;
    }


    /**
     * This method is for a lot of thread Safety. <br>
     * If this Settings is Freezed then this Object wount changle.
     *
     * @return True if this Object should not be changing.
     */
    public boolean isFrozen() {
        // The base class is never frozen. Subclasses override this to block callbacks and
        // dispatch.
        return false;
    }

    public void attachToHolder(StateHandler holder) {
        // The holder's mode is stored before the check, so it stays set even if the exception is
        // thrown.
        SettingsMode older = this.mode;
        this.mode = holder.mode;

        if (older != SettingsMode.UNKNOWN && mode != older) {
            throw new IllegalArgumentException(
                    "Mixed Settings, found " + older + " Settings in " + mode + " config");
        }

        this.holder = new WeakReference<SettingsHolderInterface>(holder);

        // The holder registers the object before onAttach runs, so an override that asks the
        // holder for another state (which asks back for this one) finds it instead of a new copy.
        holder.addSettings(this);
        attached = true;
        onAttach();
    }

    public final void attachToInterface(SettingsHolderInterface holder) {
        SettingsMode older = this.mode;
        this.mode = holder.t();

        if (older != SettingsMode.UNKNOWN && mode != older) {
            throw new IllegalArgumentException(
                    "Mixed Settings, found " + older + " Settings in " + mode + " config");
        }

        // Unlike attachToHolder, this does not register the object with the holder.
        directlyAttached = true;
        this.holder = new WeakReference<SettingsHolderInterface>(holder);

        attached = true;
        onAttach();
    }

    public void onAttach() {
    }

    /**
     * Removes this from the old StateHandler unless it is the same one. The caller must attach
     * again, because attached is cleared and mode is kept.
     */
    public final void switchHolder(StateHandler holder) {
        SettingsHolderInterface from = this.holder.get();
        if (from instanceof StateHandler && from != holder) {
            ((StateHandler) from).removeSettings(this);
        }
        attached = false;
        this.holder = new WeakReference<SettingsHolderInterface>(holder);
    }


    /**
     * Precondition: while mode is UNKNOWN a holder must be present, or getRawHolder().t() fails on
     * null.
     */
    final public SettingsMode getMode() {
        if (mode != SettingsMode.UNKNOWN) {
            return mode;
        }
        return getRawHolder().t();
    }

    /**
     * Writes the class and the mode of this settings object to the given parcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        Class type = getClass();
        // Reads the shared lock so that its holder class is initialised.
        ReentrantLock lock = PoolRegistry.lock;
        // The class is written before the mode, and a reader has to read them in that order.
        out.writeSerializable(type);
        out.writeSerializable(mode);
    }

}
