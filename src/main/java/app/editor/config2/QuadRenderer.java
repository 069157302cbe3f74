/*
 * Keeps the vertex and texture corner coordinates for one quad and passes them to the base shape
 * when a program is applied. The two update methods follow the same path: they write a rectangle's
 * corners into an array, map them through an optional matrix, and normalize them. Each update also
 * sets needsUpdate, so the next applyProgram call sends the new coordinates before the base class
 * applies the program.
 */
package app.editor.config2;

import android.graphics.Matrix;

import app.matrix.FloatRect;
import app.matrix.PooledMatrix;
import app.sdk.helpers.SdkUtils;
import kotlin.jvm.internal.Intrinsics;

public final class QuadRenderer extends LayerShape {
  /**
   * Four x,y corners in clip space, in the order top-left, bottom-left, top-right, bottom-right.
   * updateVertexCoords overwrites them.
   */
  public final float[] vertexCoords = new float[]{-1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F, -1.0F};
  /**
   * Texture corners in the same order as vertexCoords, where (0,0) pairs with the top-left vertex.
   * The update methods never change this array.
   */
  public final float[] textureCoords = new float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
  /**
   * Starts equal to textureCoords and is replaced by updateTextureCoords.
   */
  public final float[] rotatedTextureCoords = new float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
  public boolean needsUpdate;

  public QuadRenderer() {
    this.needsUpdate = true;
    new Matrix();
  }

  @Override
  public final void applyProgram(GlProgram program) {
    Intrinsics.checkNotNullParameter(program, "program");
    // When the flag is set, the coordinates are handed to the base shape before it applies the
    // program.
    if (this.needsUpdate) {
      float[] textureCoord = this.textureCoords;
      float[] rotatedCoord = this.rotatedTextureCoords;
      this.setCoordinates(this.vertexCoords, textureCoord, rotatedCoord);
    }
    super.applyProgram(program);
  }

  public final void updateTextureCoords(FloatRect rect, PooledMatrix transformation, FloatRect source) {
    Intrinsics.checkNotNullParameter(rect, "rect");
    this.needsUpdate = true;
    // Replaces all eight values with the rectangle's corners. Any earlier mapping is discarded.
    rect.fillCorners(this.rotatedTextureCoords, false);
    if (transformation != null) {
      transformation.mapPoints(this.rotatedTextureCoords);
    }

    // Expresses the mapped corners relative to source, which is passed through even when it is
    // null.
    SdkUtils.normalizeToRect(this.rotatedTextureCoords, source);
  }

  public final void updateVertexCoords(FloatRect rect, PooledMatrix transformation, FloatRect contextRect) {
    Intrinsics.checkNotNullParameter(rect, "rect");
    Intrinsics.checkNotNullParameter(contextRect, "contextRect");
    this.needsUpdate = true;
    rect.fillCorners(vertexCoords, false);
    if (transformation != null) {
      transformation.mapPoints(vertexCoords);
    }

    // Converts the mapped corners into clip space relative to contextRect.
    SdkUtils.normalizeToClipSpace(contextRect, vertexCoords);
  }
}
