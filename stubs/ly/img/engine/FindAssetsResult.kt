// Stands in for the engine SDK's answer to an asset query (ly.img.engine, not served). Nothing of
// it is read yet by the files in the build.
package ly.img.engine

class FindAssetsResult
