package editor;

import loading.TrackGroupList;

/** A child period of a merged media period: its track groups, which it has once it is prepared. */
public class ChildPeriod {
    public TrackGroupList trackGroups;

    public void checkPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException("The period is not prepared.");
        }
    }
}
