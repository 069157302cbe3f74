/*
 * Contract for drawing timed export frames between begin and end, finishing, and fast-trim
 * support.
 */
package video.export;

import app.video.texture.GlTexture2;

public interface FrameRenderer {
  void beginRender();

  void endRender();

  long getFastTrimTime();

  void finish();

  void drawFrame(GlTexture2 texture, long presentationTimeNs);

  boolean supportsFastTrim();
}
