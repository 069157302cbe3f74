package app.editor.registry

import ui.widgets.ActionBuilder
import kotlin.reflect.KClass

/** The editor's handler registry is the controller's ActionBuilder (event class -> handler). */
typealias ActionRegistry = ActionBuilder

/** register(type, handler) is ActionBuilder.add: a repeated type replaces its handler. */
@Suppress("UNCHECKED_CAST")
fun ActionBuilder.register(code: KClass<*>, callback: Function1<*, *>) = add(code, callback as (Any?) -> Any?)

/**
 * StateReader(getter) and ActionSender(getter): the handlers take the controller's getters as they
 * are (the engine's, EngineRef; the selected block's, DesignBlockRequestRef).
 */
fun <T> StateReader(getter: () -> T): () -> T = getter

fun <T> ActionSender(getter: () -> T): () -> T = getter
