/*
 * Draws the renderer's source bitmap into floatRect when it overlaps the viewport. A placeholder
 * bitmap is used when the source is empty or yields nothing, or when fallback is enabled and both
 * sources yield bitmaps. imageSource must be set before drawing.
 */
package ninepatch;

import app.matrix.FloatRect;

import sticker.CameraPreviewView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.a_2;
import ly.img.android.pesdk.utils.s0_2;

public final class PatchRenderer { 

    public final void drawPatch(Canvas canvas, Rect viewPort, FloatRect floatRect, Paint paint) {
        canvas.save();
        canvas.translate(viewPort.left, viewPort.top);

        if (RectF.intersects(new RectF(viewPort), floatRect)) {
            canvas.save();
            // Cancels the outer translate, so the bitmap is drawn in the caller's coordinates.
            canvas.translate(-viewPort.left, -viewPort.top);

            CameraPreviewView v = imageSource;
             
            Bitmap bmp = null;
            ImageSource primarySource = v.primarySource;
            
            boolean empty = v.isEmpty();
            if (empty)
            {
                bmp = null;
            }


            else{
                bmp = primarySource.getBitmap(
                    viewPort,  // 画布的视口矩形
                    floatRect // 浮点矩形
                );

                // 两个来源都有位图时, 改用占位位图
                if ( v.fallbackEnabled && bmp != null && v.fallbackSource.getBitmap( viewPort,  floatRect ) != null ) {
                    // 读取静态字段 (结果未使用)
                    int ignored = s0_2.a;
                    bmp = a_2.a;
                } 
            }

           // A null bitmap is never passed to drawBitmap; a_2.a takes its place.
           canvas. drawBitmap(  bmp == null ? a_2.a : bmp ,
             null,
             floatRect,
             paint
             );
            canvas.restore();
        }
        // Balances the outer save, so the canvas state is unchanged on return whether or not
        // anything was drawn.
        canvas.restore();
    }

    public CameraPreviewView imageSource;  
}
