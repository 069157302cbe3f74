/*
 * Renders the live camera preview on the GL render thread. prepareFrame sets the clear color.
 * drawFrame then holds the CameraRenderer's monitor while it lazily creates the external camera
 * texture, latches a new camera frame when one is flagged, rebuilds the MVP matrix and pushes the
 * texture through an operation runner. The texture and runner live in the renderer's holder slots
 * and are replaced only when missing, or, for the runner, when the view size has changed.
 */
package app.camera2;

import app.video.texture.GlTexture2;

import androidx.camera.core.Preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import ly.img.android.pesdk.backend.operator.preview.GlCameraDrawOperation;
import ly.img.android.pesdk.backend.operator.preview.GlCameraInputCorrectionOperation;
import ly.img.android.pesdk.backend.operator.preview.GlFilterOperation;
import ly.img.android.pesdk.backend.operator.preview.GlScreenOperation;
import ly.img.android.pesdk.utils.LockedListIterator;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.f_2;

import app.activity.DispatchingFunction;
import app.gl.RenderSurface;
import gl.operation.GlOperation;
import gl.operation.GlOperationRunner;
import support.ColorFilterTint;
import re.EditorSurfaceView;
import app.settings.StateHandler;
import renderer.CameraRenderer;
import surfacetexture.ExternalTexture;

public final class CameraPreviewView extends EditorSurfaceView implements FrameRenderer {
   public static final int DEFAULT_FLAGS;
   /**
    * Owns all the state used below: clear color, matrices, texture and runner slots, and the
    * frame-available flag.
    */
   public final CameraRenderer cameraRenderer;

   public CameraPreviewView(Context context) {
      super(context, null, 0);
      StateHandler config = StateHandler.fromContext(context);
      this.cameraRenderer = new CameraRenderer(config, this, this.getStateHandler());
   }

   public final CameraRenderer getCameraRenderer() {
      return this.cameraRenderer;
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
   }

   /** Each frame of the render thread is prepared, then drawn. */
   @Override
   public final void render() {
      if (prepareFrame()) {
         drawFrame();
      }
   }

   @Override
   public final boolean prepareFrame() {
      CameraRenderer renderer = this.cameraRenderer;
      // Throws at once if the render thread's EGL helper has no config yet, before the clear color
      // is set.
      Intrinsics.checkNotNullExpressionValue(ThreadUtils.getGlRender().eglHelper.eglConfig, "eglContextHelper.eglConfig");
      float[] clearColor = renderer.clearColor;
      GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
      // The frame flag is left for drawFrame, which clears it after latching the image.

      return true;
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      super.surfaceCreated(holder);
   }

