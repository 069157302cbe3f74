// Stands in for the engine SDK's global scope value (ly.img.engine, not served): whether a scope
// is allowed, denied, or left to each block.
package ly.img.engine

enum class GlobalScope { ALLOW, DENY, DEFER }
