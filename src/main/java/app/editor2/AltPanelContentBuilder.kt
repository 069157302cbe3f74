/*
 * Builds a Dock for the tertiary menu preset inside nested replaceable groups of the composer. It
 * reads the panel scope from LocalPanelScope and remembers a DockChildScope for it. It then picks
 * a content builder from the default dock and fetches the tertiary items through y_2.k. All of
 * these, with three fixed menu lambdas, DefaultColorProvider, STYLE_B and empty fill defaults, go
 * to y_2.j, whose result is returned. Every startReplaceableGroup call is matched by an end call,
 * and the order of these pairs must be kept.
 */
package app.editor2

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import compose.SlotValues
import context.EditorContext2
import context.LocalPanelScope
import app.fill.FillDefaults
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda
import ly.img.android.pesdk.ui.panels.y_2
import app.editor.ui.CanvasMenuStyles
import app.editor.ui.DefaultColorProvider
import app.editor.ui.Dock
import app.editor.ui.DockChildScope
import app.editor.ui.DockComposables
import app.editor.ui.InspectorBarPanel
import app.editor.ui.MenuContentLambda
import app.editor.ui.MenuPreset

/**
 * Builds the dock for the tertiary menu preset.
 */
object AltPanelContentBuilder : Lambda<Dock>(3),
    ComposableFunction3<EditorContext2, Composer, Int, Dock> {
    override fun invoke(
        editorContext: EditorContext2,
        composer: Composer,
        changed: Int,
    ): Dock {
        val composerImpl = composer as ComposerImpl
        // This group and the one opened next stay open until the two end calls just before the
        // return, so the whole body sits inside both.
        composerImpl.startReplaceableGroup(-1368492629)
        val dock = Dock.defaults
        val itemsLazy = DockComposables.toolbarKey
        composerImpl.startReplaceableGroup(-1283191338)
        val panelScope = composerImpl.consume(LocalPanelScope.local) as EditorContext2
        // Remembers the child scope until the editor context changes
        composerImpl.startReplaceableGroup(1157296644)
        val scopeChanged = composerImpl.changed(panelScope)
        var remembered = composerImpl.rememberedValue()
        // On first composition the slot holds SlotValues.EMPTY, so a new scope is built and
        // stored. Later passes with the same panelScope reuse it.
        if (scopeChanged || remembered === SlotValues.EMPTY) {
            remembered = DockChildScope(panelScope)
            composerImpl.updateRememberedValue(remembered)
        }
        composerImpl.end(false)
        val localValue = remembered as DockChildScope
        val content24 = MenuContentLambda.ITEM_24
        val content25 = MenuContentLambda.ITEM_25
        val content26 = MenuContentLambda.ITEM_26
        // Only a dock.a value of 23 selects Dock.contentFactory; any other value falls back to
        // InspectorBarPanel.BAR_STYLE.
        val builder = when (dock.a) {
            23 -> Dock.contentFactory
            else -> InspectorBarPanel.BAR_STYLE
        }
        composerImpl.startReplaceableGroup(1875743496)
        val itemsParcel = y_2.k(MenuPreset.TERTIARY, composerImpl)
        composerImpl.end(false)
        val styleProvider = DefaultColorProvider.INSTANCE
        val styleB = CanvasMenuStyles.STYLE_B
        val fillDefaults = FillDefaults.EMPTY
        val result = y_2.j(
            localValue,
            content24,
            content25,
            content26,
            builder,
            itemsParcel,
            styleProvider,
            styleB,
            fillDefaults,
            composerImpl,
        )
        // These close the groups opened by the second and first starts, innermost first, so the
        // groups are balanced before the result leaves the method.
        composerImpl.end(false)
        composerImpl.end(false)
        return result
    }
}
