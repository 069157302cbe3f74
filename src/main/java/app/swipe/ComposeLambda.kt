/*
 * Packs the arguments of one of seven rendering branches into a single two-argument lambda that is
 * run later with a Composer and an Int of changed flags. The primary constructor stores five
 * untyped slots plus the content function, changed, defaults and kind. Each secondary constructor
 * places its named arguments into those slots; all but the second also fix kind, to 5 for entry
 * rows, 2 for the font picker and 1 for the insets layer. renderLayer casts each slot back to the
 * type its kind expects, so a slot holding the wrong type for its kind fails with a
 * ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.swipe

import app.common.CommonKt
import app.fonts.FontSelector
import app.foundation.InteractionSource
import app.gallery.GalleryState
import app.media.MediaItem
import app.panel.Entry
import app.panel.EntryColors
import app.panel.EntryStyle
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.MutableState
import app.ui.compose.isSkipping
import app.ui.insets.FixedPadding
import app.ui.insets.InsetsPadding
import app.ui.insets.WindowInsets
import app.ui.layout.Alignment
import app.ui.layout.Modifier
import app.ui.text.TextStyle
import app.ui.unit.MeasureScope
import app.ui.unit.toDp
import app.ui5.ListItem
import app.util3.Diagnostics
import kotlin.jvm.internal.Lambda
import ly.img.engine.FontStyle
import ly.img.engine.FontWeight

class ComposeLambda(
    val target: Any?,
    val subject: Any?,
    val callback: Any?,
    val option: Any?,
    val extra: Any?,
    val content: Function<*>,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Entry row form: modifier goes into target and entry into subject, which is where kind 5
     * reads them back.
     */
    constructor(
        entry: Entry?,
        onSelect: Function1<*, *>,
        modifier: Modifier?,
        style: EntryStyle?,
        colors: EntryColors?,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) : this(modifier, entry, onSelect, style, colors, content, changed, defaults, 5)

    /**
     * List item form with a caller-chosen kind. Kinds 3 and 4 read target as a Modifier, and they
     * read extra as a Function1 for 3 and as a String for 4.
     */
    constructor(
        subject: Any?,
        modifier: Modifier?,
        onSelect: Function1<*, *>,
        alignment: Alignment?,
        extra: Any?,
        content: Function4<*, *, *, *, *>,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) : this(modifier, subject, onSelect, alignment, extra, content, changed, defaults, kind)

    /**
     * Font picker form: weight and style land in callback and option and onChange lands in extra,
     * matching what kind 2 reads.
     */
    constructor(
        fonts: List<*>?,
        text: String?,
        weight: FontWeight?,
        style: FontStyle?,
        content: Function3<*, *, *, *>,
        onChange: Function1<*, *>?,
        changed: Int,
        defaults: Int,
    ) : this(fonts, text, weight, style, onChange, content, changed, defaults, 2)

    /**
     * Insets form: the Int topPadding is stored in changed, so for kind 1 changed is a pixel count
     * rather than flags, and bottomPadding is stored in extra.
     */
    constructor(
        insets: WindowInsets?,
        scope: MeasureScope?,
        topItems: ArrayList<*>?,
        topPadding: Int,
        bottomItems: ArrayList<*>?,
        bottomPadding: Int?,
        content: Function3<*, *, *, *>,
        defaults: Int,
    ) : this(insets, scope, topItems, bottomItems, bottomPadding, content, topPadding, defaults, 1)

    fun renderLayer(composer: Composer?, changedFlags: Int) {
        val subject = this.subject
        val kind = this.kind
        val changed = this.changed
        val content = this.content
        val extra = this.extra
        val option = this.option
        val callback = this.callback
        val target = this.target
        when (kind) {
            // Kind 0 and kinds 2 to 5 each pass changed with bit 0 set through updateChangedFlags
            // and pass defaults unchanged; only kind 1 lays out padding itself.
            0 -> com.bumptech.glide.e_2.a(
                target as Modifier?, subject as TextStyle?, callback as SwipeAnchors?, option as SwipeThresholds?,
                extra as InteractionSource?, content as Function3<*, *, *, *>, composer,
                ComposeRuntime.updateChangedFlags(changed or 1), defaults
            )
            1 -> {
                // The group is skipped only when the bits picked by 0xb equal exactly 2 and the
                // composer reports skipping; for example 6 qualifies because 6 and 0xb is 2, while
                // 3 does not.
                if ((changedFlags and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val insets = target as WindowInsets?
                val scope = subject as MeasureScope?
                Diagnostics.checkNotNullParameter(insets, "<this>")
                Diagnostics.checkNotNullParameter(scope, "density")
                val padding = InsetsPadding(insets, scope)
                // With no top items the insets' own top padding is used; otherwise the stored
                // pixel count is converted, so changed = 48 becomes scope.toDp(48).
                val topPad = if ((callback as List<*>).isEmpty()) {
                    padding.calculateTopPadding()
                } else {
                    scope!!.toDp(changed)
                }
                // The explicit bottom padding counts only when bottomItems is non-empty. If
                // bottomItems is empty or extra is null, the insets' bottom padding is used
                // instead.
                val endPadding = if ((option as List<*>).isNotEmpty()) extra as Int? else null
                val bottomPad = if (endPadding != null) {
                    scope!!.toDp(endPadding)
                } else {
                    padding.calculateBottomPadding()
                }
                // Start and end come from e_2.o and e_2.n for the scope's layout direction; only
                // top and bottom can be overridden.
                val startPad = com.bumptech.glide.e_2.o(padding, scope!!.layoutDirection)
                val endPad = com.bumptech.glide.e_2.n(padding, scope.layoutDirection)
                // The four sides go into a FixedPadding that is handed to content with the
                // composer and (defaults shr 3) and 0x70; for example defaults 0x380 gives 0x70
                // and 0x80 gives 0x10.
                val insetsPadding = FixedPadding(startPad, topPad, endPad, bottomPad)

                (content as Function3<Any?, Any?, Any?, Any?>).invoke(
                    insetsPadding, composer,
                    (defaults shr 3) and 0x70
                )
            }
            2 -> FontSelector.fontOptions(
                target as List<*>?, subject as String?,
                callback as FontWeight?, option as FontStyle?, content as Function3<*, *, *, *>,
                extra as Function1<*, *>?, composer,
                ComposeRuntime.updateChangedFlags(changed or 1), defaults
            )
            3 -> ListItem.item(
                subject as Entry?, target as Modifier?, callback as Function1<*, *>?, option as Alignment?,
                extra as Function1<*, *>?, content as Function4<*, *, *, *, *>, composer,
                ComposeRuntime.updateChangedFlags(changed or 1), defaults
            )
            4 -> ListItem.labeledItem(
                subject, target as Modifier?, callback as Function1<*, *>?, option as Alignment?,
                extra as String?, content as Function4<*, *, *, *, *>, composer,
                ComposeRuntime.updateChangedFlags(changed or 1), defaults
            )
            // Kind 5 reads subject, callback and target in that order. Any kind outside 0 to 5
            // goes past it to mediaRow, which reads target as a GalleryState and content as a
            // no-argument function.
            5 -> CommonKt.entryRow(
                subject as Entry?, callback as Function1<*, *>?, target as Modifier?,
                option as EntryStyle?, extra as EntryColors?, content as Function3<*, *, *, *>, composer,
                ComposeRuntime.updateChangedFlags(changed or 1), defaults
            )
            else -> ListItem.mediaRow(
                target as GalleryState?, subject as MediaItem?, callback as Function1<*, *>?,
                option as Function1<*, *>?, extra as MutableState<*>?, content as Function0<*>, composer,
                ComposeRuntime.updateChangedFlags(changed or 1), defaults
            )
        }
    }

    /**
     * p2 must be a Number. Its Int value reaches renderLayer as changedFlags, which only kind 1
     * inspects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderLayer(p1 as Composer?, (p2 as Number).toInt())
        return Unit
    }
}
