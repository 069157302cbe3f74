/*
 * Backs one property of a Settings object, and how reads and writes behave depends on lockMode. On
 * construction the delegate takes a serialized value waiting in settings.E0 at its own index,
 * clears that slot, appends itself to settings.C0 and raises settings.F0 if its revert strategy is
 * not NONE. For history, getFor snapshots the current value and applyRevert writes a snapshot
 * back. Each of these two is bracketed by its optional before/after lock actions.
 */
package app.settings

import android.util.Log
import app.collections.CollectionUtils
import editor.SettingsLockAction
import license.ToolFeature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import kotlin.reflect.KProperty

internal class SettingsDelegate<T>(
    private val settings: ImglySettings,
    @JvmField var value: T,
    @JvmField val type: Class<in T & Any>?,
    private val revertStrategy: RevertStrategy,
    val enabled: Boolean,
    val keys: Array<String>,
    val feature: ToolFeature?,
    private val onBeforeGet: SettingsLockAction?,
    private val onAfterGet: SettingsLockAction?,
    private val onBeforeSet: SettingsLockAction?,
    private val onAfterSet: SettingsLockAction?
) {
    /**
     * The value passed to the constructor, kept before any restore; getValue returns it while the
     * delegate is in UNLOCK mode.
     */
    private val defaultValue: T
    var lockMode = SettingsLock.INIT

    init {
        this.defaultValue = value

        // The delegate's index is the number of delegates registered before it, so the third
        // delegate created reads slot 2 of E0.
        val serializedValue = CollectionUtils.getOrNull(
            settings.C0.size,
            settings.E0
        ) as SerializedValue?

        if (serializedValue != null) {
            restoreFrom(serializedValue)
            // The slot must be cleared before the add below, because the index is derived from
            // C0.size and shifts by one once this delegate is appended.
            settings.E0.set(settings.C0.size, null)
        }

        settings.C0.add(this)
        // Sticky OR across delegates: F0 stays true once any delegate registered on these settings
        // has a strategy other than NONE.
        settings.F0 = settings.F0 || revertStrategy !== RevertStrategy.NONE

    }

    /**
     * Only UNLOCK differs; EDIT, INIT and any other mode return the stored value.
     */
    operator fun getValue(thisRef: Settings<*>, property: KProperty<*>): T {
        return when (lockMode) {
            SettingsLock.EDIT -> {
                value
            }

            // a locked setting reads as its default value
            SettingsLock.UNLOCK -> {
                defaultValue
            }

            else -> {
                value
            }
        }
    }

    /** getValue under the compiled form's name (the giphy fragment reads its settings so). */
    fun b(thisRef: Settings<*>, property: KProperty<*>): T = getValue(thisRef, property)

    /** setValue under the compiled form's name (the sticker category provider writes so). */
    fun e(thisRef: Settings<*>, property: KProperty<*>, value: T) = setValue(thisRef, property, value)

    /**
     * Returns a snapshot of the value made by SaveState for this revert strategy; onAfterGet runs
     * in finally, so it also runs when snapshotting throws.
     */
    fun getFor(): Any? {
        val g = onAfterGet
        onBeforeGet?.invoke()

        try {
            return SaveState.snapshot(
                value,
                revertStrategy
            )
        } finally {
            g?.invoke()
        }
    }

    /**
     * With a null type nothing is restored. For a collection type, a fresh instance is built and
     * filled, so a List type with serialized [1, 2] yields a new ArrayList [1, 2]. If the
     * serialized value is not a Collection, the new instance stays empty. Other types are cast
     * directly.
     */
    fun restoreFrom(serializedValue: SerializedValue) {
        if (type != null) {
            if (MutableCollection::class.java.isAssignableFrom(type)) {
                val newInstance: Any
                var type1: Class<*> = type
                // java.util.List is an interface and cannot be instantiated, so it is swapped for
                // ArrayList; any other collection type must have an accessible no-argument
                // constructor for newInstance to succeed.
                if (type.name == "java.util.List") {
                    type1 =
                        ArrayList::class.java
                }
                newInstance = type1.newInstance()
                val allInstance = newInstance as MutableCollection<Any?>

                val restored = serializedValue.value as? Collection<Any?>
                if (restored != null) {
                    allInstance.addAll(restored)
                }

                value = allInstance as T
            } else {
                value = serializedValue.value as T
            }
        }
    }

    /**
     * Set the reverted object to the property.
     *
     * @param oldValue The typed value, that will be reverted
     */
    fun applyRevert(oldValue: Any?) {

        // onAfterSet runs in finally, so it still runs if a cast or revert throws. With NONE the
        // value is left untouched.
        val i: SettingsLockAction? = onAfterSet
        onBeforeSet?.invoke()

        try {
            var revertValue: Any? = oldValue
            if (revertStrategy === RevertStrategy.CLONE_REVERT) {
                // CLONE_REVERT installs a copy of oldValue, not the snapshot object itself.
                revertValue = SaveState.copy(oldValue)
            }

            if (revertStrategy === RevertStrategy.SETTINGS_LIST_REVERT) {
                val destinationList = value as MutableList<Settings<*>>
                // The existing list is cleared and refilled in place, so value keeps pointing at
                // the same list instance.
                destinationList.clear()
                var l: SettingsListHistoryItem?
                for (o in (oldValue as List<*>)) {
                    // Entries that are not SettingsListHistoryItem are skipped.
                    if (o is SettingsListHistoryItem) {
                        l = o
                        val saveState = l.saveState
                        if (saveState != null) {
                            // Each layer's saved state, if present, is restored before the layer
                            // is put back into the list.
                            l.layerSettings.revertState(saveState)
                        }
                        val layerSettings: AbsLayerSettings = l.layerSettings
                        destinationList.add(layerSettings)
                    }
                }
            } else if (revertStrategy === RevertStrategy.REVERTIBLE_INTERFACE) {
                (value as? ValueAccessor)?.setValue(revertValue)
            } else if (revertStrategy !== RevertStrategy.NONE) {
                value = revertValue as T
            }
        } finally {
            i?.invoke()
        }
    }

    /**
     * Every key is notified after the new value is stored, so listeners read the updated value.
     */
    operator fun setValue(thisRef: Settings<*>, property: KProperty<*>, v: T) {
        when (lockMode) {
            SettingsLock.EDIT -> {
                value = v
                // Only EDIT mode notifies the keys. Writes in other unlocked modes store the
                // value without it.
                for (key in keys) {
                    settings.notifyPropertyChanged(key, false)

                }
            }

            // The write is dropped and only logged; reads in this mode return defaultValue anyway.
            SettingsLock.UNLOCK ->
                Log.i(
                    "IMGLY", "INFO: Your current licence, doesn't allow editing "
                            + thisRef.javaClass.getSimpleName() + ". Your changes are ignored"
                )

            else -> {
                value = v
            }
        }
    }
}
