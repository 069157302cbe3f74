/*
 * Produces library setup values on demand, chosen by kind. invoke routes kinds 0 to 3 to
 * createSource, kinds 4 to 6 and 9 to createCategory, kind 7 to a new empty HashMap and kind 8 to
 * Unit. Each category wraps one or two ContentSection entries in a LibraryContent and then a
 * LibraryCategory, passes the same integer to both, and takes fresh icons from the composable
 * helpers. The companion holds one instance per kind, some under a second name as well.
 */
package app.asset

import categories.CategoryComposables
import kotlin.jvm.internal.Lambda
import library.AssetType
import library.ContentSection
import app.assets.model.LibraryCategory
import library.LibraryContent
import panels.LibraryComposables
import sources.AssetSource
import support.Lists

// kind selects what invoke() produces: 0-3 an asset source, 4-6 and 9 a category, 7 a map, 8 Unit.
class CategoryFactory(val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 4 to 6 read their sources from FilterModes, and each cast fails if the value is not
     * an AssetSource. invoke() reaches the else branch only for kind 9.
     */
    fun createCategory(): LibraryCategory {
        // Every section here uses Int.MAX_VALUE and 29 in the same positions; only kind 5 builds
        // two sections, and its second differs by true and 21.
        when (this.kind) {
            4 -> {
                val icon = CategoryComposables.outlinedIcon()
                val selectedIcon = LibraryComposables.filledIcon()
                val list = Lists.listOfSingle(FilterModes.blurSource.value as AssetSource)
                val type = AssetType.Blur
                val sections = Lists.listOfSingle(ContentSection(null, list, null, false, Int.MAX_VALUE, type, null, 29))
                val content = LibraryContent(2131886421, sections)
                return LibraryCategory(2131886421, icon, selectedIcon, false, content)
            }
            5 -> {
                val icon = CategoryComposables.outlinedIcon()
                val selectedIcon = LibraryComposables.filledIcon()
                val list = Lists.listOfSingle(FilterModes.lutSource.value as AssetSource)
                val type = AssetType.Filter
                val slot = ContentSection(null, list, null, false, Int.MAX_VALUE, type, null, 29)
                val secondaryList = Lists.listOfSingle(FilterModes.filterSource.value as AssetSource)
                // Both filter sections share AssetType.Filter, with the LUT source first and the
                // filter source second in slots.
                val slots = arrayOf(slot, ContentSection(null, secondaryList, null, true, Int.MAX_VALUE, type, null, 21))
                val sections = Lists.listOfAll(slots)
                val content = LibraryContent(2131886543, sections)
                return LibraryCategory(2131886543, icon, selectedIcon, false, content)
            }
            6 -> {
                val icon = CategoryComposables.outlinedIcon()
                val selectedIcon = LibraryComposables.filledIcon()
                val list = Lists.listOfSingle(FilterModes.effectSource.value as AssetSource)
                val type = AssetType.Effect
                val sections = Lists.listOfSingle(ContentSection(null, list, null, false, Int.MAX_VALUE, type, null, 29))
                val content = LibraryContent(2131886444, sections)
                return LibraryCategory(2131886444, icon, selectedIcon, false, content)
            }
            else -> {
                val icon = CategoryComposables.outlinedIcon()
                val selectedIcon = LibraryComposables.filledIcon()
                // Unlike kinds 4 to 6, this branch builds its source directly instead of reading
                // FilterModes, so each call yields a new AssetSource.
                val list = Lists.listOfSingle(AssetSource("ly.img.typeface"))
                val type = AssetType.Typeface
                val sections = Lists.listOfSingle(ContentSection(null, list, null, false, Int.MAX_VALUE, type, null, 29))
                val content = LibraryContent(2131886644, sections)
                return LibraryCategory(2131886644, icon, selectedIcon, false, content)
            }
        }
    }

    /**
     * Any kind other than 0, 1 or 2 falls to the LUT source; through invoke that is only kind 3.
     * Each call creates a new AssetSource.
     */
    fun createSource(): AssetSource {
        when (this.kind) {
            0 -> {
                return AssetSource("ly.img.blur")
            }
            1 -> {
                return AssetSource("ly.img.filter.duotone")
            }
            2 -> {
                return AssetSource("ly.img.effect")
            }
            else -> {
                return AssetSource("ly.img.filter.lut")
            }
        }
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                return createSource()
            }
            1 -> {
                return createSource()
            }
            2 -> {
                return createSource()
            }
            3 -> {
                return createSource()
            }
            4 -> {
                return createCategory()
            }
            5 -> {
                return createCategory()
            }
            6 -> {
                return createCategory()
            }
            7 -> {
                // Returns a new map on every call, so callers never share one map through this
                // factory.
                return HashMap<Any?, Any?>()
            }
            8 -> {
                return Unit
            }
            else -> {
                return createCategory()
            }
        }
    }

    companion object {
        /**
         * One shared instance per kind; each holds no state besides kind.
         */
        @JvmField val BLUR_SOURCE = CategoryFactory(0)
        @JvmField val DUOTONE_SOURCE = CategoryFactory(1)
        @JvmField val EFFECT_SOURCE = CategoryFactory(2)
        @JvmField val LUT_SOURCE = CategoryFactory(3)
        @JvmField val BLUR_CATEGORY = CategoryFactory(4)
        @JvmField val FILTER_CATEGORY = CategoryFactory(5)
        @JvmField val EFFECT_CATEGORY = CategoryFactory(6)
        @JvmField val NEW_MAP = CategoryFactory(7)
        @JvmField val UNIT = CategoryFactory(8)
        @JvmField val TYPEFACE_CATEGORY = CategoryFactory(9)

        // Second names: the categories as the library's panel holders (PanelSources, TypefaceHolder) name them.
        @JvmField val filterPanel = FILTER_CATEGORY
        @JvmField val effectPanel = EFFECT_CATEGORY
        @JvmField val blurPanel = BLUR_CATEGORY
        @JvmField val typefacePanel = TYPEFACE_CATEGORY
    }
}
