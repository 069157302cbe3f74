// Stands in for the engine SDK's font styles (ly.img.engine, not served).
package ly.img.engine

enum class FontStyle { NORMAL, ITALIC }
