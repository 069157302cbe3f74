package fetch

import kotlin.coroutines.Continuation
import ly.img.engine.Asset

/**
 * What a local asset source runs to apply an asset to a block, in its compiled form: the asset,
 * the block, and the continuation last.
 */
typealias AssetDefinitionFetcher = (Asset, Int, Continuation<Unit>) -> Any?
