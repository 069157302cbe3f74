package app.editor

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import ly.img.engine.VideoThumbnailResult

/** The thumbnail as an ARGB_8888 bitmap: VideoThumbnailToBitmap's conversion (ThumbnailLoader). */
fun VideoThumbnailResult.toBitmap(): Bitmap =
    VideoThumbnailToBitmap(this, null as Continuation<*>?).invokeSuspend(Unit) as Bitmap
