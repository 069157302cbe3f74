/*
 * Sticker line with no text that paints a single image over its content rect, tinted with the
 * style color and drawn in one of two modes chosen by the tiled flag. The static image sources are
 * built once from resource ids when the class loads.
 */
package sticker;

import app.matrix.FloatRect;
import layout.LayoutItem;
import app.paths.StringList;
import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;
import kotlin.collections.CollectionsKt;

import app.obvilix.line.TextLine;

import app.obvilix.style.LayoutStyle;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import kotlin.Unit;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ClockStickerSingle extends TextLine {
    public static final ImageSource ICON_COLON;
    public static final ImageSource ICON_DIGIT_LEFT;
    public static final ImageSource ICON_DIGIT_MIDDLE;
    public static final ImageSource ICON_DIGIT_RIGHT;
    public static final ImageSource ICON_DOT;
    public static final ImageSource ICON_HOUR_HAND;
    public static final ImageSource ICON_MINUTE_HAND;
    public final ImageSource image;
    public final boolean tiled;

    static {
        ICON_HOUR_HAND = ImageSource.create(2131231412);
        ICON_MINUTE_HAND = ImageSource.create(2131231413);
        ICON_DOT = ImageSource.create(2131231416);
        ICON_COLON = ImageSource.create(2131231417);
        ICON_DIGIT_LEFT = ImageSource.create(2131231409);
        ICON_DIGIT_MIDDLE = ImageSource.create(2131231410);
        ICON_DIGIT_RIGHT = ImageSource.create(2131231411);
    }

    /**
     * Starts from an empty StringList and the default style, so there is no text to lay out; ratio
     * goes into the inherited params before the line is used.
     */
    public ClockStickerSingle(float scale, float ratio, ImageSource imageSource, boolean tiled) {
        super(new StringList(), scale, LayoutStyle.DEFAULT);
        Intrinsics.checkNotNullParameter(imageSource, "image");
        this.image = imageSource;
        this.tiled = tiled;
        params.ratio = ratio;
    }

    @Override
    public final ArrayList buildStickers() {
        // A single item with empty text over the content rect gives the layout one box for the
        // image.
        return CollectionsKt.arrayListOf(new LayoutItem[]{new LayoutItem("", FloatRect.copyOf(getContentRect()), this.style.font, false, 24)});
    }

    @Override
    public final void draw(Canvas canvas) {
        ImageSource imageSource = this.image;
        FloatRect rect = getContentRect();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        PlatformUtils.applyTintFilter(paint, this.style.color);
        Unit unit = Unit.INSTANCE;
        // tiled selects mode 2, otherwise mode 1, the same mode ClockStickerPair uses for its
        // images.
        PlatformUtils.drawImageInMode(canvas, imageSource, rect, paint, this.tiled ? 2 : 1, null);
    }
}
