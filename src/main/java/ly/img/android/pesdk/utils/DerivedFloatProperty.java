/*
 * A float derived from a TransformedVector: the constructor overload chosen fixes kind, and
 * calculate() maps one of the vector's source or destination width, height or rotation through its
 * forward or inverse transformation. The vector and change callback also go to StateValue, so
 * state3 and the inherited owner refer to the same object.
 */
package ly.img.android.pesdk.utils;

import app.marker.OverloadMarker;
import kotlin.jvm.functions.Function0;

public final class DerivedFloatProperty extends StateValue {
    // Selects which transformed value getValue() returns
    public final int kind;
    public final TransformedVector state3;

    public DerivedFloatProperty(TransformedVector transformedVector, Function0 onChange, BaseMarker baseMarker) {
        super(transformedVector, onChange);
        this.kind = 4;
        this.state3 = transformedVector;
    }

    public DerivedFloatProperty(TransformedVector transformedVector, Function0 onChange, UriSourceMarker uriSourceMarker) {
        super(transformedVector, onChange);
        this.kind = 5;
        this.state3 = transformedVector;
    }

    public DerivedFloatProperty(TransformedVector transformedVector, Function0 onChange, int i) {
        super(transformedVector, onChange);
        this.kind = 1;
        this.state3 = transformedVector;
    }

    public DerivedFloatProperty(TransformedVector transformedVector, Function0 onChange, Object obj) {
        super(transformedVector, onChange);
        this.kind = 2;
        this.state3 = transformedVector;
    }

    public DerivedFloatProperty(TransformedVector transformedVector, Function0 onChange, OverloadMarker overloadMarker) {
        super(transformedVector, onChange);
        this.kind = 3;
        this.state3 = transformedVector;
    }

    public DerivedFloatProperty(TransformedVector transformedVector, Function0 onChange) {
        super(transformedVector, onChange);
        this.kind = 0;
        this.state3 = transformedVector;
    }

    /**
     * Kinds 0–2 read destination values through inverseTransformation and kinds 3–5 read source
     * values through transformation, using mapRadius for widths and heights and mapAngle for
     * rotations; any kind outside 0–4 falls to the source-height case.
     */
    public final float calculate() {
        TransformedVector transformedVector = this.state3;
        switch (this.kind) {
            case 0:
                return transformedVector.inverseTransformation.mapRadius(transformedVector.destinationHeight.value);
            case 1:
                return transformedVector.inverseTransformation.mapAngle(transformedVector.destinationRotation.value);
            case 2:
                return transformedVector.inverseTransformation.mapRadius(transformedVector.destinationWidth.value);
            case 3:
                return transformedVector.transformation.mapRadius(transformedVector.sourceWidth.value);
            case 4:
                return transformedVector.transformation.mapAngle(transformedVector.sourceRotation.value);
            default:
                return transformedVector.transformation.mapRadius(transformedVector.sourceHeight.value);
        }
    }
}
