package app.util3;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

import app.fill.GradientFill;

import ly.img.engine.GradientColorStop;
import ly.img.engine.RGBAColor;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Shared helpers; only the members that the compiled files call.
 */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    /**
     * The frames (FrameItems) the editor offers when its frame config lists none (FrameClass). No file gives
     * a default frame, so there are none.
     */
    public static java.util.List defaultFrames() {
        return java.util.Collections.emptyList();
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

    /** Tints what the paint draws with one colour (the colour takes the drawn pixels' alpha). */
    public static void applyTintFilter(Paint paint, int color) {
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Draws an image into a rect: mode 1 stretches the image (its region, or the whole image when
     * the region is null) over the rect; mode 2 repeats the whole image side by side, scaled to the
     * rect's height.
     */
    public static void drawImageInMode(Canvas canvas, ImageSource image, RectF destination, Paint paint, int mode, RectF region) {
        if (destination.width() <= 0f || destination.height() <= 0f) {
            return;
        }
        if (mode == 2) {
            Bitmap bitmap = image.getBitmap();
            if (bitmap == null || bitmap.getHeight() == 0) {
                return;
            }
            float scale = destination.height() / bitmap.getHeight();
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(destination.left, destination.top);
            shader.setLocalMatrix(matrix);
            Paint tiled = new Paint(paint);
            tiled.setShader(shader);
            canvas.drawRect(destination, tiled);
        } else {
            Bitmap bitmap = region == null ? image.getBitmap() : image.getBitmap(destination, region);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, destination, paint);
            }
        }
    }

    /**
     * The three flows combined: a Triple of their latest values (EditorViewModel's ui state). The
     * third (the sheet events, a shared flow that replays none) counts as null until its first
     * value, so the first two's changes pass before any event.
     */
    public static kotlinx.coroutines.flow.Flow flowOfAll(kotlinx.coroutines.flow.Flow first, kotlinx.coroutines.flow.Flow second, kotlinx.coroutines.flow.Flow third) {
        kotlinx.coroutines.flow.Flow events = kotlinx.coroutines.flow.FlowKt.onStart(third,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector<Object>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (collector, continuation) -> collector.emit(null, continuation));
        return kotlinx.coroutines.flow.FlowKt.combine(first, second, events,
                (kotlin.jvm.functions.Function4<Object, Object, Object, kotlin.coroutines.Continuation<? super Object>, Object>) (a, b, c, continuation) -> new kotlin.Triple<>(a, b, c));
    }

    /** The flow shared as a state flow in the scope, started as policy says, with its first value. */
    public static kotlinx.coroutines.flow.StateFlow launchCollector(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope, kotlinx.coroutines.flow.SharingStarted policy, Object initialValue) {
        return kotlinx.coroutines.flow.FlowKt.stateIn(flow, scope, policy, initialValue);
    }

    /** The list's last index (kotlin's List.lastIndex: its size less one). */
    public static int lastIndex(java.util.List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** A new ArrayList of the elements (kotlin's arrayListOf). */
    public static <T> java.util.ArrayList<T> newArrayListOf(T[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** CollectionsKt.listOfNotNull(element): the element alone, or nothing for null (the configs' option groups). */
    public static <T> java.util.List<T> singletonListOf(T element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }

    /** CollectionsKt.listOfNotNull(vararg): the elements that are not null, in order. */
    @SafeVarargs
    public static <T> java.util.List<T> listOfElements(T... elements) {
        return kotlin.collections.CollectionsKt.listOfNotNull(elements);
    }

    /** The configs' option groups as one list of groups (listOfElements under the name ClipTrimClass calls). */
    public static <T> java.util.List<T> flatten(T[] groups) {
        return listOfElements(groups);
    }

    /** A cold flow that runs the producer block for each collector (kotlinx.coroutines' callbackFlow). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static kotlinx.coroutines.flow.Flow buildFlow(kotlin.jvm.functions.Function2 block) {
        return kotlinx.coroutines.flow.FlowKt.callbackFlow(block);
    }

    /**
     * An icon button in compiled form (the composer passed by hand): vector in the packed colour
     * tint, described by the string iconId, running onClick when tapped; the restart repeats the call
     * through ui.timeline.IconComposableLambda.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void LibraryIcon(int iconId, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.graphics.vector.ImageVector vector, long tint, kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1_046_207_330);
        LibraryIconButtonKt.LibraryIconButton(iconId, modifier, vector, tint, onClick, composer, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ui.timeline.IconComposableLambda(iconId, modifier, vector,
                    tint, onClick, changed, defaults));
        }
    }

    /**
     * The settings panel of app/layout/ThemedContentLambda (mode 0), which Kotlin calls as a
     * composable: app.layout.SettingsPanel's invoke.
     */
    public static final app.layout.SettingsPanel SettingsPanel = app.layout.SettingsPanel.INSTANCE;

    /**
     * The engine screen's session (app/editor2/EditorPanelContent): the EngineSession of the engine
     * and editor configurations in the composition's context, made once and remembered.
     */
    public static app.editor2.EngineSession rememberEditorConfig(app.editor2.EngineConfiguration configuration, app.editor2.EditorConfiguration state, androidx.compose.runtime.Composer composer) {
        android.content.Context context = (android.content.Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(-492369756);
        Object session = composer.rememberedValue();
        if (session == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            session = new app.editor2.EngineSession(configuration, state, context);
            composer.updateRememberedValue(session);
        }
        composer.endReplaceableGroup();
        return (app.editor2.EngineSession) session;
    }

    /** An internal assertion's failure: throws an AssertionError with the formatted message. */
    public static void failInternal(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
