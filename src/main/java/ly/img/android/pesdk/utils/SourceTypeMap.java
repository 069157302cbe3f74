/*
 * Builds lookup arrays that turn a source-type enum constant's ordinal into a small case number:
 * VideoSource.SOURCE_TYPE constants get 1 to 5 and ImageSource.SOURCE_TYPE constants get 1 to 7,
 * in the order listed.
 */
package ly.img.android.pesdk.utils;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.VideoSource;

// Switch tables for the source type enums
public abstract class SourceTypeMap {
    /**
     * Indexed by VideoSource.SOURCE_TYPE ordinal, e.g. URI reads 5 and ASSET reads 3; any constant
     * not listed reads 0.
     */
    public static final int[] $SwitchMap$ly$img$android$pesdk$backend$decoder$VideoSource$SOURCE_TYPE;

    static {
        // Sized from values().length so every ordinal is a valid index, whatever the number of
        // constants.
        int[] videoTypes = new int[VideoSource.SOURCE_TYPE.values().length];
        // Each entry has its own try, so a constant missing at run time only leaves its slot 0
        // instead of failing class initialisation.
        try {
            videoTypes[VideoSource.SOURCE_TYPE.RESOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            videoTypes[VideoSource.SOURCE_TYPE.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            videoTypes[VideoSource.SOURCE_TYPE.ASSET.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            videoTypes[VideoSource.SOURCE_TYPE.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            videoTypes[VideoSource.SOURCE_TYPE.URI.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ly$img$android$pesdk$backend$decoder$VideoSource$SOURCE_TYPE = videoTypes;
        int[] imageTypes = new int[ImageSource.SOURCE_TYPE.values().length];
        try {
            imageTypes[ImageSource.SOURCE_TYPE.RESOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            imageTypes[ImageSource.SOURCE_TYPE.STATE_SET.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            imageTypes[ImageSource.SOURCE_TYPE.CANVAS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            imageTypes[ImageSource.SOURCE_TYPE.VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            imageTypes[ImageSource.SOURCE_TYPE.AUDIO_COVER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            imageTypes[ImageSource.SOURCE_TYPE.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            imageTypes[ImageSource.SOURCE_TYPE.URI.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
