// Stands in for the engine SDK's asset query (ly.img.engine, not served): what the engine asks a
// source for. Nothing of it is read yet by the files in the build.
package ly.img.engine

class FindAssetsQuery
