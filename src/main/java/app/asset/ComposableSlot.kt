/*
 * Packs the arguments of two composable calls into one Function2 whose shared fields change
 * meaning with kind. The first constructor, kind 0, keeps a LibraryPanelModel with its callbacks
 * and later passes them to LibraryPanel. The second, kind 1, keeps a LazyListState, selection
 * state and four Callback1 handlers for a 130-high LazyRow whose items come from ItemRowContent.
 * invoke casts each field back to the type its constructor stored, so a field must only be read as
 * that kind's type.
 */
package app.asset

import editor.LibraryPanelModel
import functions.Callback1
import functions.Callback3
import kotlin.jvm.internal.Lambda
import layout.Sizing
import layout.SpacedArrangement
import lazy.LazyListState
import lists.LazyRowComposables
import model.ListContentState
import panels.LibraryComposables
import rows.ItemRowContent
import runtime.ComposeFlags
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.MutableState
import app.ui.compose.State
import app.ui.compose.skipping
import ui.EmptyModifier

// kind 0 renders the library panel, kind 1 renders the horizontal item row.
class ComposableSlot : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    /**
     * Holds a LibraryPanelModel for kind 0 and a LazyListState for kind 1.
     */
    val viewModel: Any?
    val state: Any?
    val payload: Any?
    val onAction: Function<*>
    val onEvent: Callback1
    /**
     * Holds a Callback3 for kind 0 and a Callback1 for kind 1; onAction and onLoad likewise hold
     * different function types per kind.
     */
    val onFocus: Function<*>
    val onLoad: Function<*>
    /**
     * Kind 0 passes it, with the lowest bit set, through updateChangedFlags; kind 1 hands it to
     * ItemRowContent and derives the LazyRow flags from it.
     */
    val flags: Int

    constructor(
        model: LibraryPanelModel,
        onOpen: Function0<*>,
        onClose: Function0<*>,
        onAc: Function0<*>,
        onEv: Callback1,
        onFo: Callback3,
        onLo: Function2<*, *, *>,
        n: Int
    ) : super(2) {
        this.kind = 0
        this.viewModel = model
        // The open and close callbacks are kept in state and payload and are read back in the same
        // order for LibraryPanel.
        this.state = onOpen
        this.payload = onClose
        this.onAction = onAc
        this.onEvent = onEv
        this.onFocus = onFo
        this.onLoad = onLo
        this.flags = n
    }

    constructor(
        listState: LazyListState,
        n: Int,
        state: MutableState<*>,
        sel: ListContentState,
        onEv: Callback1,
        onAc: Callback1,
        onFo: Callback1,
        onLo: Callback1
    ) : super(2) {
        this.kind = 1
        this.viewModel = listState
        this.flags = n
        this.state = state
        this.payload = sel
        this.onEvent = onEv
        this.onAction = onAc
        this.onFocus = onFo
        this.onLoad = onLo
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        this.invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, n: Int) {
        when (this.kind) {
            0 -> {
                // Kind 0 ignores n and derives its change flags from the stored value instead.
                LibraryComposables.LibraryPanel(
                    this.viewModel as LibraryPanelModel,
                    this.state as Function0<*>,
                    this.payload as Function0<*>,
                    this.onAction as Function0<*>,
                    this.onEvent,
                    this.onFocus as Callback3,
                    this.onLoad as Function2<*, *, *>,
                    composer,
                    ComposeFlags.updateChangedFlags(this.flags or 1)
                )
                return
            }
            else -> {
                // Only bits 0xb of n matter: n 2 may skip when the composer is skipping, while n 3
                // or 10 gives 3 or 10 and always composes.
                if ((n and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Sizing.height(EmptyModifier.INSTANCE, 130)
                val verticalPadding = 8f
                val rowModifier = Sizing.fillMaxWidth(
                    com.bumptech.glide.e_2.N(modifier, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
                )
                val contentPadding = com.bumptech.glide.e_2.c(16, 0.0f, 2)
                val arrangement = SpacedArrangement(0)
                // The flags argument moves bits 10 to 12 of flags down to bits 4 to 6 and adds
                // 0x6186. For example, flags 0x400 shifts to 0x10, stays under mask 0x70 and
                // yields 0x6196.
                LazyRowComposables.LazyRow(
                    rowModifier,
                    this.viewModel as LazyListState,
                    contentPadding,
                    false,
                    arrangement,
                    null,
                    null,
                    false,
                    ItemRowContent(
                        this.state as State<*>,
                        this.payload as ListContentState,
                        this.onEvent,
                        this.flags,
                        this.onAction as Callback1,
                        this.onFocus as Callback1,
                        this.onLoad as Callback1
                    ),
                    composer,
                    ((this.flags shr 6) and 0x70) or 0x6186,
                    232
                )
                return
            }
        }
    }
}
