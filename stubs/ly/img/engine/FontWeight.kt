// Stands in for the engine SDK's font weights (ly.img.engine, not served).
package ly.img.engine

enum class FontWeight { THIN, EXTRA_LIGHT, LIGHT, NORMAL, MEDIUM, SEMI_BOLD, BOLD, EXTRA_BOLD, HEAVY }