   @Override
   public final void drawFrame() {
      CameraRenderer renderer = this.cameraRenderer;
      // The whole frame runs under the renderer's monitor, so it cannot interleave with other code
      // that synchronizes on the renderer.
      synchronized(renderer) {
         try {
            // Lazily create the external camera texture.
            ColorFilterTint textureState = renderer.retryHolder.b;
            textureState.reuse = true;
            Object textureSlot = textureState.holder;
            Object texture = ((f_2)textureSlot).c;
            // A texture is created only on the first frame or after the slot has been emptied;
            // otherwise the stored one is reused.
            if (texture == null) {
               if (texture != null) {
                  ((f_2)textureSlot).a.invoke(texture);
               }

               ExternalTexture newTexture = new ExternalTexture();
               texture = newTexture;
               newTexture.setTextureParameters(9729, 9729, 33071, 33071);
               synchronized(texture) {
                  newTexture.bind();
                  newTexture.renderer = renderer;
               }

               // When a Preview is attached, a DispatchingFunction carrying the new texture, the
               // preview and the renderer is queued on the renderer's event queue instead of being
               // run here.
               Preview callback = renderer.preview;
               if (callback != null) {
                  renderer.eventQueue.enqueue(new DispatchingFunction(texture, callback, renderer, 23));
               }

               ((f_2)textureState.holder).c = texture;
            }

            ExternalTexture cameraTexture = (ExternalTexture)texture;
            GlTexture2 input = cameraTexture;
            // The same texture parameters are applied again on every frame, not only when the
            // texture is created.
            input.setTextureParameters(9729, 9729, 33071, 33071);
            // updateTexImage must run on the thread that owns the GL context and only when a frame
            // was signalled; the transform matrix is read after the latch because it belongs to
            // the latched image.
            if (renderer.frameAvailable) {
               SurfaceTexture surfaceTexture = cameraTexture.surfaceTexture;
               if (surfaceTexture != null) {
                  surfaceTexture.updateTexImage();
                  input.refresh();
               }

               float[] texMatrix = renderer.texMatrix;
               SurfaceTexture transformSource = cameraTexture.surfaceTexture;
               if (transformSource != null) {
                  transformSource.getTransformMatrix(texMatrix);
               }

               // The flag is cleared only inside this branch, so each signalled frame is latched
               // at most once.
               renderer.frameAvailable = false;
            }

            float[] clearColor = renderer.clearColor;
            GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
            float[] viewModelMatrix = new float[16];
            Matrix.multiplyMM(viewModelMatrix, 0, renderer.viewMatrix, 0, renderer.modelMatrix, 0);
            float[] mvpMatrix = renderer.mvpMatrix;
            // Order matters: mvp = projection × (view × model), so the model transform is applied
            // to each vertex first.
            Matrix.multiplyMM(mvpMatrix, 0, renderer.projectionMatrix, 0, viewModelMatrix, 0);
            int width = renderer.view.getWidth();
            int height = renderer.view.getHeight();
            f_2 runnerHandle = renderer.runnerHolder;
            ColorFilterTint runnerState = runnerHandle.b;
            Object current = runnerHandle.c;
            boolean sizeMatches = false;
            if (current != null) {
               GlOperationRunner currentRunner = (GlOperationRunner)current;
               // The runner is reused only if it exists and matches the current view size exactly;
               // for example, a 1080×1920 runner fails the check after the view turns to
               // 1920×1080.
               sizeMatches = currentRunner.width == width && currentRunner.height == height;
            }

            runnerState.reuse = sizeMatches;
            // Recreate the operation runner when there is none or the view size changed.
            Object runnerSlot = runnerState.holder;
            Object runner = ((f_2)runnerSlot).c;
            if (runner == null || !sizeMatches) {
               // The old runner is passed to the slot's a callback before the new one replaces it.
               if (runner != null) {
                  ((f_2)runnerSlot).a.invoke(runner);
               }

               GlOperationRunner newRunner = new GlOperationRunner(renderer.glContext, width, height);
               runner = newRunner;
               // The operations run in this order: input correction, filter, then draw.
               newRunner.setOperations(GlCameraInputCorrectionOperation.class, GlFilterOperation.class, GlCameraDrawOperation.class);
               ((f_2)runnerState.holder).c = runner;
            }

            // Each operation's output texture becomes the next operation's input, starting from
            // the camera texture.
            Iterator iterator = ((GlOperationRunner)runner).cache.iterator();

            while(true) {
               LockedListIterator operations = (LockedListIterator)iterator;
               if (!operations.hasNext()) {
                  break;
               }

               GlOperation operation = (GlOperation)operations.next();
               // Screen operations get X set and are fed through f instead of process.
               if (operation instanceof GlScreenOperation) {
                  GlScreenOperation screenOperation = (GlScreenOperation)operation;
                  screenOperation.X = true;
                  input = screenOperation.f(input);
                  continue;
               }

               input = operation.process(input);
            }
         } finally {
            // This runs even if a step above throws, so the render surface, when one is set, is
            // disabled at the end of every drawFrame call.
            RenderSurface surface = renderer.surface;
            if (surface != null) {
               surface.setEnabled(false);
            }
         }
      }
   }

   static {
      DEFAULT_FLAGS = 0;
   }
}
