package app.util3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

import app.fill.GradientFill;

import ly.img.engine.GradientColorStop;
import ly.img.engine.RGBAColor;

/**
 * Shared helpers; only the members that the compiled files call.
 */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    /** The colour of a gradient's first stop, as an sRGB colour value. */
    public static long gradientStartColor(GradientFill fill) {
        RGBAColor color = (RGBAColor) ((GradientColorStop) fill.getColorStops().get(0)).getColor();
        return ColorKt.Color(color.getR(), color.getG(), color.getB(), color.getA(), ColorSpaces.INSTANCE.getSrgb());
    }

    /**
     * The file path that the content resolver gives for the uri (its "_data" column) in the first
     * row that the selection finds; null when there is none.
     */
    public static String getFilePathFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                return index >= 0 ? cursor.getString(index) : null;
            }
        }
        return null;
    }
}
