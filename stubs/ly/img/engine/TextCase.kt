// Stands in for the engine SDK's text cases (ly.img.engine, not served); the engine takes a case by
// its ordinal.
package ly.img.engine

enum class TextCase { NORMAL, UPPERCASE, LOWERCASE, TITLECASE }
