// Stands in for the engine SDK's progress report of a video export (ly.img.engine, not served); the
// files in the build only hand it on.
package ly.img.engine

class ExportVideoProgress
