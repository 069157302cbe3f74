/*
 * Sticker line that sets its text between or beside clock images. calculateLayout sizes one image
 * slot so that the images and the first text line share a height and together fill the frame
 * width. getContentRect narrows the text area by that slot, buildStickers appends one image item
 * per slot after the inherited text items, and draw paints the text and then the tinted images
 * into those items. When rightImage is null, layoutMode decides which side the lone image takes.
 */
package sticker;

import app.matrix.FloatRect;
import layout.LayoutItem;
import app.model.SizeValue;
import app.paths.StringList;
import app.paths.TextMeasure;
import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;

import kotlin.collections.CollectionsKt;

import app.obvilix.line.StandardLine;

import geometry.Dimensions;

import app.obvilix.style.LayoutStyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import androidx.camera.extensions.internal.sessionprocessor.e_2;

import java.util.ArrayList;

import kotlin.Unit;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ClockStickerPair extends StandardLine {
    public int layoutMode;
    public ImageSource leftImage;
    public ImageSource rightImage;

    public ClockStickerPair(StringList stringList, float scale, LayoutStyle stickerStyle) {
        super(stringList, scale, stickerStyle);
    }

    @Override
    public final ArrayList buildStickers() {
        // The inherited items come first; draw reads item 0 as the text and item 1 as the left
        // image slot, so the adds below must keep this order.
        ArrayList<LayoutItem> items = super.buildStickers();
        FloatRect rect = FloatRect.obtain();
        rect.setTop(getFrame().top);
        rect.setLeft(getFrame().left);
        rect.setRight(rect.left + calculateLayout().width);
        rect.setBottom(rect.top + calculateLayout().height);
        // In mode 2 the lone image moves right by the content width: with a left edge of 10 and a
        // content width of 300, the slot starts at 310, after the text.
        if (this.rightImage == null && this.layoutMode == 2) {
            float left = rect.left;
            FloatRect contentRect = getContentRect();
            rect.setLeft(contentRect.width() + left);
            rect.setRight(rect.right + contentRect.width());
        }
        items.add(new LayoutItem("stickerClock", rect, this.style.font, false, 24));
        if (this.rightImage != null) {
            LayoutItem firstItem = (LayoutItem) CollectionsKt.firstOrNull(items);
            if (firstItem != null) {
                FloatRect copy = FloatRect.copyOf(rect);
                float width = firstItem.rect.width();
                // Shifts the copy right by the first item's width minus the slot width; draw later
                // moves it again to the text's right edge.
                copy.offset(width - copy.width(), 0.0f);
                items.add(new LayoutItem("stickerClock", copy, this.style.font, false, 24));
            }
        }
        return items;
    }

    @Override
    public final FloatRect getContentRect() {
        FloatRect rect = FloatRect.copyOf(super.getContentRect());
        SizeValue calculateLayout = calculateLayout();
        if (this.rightImage != null) {
            // With two images a slot is cut from each side; with one image in mode 1 only the left
            // side is cut, and in other modes the rect stays as the parent gives it.
            rect.setLeft(rect.left + calculateLayout.width);
            rect.setRight(rect.right - calculateLayout.width);
        } else if (this.layoutMode == 1) {
            rect.setLeft(rect.left + calculateLayout.width);
        }
        return rect;
    }

    @Override
    public final void draw(Canvas canvas) {
        LayoutItem textItem = (LayoutItem) getItems().get(0);
        LayoutItem imageItem = (LayoutItem) getItems().get(1);
        // Save and restore bracket the text drawing so that canvas state it changes does not carry
        // over to the images.
        canvas.save();
        String text = textItem.text;
        TextMeasure textMeasure = new TextMeasure(textItem.font);
        TextPaint textPaint = new TextPaint();
        textPaint.setTypeface(textMeasure.typeface);
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        LayoutStyle stickerStyle = this.style;
        textPaint.setTextAlign(stickerStyle.align);
        // The same size 1000 that calculateLayout measures the text at.
        textPaint.setTextSize(1000.0f);
        textPaint.setColor(stickerStyle.color);
        Unit unit = Unit.INSTANCE;
        e_2.e0(canvas, text, textPaint, FloatRect.copyOf(textItem.rect), true);
        canvas.restore();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // The style color given to the text paint is also passed to the image paint's tint filter.
        PlatformUtils.applyTintFilter(paint, stickerStyle.color);
        ImageSource imageSource = this.leftImage;
        if (imageSource != null) {
            FloatRect imageRect = FloatRect.copyOf(imageItem.rect);
            PlatformUtils.drawImageInMode(canvas, imageSource, imageRect, paint, 1, null);
            imageRect.recycle();
        }
        if (getItems().size() > 2) {
            FloatRect rightRect = ((LayoutItem) getItems().get(2)).rect;
            // Moves the stored right slot in place so that it starts at the text item's right
            // edge, whatever offset buildStickers gave it.
            rightRect.offsetTo(((LayoutItem) getItems().get(0)).rect.right, rightRect.top);
            ImageSource imageSource2 = this.rightImage;
            if (imageSource2 != null) {
                FloatRect imageRect2 = FloatRect.copyOf(rightRect);
                PlatformUtils.drawImageInMode(canvas, imageSource2, imageRect2, paint, 1, null);
                imageRect2.recycle();
            }
        }
    }

    // Splits the frame width between the text line and the images so that both share one height.
    public final SizeValue calculateLayout() {
        Dimensions size;
        ImageSource imageSource = this.leftImage;
        if (imageSource == null || (size = imageSource.getSize()) == null) {
            size = Dimensions.ZERO;
        }
        Intrinsics.checkNotNullExpressionValue(size, "leftImage?.size ?: ImageSize.ZERO");
        String firstLine = (String) CollectionsKt.firstOrNull(words.splitIntoLines(1));
        int imageHeight = size.height;
        int imageWidth = size.width;
        // With no text line the slot is simply the image's own size.
        if (firstLine == null) {
            SizeValue sizeValue = new SizeValue(0.0f, 0.0f);
            sizeValue.width = imageWidth;
            sizeValue.height = imageHeight;
            return sizeValue;
        }
        // Only the ratio of width to height is used below, so the size 1000 cancels out once
        // everything is scaled to the frame width.
        RectF textBounds = TextMeasure.measure$default(new TextMeasure(this.style.font), firstLine, 1000.0f, null, 28);
        int imageCount = this.rightImage != null ? 2 : 1;
        float frameWidth = getFrame().width();
        float count = imageCount;
        float height = imageHeight;
        float textWidth = textBounds.width();
        float textHeight = textBounds.height();
        // The image scale is textHeight*frameWidth/total and the text scale is
        // imageHeight*frameWidth/total, which gives both the same height and widths that add up to
        // the frame; a 100x100 image, 300x100 text, one image and a frame width of 400 give a
        // total of 40000 and a 100x100 slot, leaving 300 for the text.
        float imagePart = imageWidth * count * textHeight;
        float total = textWidth * height + imagePart;
        return new SizeValue(imagePart * frameWidth / total / count, height * textHeight * frameWidth / total);
    }
}
