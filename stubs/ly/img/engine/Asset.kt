// Stands in for the engine SDK's asset (ly.img.engine, not served): what an asset source hands to
// the engine and gets back to apply. Nothing of it is read yet by the files in the build.
package ly.img.engine

class Asset
