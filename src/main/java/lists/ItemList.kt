package lists

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import ly.img.android.pesdk.ui.panels.item.BaseItem
import ly.img.android.pesdk.ui.panels.item.FolderItem2
import ly.img.android.pesdk.utils.ListChangeListener

/**
 * The rows of an ItemListAdapter: the items of its data list, each expanded folder followed by
 * its own items. The rows are rebuilt on the next read after the data or a folder changed.
 */
class ItemList {
    @JvmField
    var callback: ListChangeListener? = null

    /** The data list, as the adapter was given it. */
    @JvmField
    var list: List<*> = ArrayList<Any?>()

    @JvmField
    var needsUpdate = true

    @JvmField
    var active = AtomicBoolean(true)

    @JvmField
    var lock = ReentrantLock(true)

    /** Whatever watches the data list for this list (the adapter's observer). */
    @JvmField
    var observer: Any? = null

    @JvmField
    var callbackLock = ReentrantLock(true)

    private var rows: List<BaseItem> = emptyList()

    val data: List<*>
        get() = list

    fun setList(list: List<*>) {
        lock.lock()
        try {
            this.list = list
            needsUpdate = true
        } finally {
            lock.unlock()
        }
    }

    fun getItems(): List<BaseItem> {
        lock.lock()
        try {
            if (needsUpdate) {
                val result = ArrayList<BaseItem>()
                for (item in list) {
                    if (item is BaseItem) {
                        result.add(item)
                        if (item is FolderItem2 && item.expanded) {
                            item.items?.forEach { if (it is BaseItem) result.add(it) }
                        }
                    }
                }
                rows = result
                needsUpdate = false
            }
            return rows
        } finally {
            lock.unlock()
        }
    }

    operator fun get(index: Int): BaseItem = getItems()[index]

    fun indexOf(item: Any?): Int = getItems().indexOf(item)

    /** Shows the folder's items after it and tells the callback where they went in (from, to). */
    fun expandFolder(folder: FolderItem2) {
        folder.expanded = true
        needsUpdate = true
        val count = folder.items?.size ?: 0
        val start = indexOf(folder) + 1
        if (count > 0) callback?.onRangeInserted(start, start + count, data)
    }

    /** Hides the folder's items and tells the callback which rows went out. */
    fun collapseFolder(folder: FolderItem2) {
        val start = indexOf(folder) + 1
        folder.expanded = false
        needsUpdate = true
        val count = folder.items?.size ?: 0
        if (count > 0) callback?.onRangeRemoved(start, start + count, data)
    }
}
