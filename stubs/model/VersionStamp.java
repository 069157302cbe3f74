// Stand-in for Firestore's SnapshotVersion (Firestore is not served): the snapshot version that a remote event names.
package model;

public final class VersionStamp {
}
