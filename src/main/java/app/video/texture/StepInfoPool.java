/*
 * A LockCondition whose type code picks both the first constructor argument and the object
 * factory. Type 1 uses 10000 with the self-referencing rect factory; types 2 and 4 use 1000 with
 * the source factory and the default factory; type 3 uses 30 with the request factory; anything
 * else uses 16 with the state factory. The obtain helpers cast the pooled objects to the type the
 * caller expects.
 */
package app.video.texture;

import app.matrix.LockCondition;
import app.matrix.RectFactory;
import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.utils.FactoryProvider;
import ly.img.android.pesdk.utils.TransformedVector;

import request.DependentSource;
import render.RenderFactories;
import request.RenderRequest;

public final class StepInfoPool extends LockCondition {
    public int type;

    // Unknown types fall back to the default pool.
    public StepInfoPool(int type, int mask) {
        // The mask is ignored. An unknown type such as 7 becomes 0, which gives 16 and the state
        // factory.
        this(type == 1 || type == 2 || type == 3 || type == 4 ? type : 0);
    }

    public StepInfoPool(int type) {
        super(type == 1 ? 10000 : type == 2 ? 1000 : type == 3 ? 30 : type == 4 ? 1000 : 16, type == 1 ? RectFactory.SELF_REF_FACTORY : type == 2 ? RenderFactories.sourceFactory : type == 3 ? RenderFactories.requestFactory : type == 4 ? FactoryProvider.DEFAULT_FACTORY : NullableFactories.Companion.getStateFactory());
        this.type = type;
    }

    @Override
    public final Object obtain() {
        switch (this.type) {
            case 4:
                // For type 4, the cast checks that the object really is a TransformedVector.
                return (TransformedVector) super.obtain();
            default:
                return super.obtain();
        }
    }

    public final DependentSource obtainDependent(RenderRequest dependOn) {
        Intrinsics.checkNotNullParameter(dependOn, "dependOn");
        // This works only on pools whose factory makes DependentSource objects; otherwise the cast
        // throws ClassCastException.
        DependentSource result = (DependentSource) obtain();
        result.setDependency(dependOn);
        return result;
    }

    public final TransformedVector obtainBuffer() {
        // This is for pools whose factory makes TransformedVector objects; other pools fail the
        // cast.
        return (TransformedVector) super.obtain();
    }
}
