package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageCapture use case (CameraX is not served): the still-picture use case
 * that a camera is bound with, built by its builder, with the flash mode a capture uses
 * (FLASH_MODE_AUTO 0, ON 1, OFF 2), and the capture itself: with no camera device it writes a plain
 * 1 x 1 black JPEG to the output stream, then tells the callback on the executor that it is saved.
 * A UseCase, as the provider binds it. The merged lambdas call Builder.build as e, setFlashMode as J and takePicture (one output) as K.
 */
public final class ImageCapture extends UseCase {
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

    /** Takes one picture into the first of the outputs (the callers give one). */
    public void K(List<?> outputs, Executor executor, OnImageSavedCallback callback) {
        takePicture((OutputFileOptions) outputs.get(0), executor, callback);
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> {
            OutputStream stream = options.getOutputStream();
            try {
                Bitmap picture = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                picture.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
            } catch (IOException e) {
                callback.onError(e);
                return;
            }
            callback.onImageSaved(new OutputFileResults(null));
        });
    }

    /** Where a picture is written: a stream. */
    public static final class OutputFileOptions {
        private final OutputStream outputStream;

        public OutputFileOptions(OutputStream outputStream) {
            this.outputStream = outputStream;
        }

        public OutputStream getOutputStream() {
            return outputStream;
        }
    }

    /** What a saved picture gives back: its uri when it was written to one (none for a stream). */
    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** Told when a picture is saved or failed. */
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults results);

        void onError(Exception error);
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
