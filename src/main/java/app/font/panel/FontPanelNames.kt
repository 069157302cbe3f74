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
