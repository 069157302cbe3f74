package androidx.camera.core;

import cameraconfig.MutableOptions;
import cameraconfig.OptionKey;

import resolution.ResolutionSelector;

import usecase.PreviewUseCase;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's Preview use case (CameraX is not served): built with its target aspect
 * ratio (AspectRatio's RATIO_4_3 = 0, RATIO_16_9 = 1), which the camera stand-in reads, and holding
 * the surface provider (and its executor) that a camera asks for the preview's surface.
 */
public final class Preview extends PreviewUseCase {
    private final int targetAspectRatio;
    private final ResolutionSelector resolutionSelector;
    private SurfaceProvider surfaceProvider;
    private Executor surfaceProviderExecutor;

    private Preview(int targetAspectRatio, ResolutionSelector resolutionSelector) {
        this.targetAspectRatio = targetAspectRatio;
        this.resolutionSelector = resolutionSelector;
    }

    public int getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /** Sets the provider of the preview's surface; its requests run on the executor. */
    public void setSurfaceProvider(Executor executor, SurfaceProvider provider) {
        this.surfaceProviderExecutor = executor;
        this.surfaceProvider = provider;
    }

    /** How the preview's size is picked; null when the builder was given none. */
    public ResolutionSelector getResolutionSelector() {
        return resolutionSelector;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public Executor getSurfaceProviderExecutor() {
        return surfaceProviderExecutor;
    }

    /** Provides the surface that a camera draws the preview into. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        private int targetAspectRatio;
        private final MutableOptions config = new MutableOptions();

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        /** The options the preview is built from (its resolution selector). */
        public MutableOptions getMutableConfig() {
            return config;
        }

        public Preview build() {
            return new Preview(targetAspectRatio, (ResolutionSelector) config.get(OptionKey.RESOLUTION_SELECTOR));
        }
    }
}
