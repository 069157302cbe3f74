/*
 * An editor action holding x and y offsets; with no equals override, it compares by identity.
 */
package app.editor;

public final class OnCropTranslate implements EditorAction2 {
   public final float offsetX;
   public final float offsetY;

   public OnCropTranslate(float offsetX, float offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }
}
