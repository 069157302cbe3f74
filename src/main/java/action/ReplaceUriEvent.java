/*
 * Immutable event carrying an asset source, a URI and an int designBlock. Equality checks the
 * source, then the URI, then designBlock, and the hash folds them in the same order.
 */
package action;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import format.FloatFormatter;

import app.sources.AssetFilter;

public final class ReplaceUriEvent implements EditorEvent {
    public final AssetFilter assetSource;
    public final Uri uri;
    public final int designBlock;

    /**
     * Source and URI must not be null; designBlock is stored unchecked.
     */
    public ReplaceUriEvent(AssetFilter assetSource, Uri uri, int designBlock) {
        Intrinsics.checkNotNullParameter(assetSource, "assetSource");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.assetSource = assetSource;
        this.uri = uri;
        this.designBlock = designBlock;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ReplaceUriEvent)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.assetSource, ((ReplaceUriEvent)other).assetSource)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.uri, ((ReplaceUriEvent)other).uri)) {
            result = false;
        } else {
            result = this.designBlock == ((ReplaceUriEvent)other).designBlock ? equal : false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // (source*31 + uri)*31 + designBlock; hashes 1 and 2 with designBlock 5 give 33*31+5 =
        // 1028.
        return Integer.hashCode(this.designBlock) + ((this.uri.hashCode() + (this.assetSource.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OnReplaceUri(assetSource=").append(this.assetSource).append(", uri=").append(this.uri);
        builder.append(", designBlock=");
        return FloatFormatter.appendClosing(builder, this.designBlock, ')');
    }
}
