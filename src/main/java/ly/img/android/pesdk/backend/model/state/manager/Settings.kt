package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import app.settings.SettingsBundle
import app.settings.SettingsObject
import app.settings.StateHandler
import license.SettingsMode
import license.ToolFeature

/**
 * Base of the settings models: state that a state handler or a settings list holds, can save into
 * a [SettingsBundle] and revert from it. Written in Kotlin so that the Kotlin settings can override
 * its open values as properties.
 */
abstract class Settings<T> : SettingsObject, Cloneable {
    /**
     * True once any value of these settings is saved in the history (a strategy other than NONE).
     */
    @JvmField
    var F0: Boolean = false

    constructor() : super()

    /**
     * The configs' constructor (UiConfigAspect, UiConfigAdjustment): the holder, callbacks and mode
     * are set up as by the no-argument one, so that the settings can be attached to a list.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : super()

    /**
     * Reads what [writeToParcel] wrote: the class, then the mode (the parcelable configs call it).
     */
    constructor(parcel: Parcel?) : super() {
        if (parcel != null) {
            parcel.readSerializable()
            mode = parcel.readSerializable() as SettingsMode
        }
    }

    open fun describeContents(): Int = 0

    override fun onAttach() {
        val stateHandler = settingsHolder
        if (stateHandler != null) {
            onAttach(stateHandler)
        }
    }

    /**
     * Called when these settings are attached to a state handler.
     */
    open fun onAttach(stateHandler: StateHandler) {
    }

    open fun bindStateHandler(stateHandler: StateHandler) {
        attachToHolder(stateHandler)
    }

    fun bindHolder(holder: SettingsHolderInterface) {
        attachToInterface(holder)
    }

    val stateHandler: StateHandler?
        get() = settingsHolder

    /** [stateHandler] under the layers' name; throws NullPointerException before it is attached. */
    val settingsHandler: StateHandler
        get() = stateHandler!!

    @Suppress("UNCHECKED_CAST")
    fun <M> getStateModel(type: Class<M>): M = getSettings(type) as M

    fun <M> getState(type: Class<M>): M = getStateModel(type)

    /**
     * True when these settings are kept in the settings list and its parcel.
     */
    open val isPersistent: Boolean
        get() = true

    open val isToolEnabled: Boolean
        get() = true

    /** [isToolEnabled] under the settings object's name. */
    fun w(): Boolean = isToolEnabled

    /**
     * False for settings whose state is not stored with the editor's saved states (UI configs).
     */
    open fun isStateStorable(): Boolean = true

    /**
     * False when these settings can't be edited by a tool.
     */
    open val isEditable: Boolean
        get() = true

    /**
     * True when the tool of these settings is licensed.
     */
    open fun isActive(): Boolean = true

    /**
     * True when the feature is licensed; without a feature always true.
     */
    open fun isToolSupported(feature: ToolFeature?): Boolean = feature == null || hasFeature(feature)

    /**
     * True when these settings differ from their defaults.
     */
    open fun hasChanges(): Boolean = false

    fun hasFeature(feature: ToolFeature): Boolean = isFeatureSupported(feature)

    /** [hasFeature] under the name that the compiled configs call it by. */
    fun g(feature: ToolFeature): Boolean = hasFeature(feature)

    fun dispatchEvent(event: String, sync: Boolean) {
        dispatchStateChange(event, sync)
    }

    fun notifyPropertyChanged(event: String, sync: Boolean) {
        dispatchStateChange(event, sync)
    }

    fun notifyStateChanged(event: String, sync: Boolean) {
        dispatchStateChange(event, sync)
    }

    /**
     * Saves the current state.
     */
    fun s(): SettingsBundle {
        val saveState = SettingsBundle()
        onSave(saveState)
        return saveState
    }

    /**
     * Puts the values to save into saveState.
     */
    open fun onSave(saveState: SettingsBundle) {
    }

    /**
     * Sets the values saved in saveState.
     */
    open fun revertState(saveState: SettingsBundle) {
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}

/** [Settings.stateHandler] under the layers' call form. */
fun Settings<*>.getStateHandler(): StateHandler? = stateHandler
