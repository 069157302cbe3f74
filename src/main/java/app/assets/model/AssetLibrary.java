package app.assets.model;

import app.lambda.ScreenSetupHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Library of available assets.
 * 
 * @property tabs The tabs that are available in the Library.
 * @property elements The elements that are available in the Library.
 * @property images The images that are available in the library.
 * @property videos The videos that are available in the library.
 * @property audios The audios that are available in the library.
 * @property text The text assets that are available in the library.
 * @property shapes The shapes that are available in the library.
 * @property stickers The stickers that are available in the library.
 * @property overlays The overlays that are available in the library.
 * @property clips The clips that are available in the library.
 */
public final class AssetLibrary {
    public static final int stable = 0;

    public final Function1 tabs;

    public final Function1 elements;

    public final Function1 images;

    public final Function1 videos;

    public final Function1 audios;

    public final Function1 text;

    public final Function1 shapes;

    public final Function1 stickers;

    public final LibraryCategory overlays;

    public final LibraryCategory clips;

    /** The categories that replace a selected block's image, video, sticker or audio (StateUpdater): the library's own. */
    public final Function1 imageReplaceCategory;
    public final Function1 videoReplaceCategory;
    public final Function1 stickerReplaceCategory;
    public final Function1 audioReplaceCategory;

    /**
     * Parameters are narrower types than the fields they fill, and none is null-checked.
     */
    public AssetLibrary(ScreenSetupHandler tabs, EditableInputConnection elements, InputText images, InputText videos,
            InputText audios, InputText text, InputText shapes, InputText stickers, LibraryCategory overlays,
            LibraryCategory clips) {
        this.tabs = tabs;
        this.elements = elements;
        this.images = images;
        this.videos = videos;
        this.audios = audios;
        this.text = text;
        this.shapes = shapes;
        this.stickers = stickers;
        this.overlays = overlays;
        this.clips = clips;
        this.imageReplaceCategory = images;
        this.videoReplaceCategory = videos;
        this.stickerReplaceCategory = stickers;
        this.audioReplaceCategory = audios;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all ten fields in declaration order and returns false at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetLibrary)) {
            return false;
        }
        var library = (AssetLibrary) other;
        if (!Intrinsics.areEqual(this.tabs, library.tabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.elements, library.elements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, library.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videos, library.videos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audios, library.audios)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, library.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shapes, library.shapes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stickers, library.stickers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlays, library.overlays)) {
            return false;
        }
        return Intrinsics.areEqual(this.clips, library.clips);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on every field, so a null field throws NullPointerException. Each step
        // multiplies by 31: if tabs hashes to 1 and every other field to 0, the result is 31 to
        // the ninth power, which overflows int and wraps.
        int result = this.tabs.hashCode();
        result = result * 31 + this.elements.hashCode();
        result = result * 31 + this.images.hashCode();
        result = result * 31 + this.videos.hashCode();
        result = result * 31 + this.audios.hashCode();
        result = result * 31 + this.text.hashCode();
        result = result * 31 + this.shapes.hashCode();
        result = result * 31 + this.stickers.hashCode();
        result = result * 31 + this.overlays.hashCode();
        return result * 31 + this.clips.hashCode();
    }

    @Override
    public final String toString() {
        // Lists all ten fields in declaration order.
        return "AssetLibrary(tabs=" + this.tabs + ", elements=" + this.elements + ", images=" + this.images
                + ", videos=" + this.videos + ", audios=" + this.audios + ", text=" + this.text + ", shapes="
                + this.shapes + ", stickers=" + this.stickers + ", overlays=" + this.overlays + ", clips=" + this.clips
                + ")";
    }
}
