package M5;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

/**
 * Binding (README, "The Compose binding"): Compose animation-core's spec builders under M5.h_2: C is
 * spring(dampingRatio, stiffness, visibilityThreshold) with the compiled call's defaults mask
 * (1 damping ratio: no bounce 1, 2 stiffness: medium 1500, 4 threshold: none); E is
 * tween(durationMillis, delayMillis, easing).
 */
public final class h_2 {
    private h_2() {
    }

    public static <T> SpringSpec<T> C(float dampingRatio, float stiffness, T visibilityThreshold, int defaults) {
        return AnimationSpecKt.spring((defaults & 1) != 0 ? 1f : dampingRatio, (defaults & 2) != 0 ? 1500f : stiffness,
                (defaults & 4) != 0 ? null : visibilityThreshold);
    }

    public static <T> TweenSpec<T> E(int durationMillis, int delayMillis, Easing easing) {
        return AnimationSpecKt.tween(durationMillis, delayMillis, easing);
    }
}
