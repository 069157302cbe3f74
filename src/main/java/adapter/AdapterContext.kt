package adapter

/**
 * The scope an item's icon is asked for in: pesdk utils FunctionAdapter kind 4 (the filter
 * adjustments icon, shown while the filter list has entries) takes it and only checks its type.
 * Its callers call no member of it.
 */
interface AdapterContext
