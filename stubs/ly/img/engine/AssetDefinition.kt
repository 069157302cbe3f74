// Stands in for the engine SDK's asset definition (ly.img.engine, not served): an asset as a
// source is given it to add. Nothing of it is read yet by the files in the build.
package ly.img.engine

class AssetDefinition
