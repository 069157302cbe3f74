package androidx.camera.core;

/**
 * Stand-in for CameraX's Preview use case (CameraX is not served): built with its target aspect
 * ratio (AspectRatio's RATIO_4_3 = 0, RATIO_16_9 = 1), which the camera stand-in reads.
 */
public final class Preview {
    private final int targetAspectRatio;

    private Preview(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public int getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public static final class Builder {
        private int targetAspectRatio;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(targetAspectRatio);
        }
    }
}
