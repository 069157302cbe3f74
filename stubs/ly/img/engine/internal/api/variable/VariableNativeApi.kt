package ly.img.engine.internal.api.variable

/**
 * Stands in for the engine's native API of text variables. The engine instance holds it; its calls come
 * in with the parts that make them, answered in memory like those of BlockNativeApi.
 */
object VariableNativeApi
