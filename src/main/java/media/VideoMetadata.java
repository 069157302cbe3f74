/*
 * Result of reading a video: the duration in whole seconds as text, the text URI of a JPEG
 * thumbnail file, and that frame's width and height in pixels as decimal text. Equality compares
 * all four fields without failing on null.
 */
package media;

import kotlin.jvm.internal.Intrinsics;

import format.RangeMessages;

public final class VideoMetadata {
    /**
     * Null when the file reports no duration.
     */
    public final String duration;
    public final String height;
    public final String thumbUri;
    public final String width;

    public VideoMetadata(String duration, String thumbUri, String width, String height) {
        this.duration = duration;
        this.thumbUri = thumbUri;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoMetadata)) {
            return false;
        }
        VideoMetadata videoMetadata = (VideoMetadata) obj;
        return Intrinsics.areEqual(this.duration, videoMetadata.duration) && Intrinsics.areEqual(this.thumbUri, videoMetadata.thumbUri) && Intrinsics.areEqual(this.width, videoMetadata.width) && Intrinsics.areEqual(this.height, videoMetadata.height);
    }

    public final int hashCode() {
        String duration = this.duration;
        // Folds duration, thumbUri and width with factor 31 in that order, then adds height's
        // hash; only duration gets a null check here, so hashing relies on height being set.
        return this.height.hashCode() + RangeMessages.mixHash(this.width, RangeMessages.mixHash(this.thumbUri, (duration == null ? 0 : duration.hashCode()) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoMetadata(duration=");
        sb.append(this.duration);
        sb.append(", thumbUri=");
        sb.append(this.thumbUri);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        return RangeMessages.closeWithString(sb, this.height, ')');
    }
}
