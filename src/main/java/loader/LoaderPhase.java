package loader;

import loaderstate.LoadPhase;

/** A library category's load phases (loaderstate.LoadPhase) under the name that the fetch effect gives them (app/ui4/StateSyncCoroutine). */
public final class LoaderPhase {
    public static final LoadPhase Idle = LoadPhase.Idle;

    private LoaderPhase() {
    }
}
