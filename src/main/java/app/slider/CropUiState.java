/*
 * Immutable value for the crop slider: the straighten angle, the crop scale ratio and whether a
 * reset is offered. Equality and hashing both use all three fields, so a change in any one of them
 * makes two states differ.
 */
package app.slider;

import app.channel.io.ReplySender;

import format.RangeMessages;

public final class CropUiState {
    public final boolean canResetCrop;
    public final float cropScaleRatio;
    public final float straightenAngle;

    public CropUiState(float straightenAngle, float cropScaleRatio, boolean canResetCrop) {
        this.straightenAngle = straightenAngle;
        this.cropScaleRatio = cropScaleRatio;
        this.canResetCrop = canResetCrop;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropUiState)) {
            return false;
        }
        CropUiState cropUiState = (CropUiState) obj;
        // Float.compare instead of == makes NaN equal to itself and keeps 0.0f apart from -0.0f,
        // which matches what Float.hashCode gives.
        if (Float.compare(this.straightenAngle, cropUiState.straightenAngle) != 0) {
            return false;
        }
        if (Float.compare(this.cropScaleRatio, cropUiState.cropScaleRatio) != 0) {
            return false;
        }
        return this.canResetCrop == cropUiState.canResetCrop;
    }

    public final int hashCode() {
        // The angle's hash is multiplied by 31 and mixed with the scale ratio, and the reset flag
        // then adds 1 or 0.
        return (this.canResetCrop ? 1 : 0) + ReplySender.mixFloatHash(this.cropScaleRatio, Float.hashCode(this.straightenAngle) * 31, 31);
    }

    public final String toString() {
        return RangeMessages.closeWithBoolean(new StringBuilder("CropUiState(straightenAngle=").append(this.straightenAngle)
                .append(", cropScaleRatio=").append(this.cropScaleRatio).append(", canResetCrop="), this.canResetCrop, ')');
    }
}
