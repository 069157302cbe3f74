/*
 * Defines a settings object in which every property is backed by a SettingsDelegate bound to this
 * instance. There are four lists pre-filled with panel items: eight quick options, sixteen
 * ObviLixItem designs, three options and fifteen ColorItem entries. Two nullable defaults hold a
 * text color and a layout id. Each list is built once in an apply block while the instance is
 * constructed and is then read through its delegate. On attach, the base class runs first; then,
 * outside VESDK mode, the items matching ToolItemTypeFilter are stripped from optionList. The
 * object reports itself as not storable, clones through the base class and exposes a CREATOR for
 * parceling.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import app.sticker.config.ColorSource
import license.SettingsMode
import lists.ListHelper
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.G_2
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorFillItem
import ly.img.android.pesdk.ui.panels.item.ToggleItem
import ly.img.android.pesdk.ui.panels.item.ObviLixItem
import ly.img.android.pesdk.ui.panels.item.ImageItem
import ly.img.android.pesdk.ui.panels.item.IconItem
import ly.img.android.pesdk.ui.panels.item.a0_2
import ly.img.android.pesdk.ui.panels.item.z_2
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList
import panels.ConfigCreator
import panels.ToolItemTypeFilter
import app.settings.SettingsDelegate
import app.obvilix.fonts.AbrilFatfaceFont
import app.obvilix.fonts.BanderoleTextLayer
import app.obvilix.fonts.BaseFontDesign
import obvilix.CelebrateLayout
import app.obvilix.fonts.HandycheeraLayout
import app.obvilix.fonts.OstrichLayout
import app.obvilix.fonts.OutfitBoldFont
import app.obvilix.fonts.ParticleObviLix
import app.obvilix.fonts.PermanentMarkerFont
import app.obvilix.fonts.RasaTextLayer
import app.obvilix.fonts.RobotoFont
import app.obvilix.fonts.SueEllenLayout
import obvilix.SunshineFont
import app.obvilix.fonts.UltraLayout
import app.obvilix.fonts.UltraTextLayer
import obvilix.WatercolorFont

open class UiConfigObviLix(parcel: Parcel?) : ImglySettings(parcel) {
    /**
     * The default holds eight entries in this order: IconItem(5), IconItem(2), a G_2, a
     * ToggleItem, an a0_2, a second G_2, then z_2 items with first arguments 3 and 4. The delegate
     * receives this list as its default, with DataSourceArrayList as the declared type, PRIMITIVE
     * as the revert strategy and true as its boolean flag.
     */
    val quickOptionList by SettingsDelegate(
        this,
        DataSourceArrayList(0).apply {
            add(IconItem(5))
            add(IconItem(2))
            add(G_2())
            add(ToggleItem())
            add(a0_2(1, 2131887007, 0))
            add(G_2())
            add(z_2(3, 2131231199))
            add(z_2(4, 2131231145))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )


    // Each font list is read before its item is added, which loads the design class first.
    val obviLixList by SettingsDelegate(
        this,
        DataSourceIdItemList().apply {
            // The value of each bare read like this one is discarded; only the read itself takes
            // effect before the following y call.
            BanderoleTextLayer.ITEM
            // Each ObviLixItem takes an int id, a design id string and an ImageSource created from
            // a resource id. All sixteen are handed to y in the order written, and no two share a
            // design id string.
            y(
                ObviLixItem(
                    2131886989,
                    "imgly_text_design_blocks",
                    ImageSource.create(2131231166)
                )
            )
            SueEllenLayout.FONT_NAMES
            y(
                ObviLixItem(
                    2131887003,
                    "imgly_text_design_rotated",
                    ImageSource.create(2131231180)
                )
            )
            HandycheeraLayout.FONT_NAMES
            y(
                ObviLixItem(
                    2131886991,
                    "imgly_text_design_blocks_light",
                    ImageSource.create(2131231168)
                )
            )
            UltraTextLayer.FONT_IDS
            y(
                ObviLixItem(
                    2131886994,
                    "imgly_text_design_equal_width",
                    ImageSource.create(2131231171)
                )
            )
            BaseFontDesign.fontNamesLexendBold
            y(
                ObviLixItem(
                    2131886996,
                    "imgly_text_design_masked",
                    ImageSource.create(2131231173)
                )
            )
            CelebrateLayout.FONT_NAMES
            y(
                ObviLixItem(
                    2131886992,
                    "imgly_text_design_celebrate",
                    ImageSource.create(2131231169)
                )
            )
            SunshineFont.fontNames
            y(
                ObviLixItem(
                    2131887004,
                    "imgly_text_design_sunshine",
                    ImageSource.create(2131231181)
                )
            )
            OutfitBoldFont.fontNamesOutfitBold
            y(
                ObviLixItem(
                    2131886997,
                    "imgly_text_design_masked_badge",
                    ImageSource.create(2131231174)
                )
            )
            OstrichLayout.FONT_NAMES
            y(
                ObviLixItem(
                    2131886990,
                    "imgly_text_design_blocks_condensed",
                    ImageSource.create(2131231167)
                )
            )
            RasaTextLayer.FONT_IDS
            y(
                ObviLixItem(
                    2131886993,
                    "imgly_text_design_celebrate_simple",
                    ImageSource.create(2131231170)
                )
            )
            UltraLayout.FONT_NAMES
            y(
                ObviLixItem(
                    2131886995,
                    "imgly_text_design_equal_width_fat",
                    ImageSource.create(2131231172)
                )
            )
            WatercolorFont.fontNames
            y(
                ObviLixItem(
                    2131887005,
                    "imgly_text_design_watercolor",
                    ImageSource.create(2131231182)
                )
            )
            ParticleObviLix.fontNamesParticle
            y(
                ObviLixItem(
                    2131887002,
                    "imgly_text_design_particles",
                    ImageSource.create(2131231179)
                )
            )

            // The blank line does not change the pattern: the remaining three designs again pair
            // one bare read with one y call each.
            RobotoFont.fontNamesRoboto
            y(
                ObviLixItem(
                    2131886998,
                    "imgly_text_design_masked_speech_bubble",
                    ImageSource.create(2131231175)
                )
            )
            PermanentMarkerFont.fontNamesPermanentMarker
            y(
                ObviLixItem(
                    2131886999,
                    "imgly_text_design_masked_speech_bubble_comic",
                    ImageSource.create(2131231176)
                )
            )
            AbrilFatfaceFont.fontNamesAbrilFatface
            y(
                ObviLixItem(
                    2131887000,
                    "imgly_text_design_multiline",
                    ImageSource.create(2131231177)
                )
            )
        },
        DataSourceIdItemList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Holds three entries, with the ColorFillItem item between the two ImageItem items. onAttach() may remove matching
     * items from this list after construction.
     */
    val optionList by SettingsDelegate(
        this,
        DataSourceArrayList(0).apply {
            add(
                ImageItem(
                    8,
                    2131887010,
                    ImageSource.create(2131231114)
                )
            )
            // In Kotlin, 0xFFFFFFFF exceeds Int.MAX_VALUE and so is a Long literal; toInt() keeps
            // the low 32 bits so that it fits the Int parameter.
            add(ColorFillItem(0xFFFFFFFF.toInt()))
            add(
                ImageItem(
                    7,
                    2131887014,
                    ImageSource.create(2131231135)
                )
            )
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )


    /**
     * Fifteen ColorItem entries, each pairing an int id with a ColorSource built from an Int,
     * added in the order shown. The list setup matches the other lists: DataSourceArrayList type,
     * PRIMITIVE revert and true flag.
     */
    val colorListValue by SettingsDelegate(
        this,
        DataSourceArrayList(0).apply {
            add(
                ColorItem(2131886825, ColorSource(-1))
            )
            add(
                ColorItem(2131886814, ColorSource(-8553091))
            )
            add(
                ColorItem(2131886810, ColorSource(-16777216))
            )
            add(
                ColorItem(2131886816, ColorSource(-10040065))
            )
            add(
                ColorItem(2131886811, ColorSource(-10057985))
            )
            add(
                ColorItem(2131886822, ColorSource(-7969025))
            )
            add(
                ColorItem(2131886819, ColorSource(-4364317))
            )
            add(
                ColorItem(2131886820, ColorSource(-39477))
            )
            add(
                ColorItem(2131886823, ColorSource(-1617840))
            )
            add(
                ColorItem(2131886818, ColorSource(-882603))
            )
            add(
                ColorItem(2131886813, ColorSource(-78746))
            )
            add(
                ColorItem(2131886826, ColorSource(-2205))
            )
            add(
                ColorItem(2131886817, ColorSource(-3408027))
            )
            add(
                ColorItem(2131886815, ColorSource(-6492266))
            )
            add(
                ColorItem(2131886809, ColorSource(-11206678))
            )
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Nullable, with a null default. Int::class.javaObjectType gives the boxed java.lang.Integer
     * class instead of primitive int, which is the only type that can carry the null an Int?
     * allows.
     */
    var defaultTextColorValue: Int? by SettingsDelegate(
        this,
        null,
        Int::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Nullable String with a null default; as a var it can be written back through the delegate,
     * unlike the list properties above.
     */
    var defaultLayoutIdValue: String? by SettingsDelegate(
        this,
        null,
        String::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * The no-argument constructor passes a null Parcel into the primary constructor, so both paths
     * reach ImglySettings(parcel).
     */
    constructor() : this(null)

    /**
     * Marked final so that subclasses cannot replace cloning; the copy comes entirely from the
     * base class, and the Throws annotation exposes the checked exception to Java callers.
     */
    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any = super.clone()

    /**
     * Calls super.onAttach() before touching optionList, so the base class finishes its attach
     * work before any item is removed.
     */
    final override fun onAttach() {
        super.onAttach()
        // Example: in VESDK mode optionList keeps all three defaults. In any other mode, every
        // entry the filter matches is removed in place, so the list can end up shorter than three.
        if (mode != SettingsMode.VESDK) {
            ListHelper.removeMatching(optionList, ToolItemTypeFilter.INSTANCE)
        }
    }

    /**
     * Returns false for every instance, whatever the list contents are.
     */
    final override fun isStateStorable(): Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigObviLix> = ConfigCreator(6)
    }

    /** The text designs' list, under the name that the options panel reads it by. */
    fun getFontItems(): DataSourceIdItemList = obviLixList
}
