package datasource

/** A handle on a data source that an adapter reads through (ImageTask kind 7). */
interface DataHandle
