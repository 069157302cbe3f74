package obvilix;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;

import app.matrix.FloatRect;
import app.model.LayoutResult;
import app.obvilix.line.TextLine;
import app.settings.StateHandler;

/**
 * The render state of a text design sprite layer (ObviLixStickerLayer makes one with its state
 * handler): the editor state it renders from, the seed and the layout it last laid out
 * (ObviLixRenderTask), and the drawing of that layout. A layout is 1000 units wide (TextLayout
 * lays its lines out so); its padding and line spacing are fractions of that width.
 */
public final class TextSpriteRenderState {
    private static final float FRAME_WIDTH = 1000.0F;

    public final StateHandler stateHandler;
    public long seed;
    public LayoutResult layout;

    public TextSpriteRenderState(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    /** The height of the layout in its frame: paddings, lines and the spacing between them. */
    private float layoutHeight() {
        LayoutResult result = this.layout;
        if (result == null) {
            return 0.0F;
        }
        FloatRect padding = result.padding;
        float height = (padding.top + padding.bottom) * FRAME_WIDTH;
        for (TextLine line : result.lines) {
            height += line.getFrame().height();
        }
        if (result.lines.size() > 1) {
            height += result.lineSpacing * FRAME_WIDTH * (result.lines.size() - 1);
        }
        return height;
    }

    /** The layout's aspect, its width over its height; 1 without a layout. */
    public float getScale() {
        float height = layoutHeight();
        return height > 0.0F ? FRAME_WIDTH / height : 1.0F;
    }

    /**
     * Draws the layout scaled to width pixels, its text in color; inverted, the text is cut out of
     * a color area instead.
     */
    public void drawLayout(Canvas canvas, int width, int color, boolean inverted) {
        LayoutResult result = this.layout;
        if (result == null) {
            return;
        }
        float height = layoutHeight();
        float scale = width / FRAME_WIDTH;
        canvas.save();
        canvas.scale(scale, scale);
        Paint layerPaint = new Paint();
        if (inverted) {
            Paint fill = new Paint();
            fill.setColor(color);
            canvas.drawRect(0.0F, 0.0F, FRAME_WIDTH, height, fill);
            layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            layerPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        canvas.saveLayer(0.0F, 0.0F, FRAME_WIDTH, height, layerPaint);
        FloatRect padding = result.padding;
        float y = padding.top * FRAME_WIDTH;
        for (TextLine line : result.lines) {
            canvas.save();
            canvas.translate(padding.left * FRAME_WIDTH, y);
            line.draw(canvas);
            canvas.restore();
            y += line.getFrame().height() + result.lineSpacing * FRAME_WIDTH;
        }
        canvas.restore();
        canvas.restore();
    }
}
