package ly.img.android.pesdk.utils;

import core.RunnableTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash use only the runtime class and groupId. Two tasks of the same class and group
 * are equal whatever their other state.
 */
public abstract class GroupTask extends RunnableTask {
    public final String groupId;
    public boolean exclusive;

    public GroupTask(String groupId) {
        super();
        this.groupId = groupId;
    }

    public abstract boolean isExclusive();

    /**
     * Hands this task to the current ThreadUtils instance.
     */
    public final void enqueue() {
        ThreadUtils.currentInstance.getValue().addTask(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !Intrinsics.areEqual(getClass(), other.getClass())) {
            return false;
        }
        GroupTask groupTask = (GroupTask) other;
        return Intrinsics.areEqual(this.groupId, groupTask.groupId);
    }

    @Override
    public final int hashCode() {
        return this.groupId.hashCode();
    }
}
