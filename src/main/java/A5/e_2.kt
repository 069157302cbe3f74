package A5

import androidx.compose.runtime.Composer

// Binding (README, "Composer members"): a composed factory's remembered slot as the
// compiled form reads it: j(composer, outer, inner) opens the factory's group and remember's group
// (startReplaceableGroup twice) and gives the slot's value (rememberedValue).
object e_2 {
    @JvmStatic
    fun j(composer: Composer, outerKey: Int, innerKey: Int): Any? {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.rememberedValue()
    }

    /**
     * r(changed, content, composer, first, second): runs a compiled layout's content with its change
     * flags, then ends its groups: first and second say whether each is a node (Composer.end).
     */
    @JvmStatic
    fun r(changed: Int, content: Function2<Composer, Int, Unit>, composer: Composer, first: Boolean, second: Boolean) {
        content.invoke(composer, changed)
        if (first) composer.endNode() else composer.endReplaceableGroup()
        if (second) composer.endNode() else composer.endReplaceableGroup()
    }
}
