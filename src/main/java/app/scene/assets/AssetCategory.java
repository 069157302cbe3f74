/*
 * Media asset source ids. For images, audio and video there is a library source and a second
 * source whose id adds .upload.
 */
package app.scene.assets;

public enum AssetCategory {
    IMAGE("ly.img.image"),
    IMAGE_UPLOAD("ly.img.image.upload"),
    AUDIO("ly.img.audio"),
    AUDIO_UPLOAD("ly.img.audio.upload"),
    VIDEO("ly.img.video"),
    VIDEO_UPLOAD("ly.img.video.upload");

    public final String sourceId;

    AssetCategory(String sourceId) {
        this.sourceId = sourceId;
    }
}
