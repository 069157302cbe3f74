/*
 * Immutable event pairing an asset source with a list of recordings. The list is stored as passed,
 * so equality and hashing follow its current contents.
 */
package action;

import app.imaging.CallbackAwaiter;
import kotlin.jvm.internal.Intrinsics;

import app.sources.AssetFilter;

import java.util.List;

public final class AddCameraRecordingsEvent implements EditorEvent {
    public final AssetFilter assetSource;
    public final List recordings;

    /**
     * Both arguments are checked for null before assignment; an empty list passes.
     */
    public AddCameraRecordingsEvent(AssetFilter assetSource, List recordings) {
        Intrinsics.checkNotNullParameter(assetSource, "assetSource");
        Intrinsics.checkNotNullParameter(recordings, "recordings");
        this.assetSource = assetSource;
        this.recordings = recordings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddCameraRecordingsEvent)) {
            return false;
        }
        AddCameraRecordingsEvent addCameraRecordingsEvent = (AddCameraRecordingsEvent) obj;
        if (!Intrinsics.areEqual(this.assetSource, addCameraRecordingsEvent.assetSource)) {
            return false;
        }
        // List equality compares elements in order, so the same recordings in another order make a
        // different event.
        return Intrinsics.areEqual(this.recordings, addCameraRecordingsEvent.recordings);
    }

    @Override
    public final int hashCode() {
        // Source hash times 31 plus the list hash; a source hash of 1 and an empty list, whose
        // hash is 1, give 32.
        return this.recordings.hashCode() + (this.assetSource.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return CallbackAwaiter.appendClosing(new StringBuilder("OnAddCameraRecordings(assetSource=").append(this.assetSource)
                .append(", recordings="), this.recordings, ')');
    }
}
