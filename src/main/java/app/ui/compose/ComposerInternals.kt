@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose

import androidx.compose.runtime.Composer

// Binding (README, "The Compose binding"): the runtime ComposerImpl's private members that
// app.lambda.SwitchLambda's kind 3 (a copy of its doCompose content block and skipCurrentGroup)
// calls, by reflection: invalidations, groupNodeCount, reader (seen through
// [GroupReader]), startReaderGroup(key, objectKey, aux) and endReaderGroup(...) (the compound key's
// updates on entering and leaving a group), startGroup(data, isNode) (its startReaderGroup) and
// recomposeToGroupEnd; endGroup(false) ends the movable group.

private fun implField(composer: Composer, name: String) =
    composer.javaClass.getDeclaredField(name).apply { isAccessible = true }

private fun implMethod(composer: Composer, name: String, vararg types: Class<*>) =
    composer.javaClass.getDeclaredMethod(name, *types).apply { isAccessible = true }

val Composer.invalidations: List<*>
    get() = implField(this, "invalidations").get(this) as List<*>

var Composer.groupNodeCount: Int
    get() = implField(this, "groupNodeCount").getInt(this)
    set(value) = implField(this, "groupNodeCount").setInt(this, value)

val Composer.reader: GroupReader
    get() = GroupReader(implField(this, "reader").get(this)!!)

fun Composer.endGroup(node: Boolean) {
    if (node) endNode() else endMovableGroup()
}

fun Composer.startReaderGroup(key: Int, objectKey: Any?, aux: Any?) {
    implMethod(this, "updateCompoundKeyWhenWeEnterGroup", Int::class.java, Int::class.java, Any::class.java, Any::class.java)
        .invoke(this, key, implField(this, "rGroupIndex").getInt(this), objectKey, aux)
}

fun Composer.endReaderGroup(key: Int, objectKey: Any?, aux: Any?) {
    implMethod(this, "updateCompoundKeyWhenWeExitGroup", Int::class.java, Int::class.java, Any::class.java, Any::class.java)
        .invoke(this, key, implField(this, "rGroupIndex").getInt(this), objectKey, aux)
}

fun Composer.startGroup(data: Any?, isNode: Boolean) {
    implMethod(this, "startReaderGroup", Boolean::class.java, Any::class.java).invoke(this, isNode, data)
}

fun Composer.recomposeToGroupEnd() {
    implMethod(this, "recomposeToGroupEnd").invoke(this)
}

/** The composer's slot reader (internal SlotReader) as a public view. */
class GroupReader(private val reader: Any) {
    private val slotReader get() = reader as androidx.compose.runtime.SlotReader

    val currentGroup: Int get() = slotReader.currentGroup

    val currentEnd: Int get() = slotReader.currentEnd

    val groups: IntArray
        get() = reader.javaClass.getDeclaredField("groups").apply { isAccessible = true }.get(reader) as IntArray

    fun groupKey(): Int = slotReader.groupKey

    fun groupAux(): Any? = slotReader.groupAux

    fun objectKey(groups: IntArray, index: Int): Any? =
        reader.javaClass.getDeclaredMethod("objectKey", IntArray::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(reader, groups, index)

    fun skipGroup(): Int = slotReader.skipGroup()

    fun endGroup() = slotReader.endGroup()
}
