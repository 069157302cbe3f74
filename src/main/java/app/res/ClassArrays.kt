package app.res

import license.AppContext

/**
 * Reads classes from an array resource: each item is a class name, or a reference to another such
 * array, whose classes take its place in order.
 */
object ClassArrays {
    @JvmStatic
    fun <T> recursiveClassArrayLoad(type: Class<T>, arrayResId: Int): Array<Class<out T>> {
        val result = ArrayList<Class<out T>>()
        load(type, arrayResId, result)
        @Suppress("UNCHECKED_CAST")
        return result.toArray(arrayOfNulls<Class<out T>>(result.size)) as Array<Class<out T>>
    }

    private fun <T> load(type: Class<T>, arrayResId: Int, into: MutableList<Class<out T>>) {
        val resources = AppContext.getContext().resources
        val items = resources.obtainTypedArray(arrayResId)
        try {
            for (i in 0 until items.length()) {
                val nested = items.getResourceId(i, 0)
                if (nested != 0 && resources.getResourceTypeName(nested) == "array") {
                    load(type, nested, into)
                } else {
                    into.add(Class.forName(items.getString(i)!!).asSubclass(type))
                }
            }
        } finally {
            items.recycle()
        }
    }
}
