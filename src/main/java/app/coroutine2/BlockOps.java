package app.coroutine2;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import androidx.compose.ui.Modifier;
import androidx.exifinterface.media.ExifInterface;

import app.scene.assets.EffectKind;
import app.scene.assets.FillKind;
import camera.EffectState;
import codec.EncodeFailedException;
import engine.nativecalls.EngineBlockApi;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared block helpers; only the members that the compiled files call.
 */
public final class BlockOps {
    private BlockOps() {
    }

    /** The component names of a colour model: one per letter of names, then alpha. */
    public static List<String> check(String names) {
        List<String> components = new ArrayList<>();
        for (int i = 0; i < names.length(); i++) {
            components.add(String.valueOf(names.charAt(i)));
        }
        components.add("alpha");
        return components;
    }

    /** An item's progress overlay, in compiled form (the composer, its change flags, bit 0 of defaults the default modifier). */
    public static void ProgressOverlay(Modifier modifier, float progress, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ProgressOverlayKt.ProgressOverlay(modifier, progress, composer, changed, defaults);
    }

    /** The modifier made clickable: a click calls onClick. */
    public static Modifier onClick(Modifier modifier, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        return compat.ComposeWrappersKt.clickableCall(modifier, onClick);
    }

    /** Gives the block a new fill of the kind (a colour fill, a gradient...). */
    public static void setFillDesign(EngineBlockApi blockApi, int blockId, FillKind kind) {
        int fill = blockApi.getKeyIndex(kind);
        blockApi.setIntPair(blockId, fill);
    }

    /**
     * Every effect of [kind] is taken off the block and deleted (BlockEditHandler: the other
     * filters or effects go before the chosen one is set).
     */
    public static void removeEffects(EngineBlockApi blockApi, int blockId, EffectKind kind) {
        List<Object> effects = blockApi.getIdList(blockId);
        for (int i = effects.size() - 1; i >= 0; i--) {
            int effect = ((Number) effects.get(i)).intValue();
            if (kind.path.equals(blockApi.getStringValue(effect))) {
                blockApi.removeEffect(blockId, i);
                blockApi.deleteBlock(effect);
            }
        }
    }

    /** The block's effects of [kind] are replaced by one new effect of it, added last; its id. */
    public static int replaceEffect(EngineBlockApi blockApi, int blockId, EffectKind kind) {
        removeEffects(blockApi, blockId, kind);
        int effect = blockApi.createEffectBlock(kind);
        blockApi.appendEffect(blockId, effect);
        return effect;
    }

    /** What collectBlocks hands each colour to: its name, the block that uses it, and whether as its stroke. */
    public interface ColorSink {
        void addColor(String name, int blockId, boolean stroke);
    }

    /**
     * The colours of the block's children (of the block too when includeSelf, of their children too
     * when recursive): their solid fill colours when fills, their stroke colours when strokes
     * (EditorViewModel.initSelection collects a page's palette).
     */
    public static void collectBlocks(int blockId, ColorSink palette, app.scene.assets.EngineInstance engine,
                                     boolean includeSelf, boolean recursive, boolean fills, boolean strokes) {
        EngineBlockApi blockApi = engine.getBlockApi();
        if (includeSelf) {
            collectColors(blockApi, blockId, palette, fills, strokes);
        }
        for (Object child : blockApi.getPropertyValues(blockId)) {
            int childId = ((Number) child).intValue();
            collectColors(blockApi, childId, palette, fills, strokes);
            if (recursive) {
                collectBlocks(childId, palette, engine, false, true, fills, strokes);
            }
        }
    }

    private static void collectColors(EngineBlockApi blockApi, int blockId, ColorSink palette, boolean fills, boolean strokes) {
        if (fills) {
            Object fill = blockApi.getColorProperty(blockId, "fill/solid/color");
            if (fill != null) {
                palette.addColor(fill.toString(), blockId, false);
            }
        }
        if (strokes) {
            Object stroke = blockApi.getColorProperty(blockId, "stroke/color");
            if (stroke != null) {
                palette.addColor(stroke.toString(), blockId, true);
            }
        }
    }

    /** Modifier.paddingFromBaseline(top, bottom), dp as floats (NaN: unspecified). */
    public static Modifier adjust(Modifier modifier, float top, float bottom) {
        return app.slider.CropRulerKt.paddingFromBaseline(modifier, top, bottom);
    }

    /**
     * A button of title on colour in its shape in compiled form (the composer passed by hand,
     * ui.widgets.PaddedButton); the restart repeats the call through ui.widgets.PaddedContent.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void PaddedBlock(kotlin.jvm.functions.Function0 onClick, Modifier modifier, androidx.compose.ui.graphics.Shape shape,
            String title, long color, boolean enabled, androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.runtime.Composer composer, int changed, int changed1) {
        composer = composer.startRestartGroup(-2_051_402_187);
        ui.widgets.WidgetContentKt.PaddedButton(onClick, modifier, shape, title, color, enabled, contentPadding, composer, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ui.widgets.PaddedContent(onClick, modifier, shape, title, color, enabled, contentPadding, changed, changed1));
        }
    }

    /** The modifier made clickable: a click runs the action (an asset cell's tap). */
    public static Modifier withClickHandler(Modifier modifier, kotlin.jvm.functions.Function0 onClick) {
        return compat.ComposeWrappersKt.clickableCall(modifier, onClick);
    }

    /**
     * A YUV_420_888 camera image as JPEG bytes: its planes read as NV21, cut to the crop rect and
     * encoded at the quality, with the rotation as its Exif orientation.
     */
    public static byte[] encodeJpeg(EffectState image, Rect cropRect, int jpegQuality, int rotationDegrees)
            throws EncodeFailedException {
        Image.Plane[] planes = image.getPlanes();
        int width = image.p0().getWidth();
        int height = image.p0().getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        ByteBuffer y = planes[0].getBuffer();
        int offset = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[offset++] = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                nv21[offset++] = v.get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                nv21[offset++] = u.get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
            }
        }
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!yuvImage.compressToJpeg(cropRect, jpegQuality, out)) {
            throw new EncodeFailedException("YuvImage failed to encode jpeg.");
        }
        return withOrientation(out.toByteArray(), rotationDegrees);
    }

    /** JPEG bytes with the Exif orientation of a rotation (0, 90, 180 or 270 degrees). */
    private static byte[] withOrientation(byte[] jpeg, int rotationDegrees) throws EncodeFailedException {
        int orientation;
        switch (rotationDegrees) {
            case 90:
                orientation = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            case 180:
                orientation = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            case 270:
                orientation = ExifInterface.ORIENTATION_ROTATE_270;
                break;
            default:
                orientation = ExifInterface.ORIENTATION_NORMAL;
        }
        File file = null;
        try {
            file = File.createTempFile("yuv", ".jpg");
            Files.write(file.toPath(), jpeg);
            ExifInterface exif = new ExifInterface(file);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new EncodeFailedException("Failed to write the Exif orientation.");
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}
