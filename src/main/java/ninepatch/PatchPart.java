/*
 * Draws one nine-patch image into a target rectangle, either stretched or tiled along one axis.
 * Tiling splits the leftover pixels from rounding across tiles so the row fills src exactly.
 * bounds is reused as the moving tile cursor, and the Parcelable methods write it with the image
 * source.
 */
package ninepatch;

import geometry.Dimensions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.StateCreator;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class PatchPart implements Parcelable {
    /**
     * Overwritten on each tiled draw; holds the last tile drawn.
     */
    public RectF bounds;

    public ImageSource imageSource;

    public PatchPart(ImageSource source) {
        this.bounds = new RectF();
        this.imageSource = source;
    }

    public PatchPart() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A reader has to consume bounds and then imageSource in this order.
        dest.writeParcelable(bounds, flags); 
        dest.writeParcelable(this.imageSource, flags);
    }

    public final void drawTiled(
            Canvas canvas,
            RectF src,
            PatchFillMode fillMode,
            boolean horizontal,
            RectF dst,
            Paint paint) {
        if (!RectF.intersects(src, dst)) {
            return;
        }

        // Stretch draws a single bitmap, requested at the rounded size of src, scaled into src.
        if (fillMode == PatchFillMode.Stretch) { 

            float srcWidth = src.width();
            float srcHeight = src.height();

            Bitmap bitmap = imageSource.getBitmap(Math.round(srcWidth), Math.round(srcHeight), true);

            canvas.drawBitmap(bitmap, null, src, paint);
            return;
        }

        int targetWidth;
        int targetHeight;
        int loops;
        int offset;
        Dimensions size = imageSource.getSize();
            if (horizontal) {
                float dstToImageRatio = src.height() / (float) size.height;// 高度缩放比
                float dstAvailWidth = src.width();
                float imageScaledWidth = size.width * dstToImageRatio;

                // Tile count comes from fitting image-width tiles, scaled to src height, into src
                // width, and is at least 1. Example: src 101x20 and image 30x10 give ratio 2 and
                // tiles 60 wide, so loops 2, targetWidth 51, targetHeight 20, offset 1.
                loops = Math.max(1, (int) Math.ceil(dstAvailWidth / imageScaledWidth));

                // Resize all patches of the row, to fit satisfactory inside src.
                targetWidth = (int) Math.ceil(dstAvailWidth / loops);
                targetHeight = (int) Math.ceil(size.height * dstToImageRatio);

                // Image offset by pixels
                offset = (int) ((float) loops * targetWidth) - (int) src.width();
            } else {
                float dstToImageRatio = src.width() / (float) size.width; // 宽度缩放比
                float dstAvailHeight = src.height();
                float imageScaledHeight = size.height * dstToImageRatio;

                loops = Math.max(1, (int) Math.ceil(dstAvailHeight / imageScaledHeight));

                // Resize all patches of the row, to fit satisfactory inside src.
                targetWidth = (int) Math.ceil(size.width * dstToImageRatio);
                targetHeight = (int) Math.ceil(dstAvailHeight / loops);

                // Image offset by pixels
                offset = (int) ((float) loops * targetHeight) - (int) src.height();
            }

            Bitmap bitmap = imageSource.getBitmap(targetWidth, targetHeight, false);

            float left = src.left;
            float top = src.top;
            bounds.set(
                    left,
                    top,
                    left + targetWidth,
                    top + targetHeight);
            // The layer is bounded by src, so the last tile's overhang is clipped.
            canvas.saveLayer(src, null, Canvas.ALL_SAVE_FLAG);
            { 
                // 每隔 avgSteps 块缩短 1 像素, 把多出的像素分摊掉
                int avgSteps = loops / Math.max(1, offset > loops / 2.0F ? loops - offset : offset);

                int i = 1;
                boolean hasOverlap = offset != 0;

                // In horizontal mode only left advances, so the loop ends once a tile starts at or
                // past src.right.
                while (bounds.left < src.right && bounds.top < src.bottom) {

                    // When offset is at most half of loops, every avgSteps-th tile loses a pixel;
                    // otherwise all the other tiles do. In the example, avgSteps is 2, so tile 2
                    // shrinks to span 51 to 101 relative to src.left.
                    if (hasOverlap && (offset > (loops / 2)) == ((i % avgSteps) != 0)) {
                        if (horizontal) {
                            bounds.right -= 1;
                        } else {
                            bounds.bottom -= 1;
                        }
                    }

                    if (RectF.intersects(bounds, dst)) {
                        canvas.drawBitmap(bitmap, null, bounds, paint);
                    }

                    if (horizontal) {
                        bounds.left = bounds.right;
                        bounds.right = bounds.left + targetWidth;
                    } else {
                        bounds.top = bounds.bottom;
                        bounds.bottom = bounds.top + targetHeight;
                    }

                    i++;
                }
            }
            // The scaled bitmap is used only within this call.
            bitmap.recycle();
            canvas.restore();
        
    }




    public static final Creator<PatchPart> CREATOR = new StateCreator(14);
}
