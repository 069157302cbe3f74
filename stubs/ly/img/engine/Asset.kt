// Stands in for the engine SDK's asset (ly.img.engine, not served): what an asset source hands to
// the engine and gets back to apply, with its payload when it has one and its meta data (uri, duration...).
package ly.img.engine

class Asset(val payload: AssetPayload?, val meta: Map<String, String>? = null)
