package app.timeline;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Whether the timeline shows expanded (it starts collapsed); ActionLambda kind 2 toggles it. */
public final class TimelineExpansion {
    private final MutableState<Boolean> expanded =
            SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState<Boolean> getExpanded() {
        return expanded;
    }

    public final void expand() {
        expanded.setValue(true);
    }

    public final void collapse() {
        expanded.setValue(false);
    }
}
