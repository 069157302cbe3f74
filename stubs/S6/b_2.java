// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection (datatransport is not
// served): work run while the event store is held.
package S6;

public interface b_2 {
    Object k();
}
