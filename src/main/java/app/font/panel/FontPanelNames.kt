package app.font.panel

import ly.img.engine.AssetPayload
import ly.img.engine.FontWeight
import ly.img.engine.Typeface

/** An engine font weight's CSS value: 100 (thin) to 900 (heavy). */
val FontWeight.value: Int get() = (ordinal + 1) * 100

/** An asset payload's typeface, or null for an asset without a payload. */
val AssetPayload?.typeface: Typeface? get() = this?.typeface

/** A loading row's entry: the query whose assets it waits for. */
val ui.components.AssetSlot.entry: app.assets.model.AssetQuery get() = query

/** A query's title on a loading row: the asset type whose placeholder grid shows. */
val app.assets.model.AssetQuery.title: app.assets.model.AssetType get() = assetType

/** An empty row's asset type. */
val ui.components.SectionEmpty.type: app.assets.model.AssetType get() = assetType

/** A loaded row's source: the source of its first asset (null for a row without assets). */
val ui.components.SectionLoaded.source: sources.AssetSource? get() = items.firstOrNull()?.source

/** The text alignment controls' values: the horizontal and the vertical alignment. */
typealias PathUtils = font.HorizontalAlignment

typealias ComposeScopeB = VerticalAlignment

/** The stateless actions, sent as values. */
internal val OnUndo: app.editor.OnUndo get() = app.editor.OnUndo.INSTANCE

internal val TogglePagesMode: app.editor.TogglePagesMode get() = app.editor.TogglePagesMode.INSTANCE

/** A font option's typeface (its asset), file location (the id that ChangeFont sends), weight and style. */
val fonts.FontData.typeface: ly.img.engine.Typeface get() = asset

val fonts.FontData.typefaceId: android.net.Uri get() = fileUri

val fonts.FontData.weight: androidx.compose.ui.text.font.FontWeight get() = fontWeight

val fonts.FontData.style: ly.img.engine.FontStyle get() = fontStyle
