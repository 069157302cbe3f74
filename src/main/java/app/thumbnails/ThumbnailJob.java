package app.thumbnails;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.Job;

/** One block's thumbnail load: its running job and the samples it loaded (null until then). */
public final class ThumbnailJob {
    public Job job;

    public final MutableState samples = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
