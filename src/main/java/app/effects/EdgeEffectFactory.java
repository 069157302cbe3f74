/*
 * Singleton wrapper around android.widget.EdgeEffect calls that may be missing on the running
 * platform: each method tries the newer call and, on any Throwable, falls back to the context-only
 * constructor, a zero distance or the older onPull.
 */
package app.effects;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import app.edge.EdgeEffectApi;
import app.util3.Intrinsics;

public final class EdgeEffectFactory {
    public static final EdgeEffectFactory instance = new EdgeEffectFactory();

    public final EdgeEffect create(Context context, AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Anything EdgeEffectApi.create throws, linkage errors included, is caught, and a plain
        // EdgeEffect without attributes is returned instead.
        try {
            return EdgeEffectApi.create(context, attrs);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public final float getDistance(EdgeEffect edgeEffect) {
        Intrinsics.checkNotNullParameter(edgeEffect, "edgeEffect");
        // getDistance exists only from API 31, so on older platforms the call fails and 0 is
        // reported.
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    public final float pullSafely(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        Intrinsics.checkNotNullParameter(edgeEffect, "edgeEffect");
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable unused) {
            // onPullDistance returns how much of the delta it consumed; the fallback onPull still
            // shows the pull but reports nothing consumed, so 0 is returned.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }
}
