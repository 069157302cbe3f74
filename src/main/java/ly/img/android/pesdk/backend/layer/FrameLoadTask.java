/*
 * Loads a frame for a FrameLayer: run, synchronized per task, reads the current frame config,
 * stores it in layer.frameSource, renders its bitmap, then calls render on the layer.
 */
package ly.img.android.pesdk.backend.layer;

import config.FrameConfig;
import ly.img.android.pesdk.utils.PictureCacheLoadTask;

public final class FrameLoadTask extends PictureCacheLoadTask {
   public final FrameLayer layer;

   @Override
   public final synchronized void run() {
      FrameConfig frameSource = this.layer.getSettings().getFrameConfig();
      FrameLayer layer = this.layer;
      layer.frameSource = frameSource;
      layer.renderFrameBitmap(frameSource, null);
      this.layer.render();
   }

   public FrameLoadTask(FrameLayer layer) {
      super("FrameLoad", 0);
      this.layer = layer;
   }
}
