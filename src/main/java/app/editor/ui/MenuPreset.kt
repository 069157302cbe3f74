/*
 * One Function1 class serves several menu presets, and its type code picks the behaviour. Type 3
 * hands its argument to r_2.h with 0, and types 4 to 6 scale an integer. Every other type fills a
 * MenuListBuilder with a fixed item list. The companion instances give each code a name, so
 * callers choose behaviour by instance. Arguments are cast unchecked, so a wrong argument type
 * throws ClassCastException.
 */
package app.editor.ui

import j1.r_2
import j1.t_2

class MenuPreset(private val type: Int) : Function1<Any?, Any?> {


    /**
     * Types 4 and 5 return i unchanged. Any other type, including 6, divides by 3 with truncation
     * toward zero, so 10 gives 3 and -10 gives -3.
     */
    fun scale(i: Int): Int {
        return when (type) {
            4, 5 -> i
            else -> i / 3
        }
    }

    /**
     * Appends to builder.items without clearing, so a second call duplicates entries. Type 0 adds
     * five items, type 1 adds seven and type 2 adds eight. Any other type, including 7
     * (ROTATION_STEPS), adds the twenty BarItem entries in order.
     */
    fun addItems(builder: MenuListBuilder) {
        val list = builder.items
        when (type) {
            0 -> {
                list.add(MenuItem.ITEM_0)
                list.add(MenuItem.ITEM_2)
                list.add(MenuItem.ITEM_4)
                list.add(MenuItem.ITEM_5)
                list.add(MenuItem.ITEM_6)
            }
            1 -> {
                list.add(MenuItem.ITEM_8)
                list.add(MenuItem.ITEM_9)
                list.add(MenuItem.ITEM_10)
                list.add(MenuItem.ITEM_12)
                list.add(MenuItem.ITEM_13)
                list.add(MenuItem.ITEM_14)
                list.add(MenuItem.ITEM_15)
            }
            2 -> {
                list.add(MenuItem.ITEM_16)
                list.add(MenuItem.ITEM_17)
                list.add(MenuItem.ITEM_18)
                list.add(MenuItem.ITEM_19)
                list.add(MenuItem.ITEM_20)
                list.add(MenuItem.ITEM_21)
                list.add(MenuItem.ITEM_22)
                list.add(MenuItem.ITEM_23)
            }
            else -> {
                list.add(BarItem.item1)
                list.add(BarItem.item2)
                list.add(BarItem.item3)
                list.add(BarItem.item4)
                list.add(BarItem.item5)
                list.add(BarItem.item6)
                list.add(BarItem.item7)
                list.add(BarItem.item8)
                list.add(BarItem.item9)
                list.add(BarItem.item10)
                list.add(BarItem.item11)
                list.add(BarItem.item12)
                list.add(BarItem.item13)
                list.add(BarItem.item14)
                list.add(BarItem.item15)
                list.add(BarItem.item16)
                list.add(BarItem.item17)
                list.add(BarItem.item18)
                list.add(BarItem.item19)
                list.add(BarItem.item20)
            }
        }
    }

    /**
     * A Number of any kind is truncated by toInt before scaling, so 7.9 with type 6 gives 7 / 3 =
     * 2. The else branch returns the Unit from addItems.
     */
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            3 -> {
                r_2.h(arg as t_2, 0)
                Unit
            }
            4, 5, 6 -> scale((arg as Number).toInt())
            else -> addItems(arg as MenuListBuilder)
        }
    }

    companion object {
        val TOP_LEVEL: MenuPreset = MenuPreset(0)
        val SECONDARY: MenuPreset = MenuPreset(1)
        val TERTIARY: MenuPreset = MenuPreset(2)
        val SEMANTICS: MenuPreset = MenuPreset(3)
        val SIZE_LEVELS: MenuPreset = MenuPreset(4)
        val SIZE_STEPS: MenuPreset = MenuPreset(5)
        val OPACITY_STEPS: MenuPreset = MenuPreset(6)
        val ROTATION_STEPS: MenuPreset = MenuPreset(7)
    }


}
