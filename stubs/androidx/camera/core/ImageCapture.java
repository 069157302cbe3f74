package androidx.camera.core;

/**
 * Stand-in for CameraX's ImageCapture use case (CameraX is not served): the still-picture use case
 * that a camera is bound with, built by its builder, with the flash mode a capture uses
 * (FLASH_MODE_AUTO 0, ON 1, OFF 2). The merged lambdas call Builder.build as e and setFlashMode as J.
 */
public final class ImageCapture {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private int flashMode = FLASH_MODE_OFF;

    private ImageCapture() {
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        if (flashMode < FLASH_MODE_AUTO || flashMode > FLASH_MODE_OFF) {
            throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
        }
        this.flashMode = flashMode;
    }

    public void J(int flashMode) {
        setFlashMode(flashMode);
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }

        public ImageCapture e() {
            return build();
        }
    }
}
