/*
 * Checks that both transition spec functions give the same content transform: a fade in with a
 * scale in from 0.92, each over 220 ms after a 90 ms delay, a 90 ms fade out, and a z-index of
 * zero. It also checks that OffsetVectorConverter returns a spring whose visibility threshold is
 * one pixel in each direction.
 */
package ui.compose.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class TransitionSpecsTest {
    /**
     * The scope is a dynamic proxy that answers every call with null, so any scope call made
     * inside the specs yields null.
     */
    private val scope = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AnimatedContentTransitionScope::class.java),
    ) { _, _, _ -> null } as AnimatedContentTransitionScope<*>

    @Test
    fun enteringContentFadesAndScalesInAndLeavingContentFadesOut() {
        for (specs in listOf(DefaultTransitionSpecs, AltTransitionSpecs)) {
            val pair = specs(scope)
            assertEquals(fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.92f), pair.targetContentEnter)
            assertEquals(fadeOut(tween(90)), pair.initialContentExit)
            assertEquals(0f, pair.zIndex.value)
        }
        // The two sizes passed in do not change the expected spring.
        assertEquals(spring(visibilityThreshold = IntSize(1, 1)), OffsetVectorConverter(IntSize(10, 10), IntSize(40, 20)))
    }
}
