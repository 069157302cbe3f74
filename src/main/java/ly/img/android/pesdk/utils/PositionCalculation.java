package ly.img.android.pesdk.utils;

import kotlin.jvm.functions.Function1;

/**
 * Recomputes a position of a TransformedVector into the array it receives: kind 1 maps the
 * destination position through the inverse transformation (the source position), kind 0 maps the
 * source position forward (the destination position).
 */
public final class PositionCalculation implements Function1<Object, Object> {
    public final TransformedVector vector;
    public final int kind;

    public PositionCalculation(TransformedVector vector, int kind) {
        this.vector = vector;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object current) {
        float[] result = (float[]) current;
        TransformedVector v = this.vector;
        float[] from = (float[]) (this.kind == 1 ? v.destinationPosition.value : v.sourcePosition.value);
        result[0] = from[0];
        result[1] = from[1];
        (this.kind == 1 ? v.inverseTransformation : v.transformation).mapPoints(result);
        return result;
    }
}
