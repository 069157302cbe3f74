package ly.img.android.pesdk.ui.panels

import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.assets.model.AssetLibrary
import app.editor2.EditorConfiguration
import app.editor2.PanelState
import app.fill.NoneFill
import config.ThemeMode
import ly.img.android.pesdk.ui.panels.item.RatioSpaceItem
import ly.img.android.pesdk.utils.j_2

/**
 * Helpers for item lists: option groups laid out with flexible space between them, and lists
 * read back from a parcel.
 */
object ItemParcels {

    /**
     * Adds the groups in order with a [RatioSpaceItem] between each two, so the first group sits at
     * the start, the last at the end and any middle one in between.
     */
    @JvmStatic
    fun <T> addGroups(list: MutableList<in T>, groups: List<List<T>>) {
        groups.forEachIndexed { index, group ->
            if (index > 0) {
                @Suppress("UNCHECKED_CAST")
                (list as MutableList<Any?>).add(RatioSpaceItem())
            }
            list.addAll(group)
        }
    }

    /** The configs' name for [addGroups]. */
    @JvmStatic
    fun <T> e(list: MutableList<in T>, groups: List<List<T>>) = addGroups(list, groups)

    @JvmStatic
    fun <T> readList(parcel: Parcel, classLoader: ClassLoader?): List<T> {
        val list = ArrayList<T>()
        parcel.readList(list, classLoader)
        return list
    }

    @JvmStatic
    fun readItemList(parcel: Parcel, classLoader: ClassLoader?): j_2 {
        val list = j_2(0)
        parcel.readList(list, classLoader)
        return list
    }

    /**
     * EngineScreen's default configuration: the EditorConfiguration of its 11 values (in the
     * constructor's order), built once per composition and kept.
     */
    @JvmStatic
    fun m(
        panelState: PanelState,
        uiMode: ThemeMode,
        navigationIcon: ImageVector,
        assetLibrary: AssetLibrary,
        colorPalette: List<*>,
        onEvent: Function3<*, *, *, *>?,
        overlay: Function4<*, *, *, *, *>?,
        dock: Function3<*, *, *, *>?,
        inspectorBar: Function3<*, *, *, *>?,
        canvasMenu: Function3<*, *, *, *>?,
        prefix: NoneFill,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): EditorConfiguration {
        composer.startReplaceableGroup(-492369756)
        var configuration = composer.rememberedValue()
        if (configuration === Composer.Empty) {
            configuration = EditorConfiguration(
                panelState, uiMode, navigationIcon, assetLibrary, colorPalette, onEvent, overlay, dock, inspectorBar, canvasMenu, prefix,
            )
            composer.updateRememberedValue(configuration)
        }
        composer.endReplaceableGroup()
        return configuration as EditorConfiguration
    }

    /** EditorActivity's metadata extra as a map of its entries (empty without one). */
    @JvmStatic
    fun getMetaData(bundle: android.os.Bundle?): LinkedHashMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        bundle?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            map[key] = bundle.get(key)
        }
        return map
    }
}
