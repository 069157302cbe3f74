package dataadapter

import datasource.DataHandle

/** An adapter over the data source behind [handle] (ImageTask kind 7). */
class DataAdapter(val handle: DataHandle)
