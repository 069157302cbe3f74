/*
 * Result of reading an audio file: a title, a duration as whole seconds in decimal text, and the
 * text form of a URI to a file that holds the embedded artwork. Any field may be null, and
 * equality and hashing treat a null field as a value of its own.
 */
package media;

import kotlin.jvm.internal.Intrinsics;

import format.RangeMessages;

public final class AudioMetadata {
    public final String artworkUri;
    public final String duration;
    public final String title;

    public AudioMetadata(String title, String duration, String artworkUri) {
        this.title = title;
        this.duration = duration;
        this.artworkUri = artworkUri;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioMetadata)) {
            return false;
        }
        AudioMetadata audioMetadata = (AudioMetadata) obj;
        // Intrinsics.areEqual compares without failing on null, so two instances whose fields are
        // null in the same places are equal.
        return Intrinsics.areEqual(this.title, audioMetadata.title) && Intrinsics.areEqual(this.duration, audioMetadata.duration) && Intrinsics.areEqual(this.artworkUri, audioMetadata.artworkUri);
    }

    public final int hashCode() {
        String title = this.title;
        // A 31-based fold in field order where a null field adds 0, so an instance with all three
        // fields null hashes to 0.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String duration = this.duration;
        int hashCode2 = (hashCode + (duration == null ? 0 : duration.hashCode())) * 31;
        String artworkUri = this.artworkUri;
        return hashCode2 + (artworkUri != null ? artworkUri.hashCode() : 0);
    }

    public final String toString() {
        return RangeMessages.closeWithString(new StringBuilder("AudioMetadata(title=").append(this.title).append(", duration=")
                .append(this.duration).append(", artworkUri="), this.artworkUri, ')');
    }
}
