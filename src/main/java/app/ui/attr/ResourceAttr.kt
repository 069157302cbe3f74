package app.ui.attr

import app.activity.ActivityResult

/**
 * A value kept under a theme attribute ([attrId]): it holds the value it was given until
 * [applyResource] reads the attribute from an activity's theme (each subclass reads its own type).
 */
internal abstract class ResourceAttr<T>(@JvmField val attrId: Int) {
    @JvmField
    var value: Any? = null

    open fun applyResource(activity: ActivityResult) {
    }
}
