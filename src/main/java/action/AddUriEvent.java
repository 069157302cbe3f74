/*
 * Immutable event asking to add the content at a URI from a given asset source, optionally to the
 * background track. All three fields take part in equality, hashing and the text form.
 */
package action;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import format.FloatFormatter;

import app.sources.AssetFilter;

public final class AddUriEvent implements EditorEvent {
    public final AssetFilter assetSource;
    public final Uri uri;
    public final boolean addToBackgroundTrack;

    /**
     * Source and URI are rejected when null; nothing is checked about what the URI points to.
     */
    public AddUriEvent(AssetFilter assetSource, Uri uri, boolean addToBackgroundTrack) {
        Intrinsics.checkNotNullParameter(assetSource, "assetSource");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.assetSource = assetSource;
        this.uri = uri;
        this.addToBackgroundTrack = addToBackgroundTrack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddUriEvent)) {
            return false;
        }
        AddUriEvent addUriEvent = (AddUriEvent) obj;
        if (!Intrinsics.areEqual(this.assetSource, addUriEvent.assetSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, addUriEvent.uri)) {
            return false;
        }
        return this.addToBackgroundTrack == addUriEvent.addToBackgroundTrack;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31: (source*31 + uri)*31 + flag.
        // Hashes 1 and 2 with the flag set give (31+2)*31+1 = 1024.
        return (this.addToBackgroundTrack ? 1 : 0) + ((this.uri.hashCode() + (this.assetSource.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return FloatFormatter.appendClosing(new StringBuilder("OnAddUri(assetSource=").append(this.assetSource)
                .append(", uri=").append(this.uri)
                .append(", addToBackgroundTrack="), this.addToBackgroundTrack, ')');
    }
}
