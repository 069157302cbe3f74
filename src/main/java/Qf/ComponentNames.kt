package Qf

// Binding (README, "The Compose binding"): the editor's bars under the names that
// app.lazy.ComposeContentLambda's kinds 22-27 restart them by; g(scope, host, composer, changed) is
// each bar's own restartable body (its host a j0.o_2, the channel state: the bars that lay out in a
// row are handed their ComponentHost).

import androidx.compose.runtime.Composer
import app.channel.io.ChannelState
import app.channel.io.ComponentHost
import app.editor.ui.BaseDockScope
import app.editor.ui.CanvasMenuComponent
import app.editor.ui.CanvasMenuPanel
import app.editor.ui.CanvasMenuScopeBase
import app.editor.ui.Dock
import app.editor.ui.DockChildScope
import app.editor.ui.DockItem
import app.editor.ui.InspectorBarBase
import app.editor.ui.InspectorBarPanel
import app.editor.ui.LazyValueScope
import app.editor.ui.SimpleValueScope
import app.editor.ui.ValueScope

/** Kind 22: the canvas menu panel and its value scope. */
typealias B_2 = CanvasMenuPanel
typealias A_2 = ValueScope

fun CanvasMenuPanel.g(scope: ValueScope, host: ChannelState, composer: Composer, changed: Int) =
    Content(scope, host, composer, changed)

/** Kind 23: the canvas menu and its scope. */
typealias w_2 = CanvasMenuComponent
typealias x_2 = CanvasMenuScopeBase

fun CanvasMenuComponent.g(scope: CanvasMenuScopeBase, host: ChannelState, composer: Composer, changed: Int) =
    renderInternal(scope, host as ComponentHost, composer, changed)

/** Kind 24: the dock and its child scope. */
typealias l0_2 = Dock
typealias k0_2 = DockChildScope

fun Dock.g(scope: DockChildScope, host: ChannelState, composer: Composer, changed: Int) =
    renderContent(scope, host as ComponentHost, composer, changed)

/** Kind 25: a dock item and the dock's scope. */
typealias i0_2 = DockItem
typealias j0_2 = BaseDockScope

fun DockItem.g(scope: BaseDockScope, host: ChannelState, composer: Composer, changed: Int) =
    drawItem(scope, host as ComponentHost, composer, changed)

/** Kind 26: the inspector bar panel and its value scope. */
typealias C1_2 = InspectorBarPanel
typealias B1_2 = SimpleValueScope

fun InspectorBarPanel.g(scope: SimpleValueScope, host: ChannelState, composer: Composer, changed: Int) =
    Content(scope, host, composer, changed)

/** Kind 27: the inspector bar and its items' scope. */
typealias z1_2 = InspectorBarBase
typealias A1_2 = LazyValueScope

fun InspectorBarBase.g(scope: LazyValueScope, host: ChannelState, composer: Composer, changed: Int) =
    renderInternal(scope, host as ComponentHost, composer, changed)
