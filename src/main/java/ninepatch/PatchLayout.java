/*
 * Base for the strip layout: it holds the frame bounds, the strip thickness (scale) and four
 * cached strip layouts, plus lazy getters that lay out the bottom and right strips on first use.
 */
package ninepatch;

import android.graphics.Rect;
import android.graphics.RectF;

import model.ActivityResult;

public abstract class PatchLayout {

    public final Rect bounds = new Rect();
    public float scale;

    /**
     * Each cache is filled once and then reused, so it reflects the bounds and scale in effect at
     * that moment.
     */
    public ActivityResult topPart;
    public ActivityResult bottomPart;
    public ActivityResult rightPart;
    public ActivityResult topLeftPart;

    /**
     * Converts a width and height into the right and bottom edges that RectF expects.
     */
    public static RectF createRect(float left, float top, float width, float height) {
        return new RectF(left, top, left + width, top + height);
    }

    // 返回底部补丁的区域, 首次调用时计算并缓存
    public final ActivityResult getBottomPart() {
        ActivityResult rect = bottomPart;
        if (rect == null) {
            // ... 强制转换
            HorizontalPatchLayout layout = (HorizontalPatchLayout) this;
            // The cast requires this to be a HorizontalPatchLayout, or a ClassCastException is
            // thrown. The bottom strip's top edge is placed at height minus scale.
            rect = layout.orientation != 0
                    ? layout.layoutMiddleRow(layout.settings.bottomPatch, bounds.height() - layout.scale)
                    : layout.layoutTopRow(layout.settings.bottomPatch, bounds.height() - layout.scale);
        }
        return bottomPart = rect;
    }


    // 返回右侧补丁的区域, 首次调用时计算并缓存
    public final ActivityResult getRightPart() {
        ActivityResult rect = rightPart;
        if (rect == null) {
            // ... 强制转换
            HorizontalPatchLayout layout = (HorizontalPatchLayout) this;
            // The right strip's left edge is placed at width minus scale, using the top slot.
            rect = layout.orientation != 0
                    ? layout.layoutBottomRow(layout.settings.topPatch, bounds.width() - layout.scale)
                    : layout.layoutColumn(layout.settings.topPatch, bounds.width() - layout.scale);
        }
        return rightPart = rect;
    }

}
