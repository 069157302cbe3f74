package factory

/**
 * What makes the assets of a configuration entry on demand (an audio clip's track asset, say).
 */
interface AssetFactory
