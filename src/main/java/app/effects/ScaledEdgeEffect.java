/*
 * EdgeEffect subclass carrying an accumulated float and a scale derived from the context at
 * construction. Each override of absorb, both pulls and release first resets accumulated to zero,
 * then delegates to the platform behavior unchanged.
 */
package app.effects;

import app.util3.Intrinsics;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {
    public float accumulated;
    public final float scale;

    public ScaledEdgeEffect(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.scale = com.bumptech.glide.e_2.b(context).a * 1;
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.accumulated = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.accumulated = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.accumulated = 0.0f;
        super.onPull(deltaDistance);
    }

    @Override
    public final void onRelease() {
        this.accumulated = 0.0f;
        super.onRelease();
    }
}
